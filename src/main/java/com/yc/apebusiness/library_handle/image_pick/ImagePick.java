package com.yc.apebusiness.library_handle.image_pick;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.yc.apebusiness.utils.ContextHelper;
import com.yc.apebusiness.utils.GetPathFromUri4kitkat;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择：打开系统的图片选择界面，结果在 onActivityResult 里用 getImagePath 取出本地路径
 */
public class ImagePick {

    /**
     * 不传请求码时的单选请求码
     */
    public static final int REQUEST_CODE = 6546;

    public static void imageSinglePick(Activity activity) {
        activity.startActivityForResult(pickIntent(false), REQUEST_CODE);
    }

    public static void imageSinglePick(Fragment fragment) {
        imageSinglePick(fragment, REQUEST_CODE);
    }

    public static void imageSinglePick(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(pickIntent(false), requestCode);
    }

    /**
     * 多选。系统界面不能限制张数，maxCount 只是本次还能放下的张数，多出的由接收方截掉
     */
    public static void imageMultiPick(Activity activity, int maxCount, int requestCode) {
        // maxCount only decides single or multiple selection: maxCount 1 sends
        // EXTRA_ALLOW_MULTIPLE false, and maxCount 3 sends true.
        activity.startActivityForResult(pickIntent(maxCount > 1), requestCode);
    }

    private static Intent pickIntent(boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        return intent;
    }

    /**
     * 选择结果的本地路径（多选时按选择顺序）；没有结果时为空列表。
     * 返回的是 ArrayList，调用方可以直接强转。
     */
    public static List<String> getImagePath(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        // ClipData is checked first because multi-select results arrive there; a single pick
        // without ClipData falls back to getData.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                addPath(paths, clipData.getItemAt(i).getUri());
            }
        } else {
            addPath(paths, data.getData());
        }
        return paths;
    }

    private static void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        Context context = ContextHelper.getInstance().getContext();
        // Resolving the Uri needs a Context, so when ContextHelper has none, the Uri's own path
        // component is used instead.
        String path = context == null ? uri.getPath() : GetPathFromUri4kitkat.getFilePathByUri(context, uri);
        // Uris that resolve to null are dropped, so the returned list can be shorter than the
        // number of selected items.
        if (path != null) {
            paths.add(path);
        }
    }
}
