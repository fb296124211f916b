/*
 * Turns a Uri picked from the system into a file path other code can open. getFilePathByUri tries
 * the direct route first: queryPath maps document Uris by their provider to a storage path or a
 * media-store row, and getDataColumn reads the _data column of that row. An exception there, or a
 * path that cannot be read, sends the Uri to copyToCache, which streams its content into the cache
 * directory.
 */
package com.yc.apebusiness.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 根据 Uri 获取文件路径 (4.4 以上的文档 Uri 也适用)
 */
public class GetPathFromUri4kitkat {

    /**
     * file:// gives its path. A content:// Uri is resolved through the documents provider or the
     * media store's _data column; when no readable path comes out, the content is copied into the
     * app's cache under its display name and that copy's path is returned. null only when the
     * content cannot be read at all.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // A document id without ':' (so no split[1]), a download id that is not a number, a null
        // authority or a provider without a _data column all throw RuntimeExceptions, caught here
        // so the copy is still tried.
        try {
            path = queryPath(context, uri);
        } catch (RuntimeException ignored) {
            // unknown provider or column
        }
        // A path that exists but that this app cannot read is treated like no path at all.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form type:rest, e.g. "primary:Download/a.pdf" splits into
            // "primary" and "Download/a.pdf".
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume is mapped, to external storage plus the relative
                    // part; other volumes give null and so end in the copy.
                    return "primary".equalsIgnoreCase(split[0]) && split.length > 1
                            ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    // A "raw:" id already carries the absolute path after its four-character
                    // prefix.
                    if (docId.startsWith("raw:")) {
                        return docId.substring(4);
                    }
                    // Other download ids are read as a row number in the public downloads table.
                    return getDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                case "com.android.providers.media.documents":
                    Uri contentUri;
                    // The id's type prefix picks the media table, and the part after ':' is the
                    // row's _id.
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Files.getContentUri("external");
                    }
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        // Content Uris that are not documents are asked for _data directly.
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, selectionArgs, null)) {
            // A null cursor or an empty result gives null; try-with-resources closes the cursor
            // either way.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no display name
        }
        // Without a display name, the Uri's last path segment names the copy.
        if (name == null) {
            name = String.valueOf(uri.getLastPathSegment());
        }
        // Replacing '/' keeps the copy directly in the cache folder; a later copy with the same
        // name overwrites it.
        File file = new File(context.getCacheDir(), name.replace('/', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
