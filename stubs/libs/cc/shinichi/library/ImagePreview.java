/* Replacement (stubs/) for BigImageViewPager's ImagePreview (cc.shinichi.library): written from this app's calls. */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Opens ImagePreviewActivity on the given images at the given index. The settings are cleared
 * after each start.
 */
public final class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context mContext;
    private List<String> mImageList = new ArrayList<>();
    private int mIndex;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        mContext = context;
        return this;
    }

    public ImagePreview setImage(String url) {
        mImageList = new ArrayList<>(Collections.singletonList(url));
        return this;
    }

    public ImagePreview setImageList(List<String> urls) {
        mImageList = new ArrayList<>(urls);
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    public void start() {
        if (mContext == null) {
            throw new IllegalStateException("ImagePreview: setContext was not called");
        }
        if (!mImageList.isEmpty()) {
            Intent intent = new Intent(mContext, ImagePreviewActivity.class);
            intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(mImageList));
            intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, Math.max(0, Math.min(mIndex, mImageList.size() - 1)));
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
        mContext = null;
        mImageList = new ArrayList<>();
        mIndex = 0;
    }
}
