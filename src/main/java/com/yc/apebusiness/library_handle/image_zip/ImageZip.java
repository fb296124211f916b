/*
 * Compresses an image file off the main thread. imageZip calls onStart synchronously, then runs
 * zip on the io scheduler and delivers the resulting File or the error to the listener on the main
 * thread. zip decodes with a power-of-two sample size, then scales and rotates through one matrix,
 * and writes a temporary JPEG into the app cache directory. The singleton keeps no state between
 * calls.
 */
package com.yc.apebusiness.library_handle.image_zip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片压缩：长边缩到 1280 以内，按拍摄方向转正，存成 JPEG 放到缓存目录。
 * 压缩在后台线程，结果回到主线程。
 */
public class ImageZip {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private static final ImageZip INSTANCE = new ImageZip();

    private ImageZip() {
    }

    public static ImageZip getInstance() {
        return INSTANCE;
    }

    public void imageZip(Context context, String path, ImageZipListener listener) {
        File dir = context.getApplicationContext().getCacheDir();
        listener.onStart();
        // fromCallable passes any IOException thrown by zip on to listener.onError.
        Observable.fromCallable(() -> zip(path, dir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, listener::onError);
    }

    private static File zip(String path, File dir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the file cannot be read, the bounds come back as -1, the sample size stays 1, and the
        // second decode returns null, which leads to the IOException below.
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles inSampleSize while the halved side still reaches MAX_SIDE: a 4000 px side gives
        // 4000/2=2000, which is at least 1280, so the size becomes 2; then 4000/4=1000 is below
        // 1280 and the loop stops, decoding at about 2000 px.
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法解码图片: " + path);
        }
        // Finishes the reduction exactly: a 2000 px decode gives scale 0.64, so the long side
        // becomes 1280, while images already within 1280 get a scale of at least 1 and are never
        // enlarged.
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        if (scale < 1) {
            matrix.postScale(scale, scale);
        }
        // Only the three pure rotation EXIF values map to angles; mirrored or unknown orientations
        // leave the image unrotated.
        int degrees = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        matrix.postRotate(degrees == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : degrees == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : degrees == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
        // Skipping createBitmap for an identity matrix avoids copying a bitmap that needs no
        // change.
        if (!matrix.isIdentity()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // createTempFile adds a unique part to the name, so repeated calls do not overwrite
        // earlier results.
        File file = File.createTempFile("zip_", ".jpg", dir);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        return file;
    }
}
