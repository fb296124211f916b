/*
 * Lets the user pick one video from the device's media store and returns it as a Document, or
 * delete one by long press. requestData runs getVideo on a worker thread, which fills
 * mDocumentVideo, and then posts initData to the UI thread to load the adapter. An item click
 * finishes with RESULT_OK and the Document under "document", which getDocument reads back. A long
 * press stores the row in mPosition and asks for confirmation; only a successful media store
 * delete removes the row.
 */
package com.yc.apebusiness.ui.hierarchy.file_select.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.BottomItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.adapter.VideoSelectAdapter;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.FileType;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频选择
 */
public class VideoSelectActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * getVideo fills this list on the worker thread, newest first. initData reads it on the UI
     * thread only after getVideo has returned.
     */
    private List<Document> mDocumentVideo;
    /**点击的位置*/
    private int mPosition;
    /**adapter*/
    private VideoSelectAdapter mAdapter;

    /**
     * Starts the picker for a result, so the caller gets the pick in onActivityResult under
     * requestCode.
     */
    public static void toActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity overload, but the result goes to the fragment's onActivityResult.
     */
    public static void toActivity(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), VideoSelectActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the Document put under "document" by the item click handler. It gives null if that
     * extra is missing, and data must not be null.
     */
    public static Document getDocument(Intent data) {
        return data.getParcelableExtra("document");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏字体颜色高亮
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The list must exist before requestData starts the thread that appends to it.
        mDocumentVideo = new ArrayList<>();

        //recyclerview
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerview.addItemDecoration(new BottomItemDecoration(mActivity));
        mAdapter = new VideoSelectAdapter(R.layout.adapter_file_select_video);
        // The adapter shows this layout while it holds no items, for example when no video was
        // found.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_status_empty_view, null));
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        //返回
        mBackIv.setOnClickListener(v -> finish());

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The key must match the one getDocument reads.
            intent.putExtra("document", mAdapter.getItem(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        //长按删除视频
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The confirm dialog answers later, so the row is kept in mPosition for onSure.
            // Another long press before confirming replaces it.
            mPosition = position;
            Document document = mAdapter.getItem(position);
            deleteDocument(document);
            // Returning true marks the long press as handled.
            return true;
        });
    }

    @Override
    protected void requestData() {
        // The loading view stays up until initData calls showContent.
        mStatusView.showLoading();
        // The query runs off the main thread. initData is posted to the UI thread only once
        // getVideo has finished filling the list.
        new Thread(() -> {
            getVideo();
            runOnUiThread(() -> initData());
        }).start();
    }

    /**
     * 设置数据
     */
    private void initData() {
        // addData appends the whole list at once. After a null cursor the list is empty and the
        // empty view shows.
        mAdapter.addData(mDocumentVideo);
        mStatusView.showContent();
    }

    /*############################ 辅助方法 ##########################*/
    /**
     * 扫描视频
     */
    private void getVideo() {
        String[] mProjection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE
        };

        // DATE_MODIFIED descending puts the most recently modified videos first, and that order
        // carries into the adapter.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mProjection, null, null, MediaStore.Video.Media.DATE_MODIFIED + "  desc");

        // A null cursor leaves the list empty, but requestData still posts initData, so loading
        // ends.
        if (null == cursor) {
            return;
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));

            Document document = new Document();
            document.setTitle(name);
            document.setPath(path);
            document.setSize(size);
            // File.lastModified returns 0 for a path that no longer exists or cannot be read, so
            // such entries get date 0.
            document.setDate(new File(path).lastModified());
            document.setType(FileType.VIDEO);

            // Each row becomes a Document of type VIDEO in cursor order.
            mDocumentVideo.add(document);
        }
        cursor.close();
    }

    /**
     * 删除视频
     *
     * @param document /
     */
    private void deleteDocument(Document document) {
        new TipDialog(mActivity)
                .setMsg("确认要删除该文件吗？")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        // The toast and row removal happen only if at least one row was deleted. A
                        // count of 0 changes nothing and shows no message.
                        if (deleteVideo(mActivity, document.getPath()) > 0) {
                            ToastUtil.showToast(mActivity, "删除成功");
                            mAdapter.remove(mPosition);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    /**
     * 删除视频文件
     *
     * @param context  /
     * @param filePath /
     * @return /
     */
    private int deleteVideo(Context context, String filePath) {
        // Deletes the media store rows whose DATA equals filePath, passed as a selection argument,
        // and returns how many rows were deleted.
        return context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{filePath});
    }
}
