/*
 * Lets the user pick one audio file from the device's media store and returns it to the caller as
 * a Document, or delete one by long press. requestData runs getAudio on a worker thread, which
 * fills mAudioDocuments from a MediaStore query, and then posts initData to the UI thread to load
 * the adapter. An item click finishes with RESULT_OK and the chosen Document under the key
 * "document", which getDocument reads back. A long press stores the row in mPosition and opens a
 * confirm dialog; on confirm the media store row is deleted and, if that worked, the adapter row
 * is removed.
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
import com.yc.apebusiness.ui.hierarchy.file_select.adapter.DocumentSelectAdapter;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.FileType;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频选择
 */
public class AudioSelectActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * 音频列表数据集合
     */
    private List<Document> mAudioDocuments;
    /**
     * adapter
     */
    private DocumentSelectAdapter mAdapter;
    /**
     * 点击的位置
     */
    private int mPosition;

    /**
     * Starts the picker for a result, so the caller gets the pick in onActivityResult under
     * requestCode and reads it with getDocument.
     */
    public static void toActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AudioSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity overload, but the result goes to the fragment's own onActivityResult.
     */
    public static void toActivity(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AudioSelectActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the Document the item click handler put under "document". getParcelableExtra gives
     * null when that extra is absent, and data itself must not be null.
     */
    public static Document getDocument(Intent data) {
        return data.getParcelableExtra("document");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏字体颜色高亮
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The list must exist before requestData starts the thread, because getAudio appends to it
        // without checking for null.
        mAudioDocuments = new ArrayList<>();

        //recyclerview
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerview.addItemDecoration(new BottomItemDecoration(mActivity));
        mAdapter = new DocumentSelectAdapter(R.layout.adapter_file_select_document);
        // The adapter shows this layout while it holds no items, for example when the query found
        // no audio or the cursor was null.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_status_empty_view, null));
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        //返回
        mBackIv.setOnClickListener(v -> finish());

        //item点击,将选择的音频回传
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The key must match the one getDocument reads, or the caller gets null.
            intent.putExtra("document", mAdapter.getItem(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        //长按删除音频
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The dialog answers later, so the row is kept in mPosition for onSure to remove. A
            // second long press before confirming overwrites it.
            mPosition = position;
            deleteDocument(mAdapter.getItem(position));
            // Returning true marks the long press as handled.
            return true;
        });
    }

    @Override
    protected void requestData() {
        // The loading view stays up until initData calls showContent.
        mStatusView.showLoading();
        // The query runs off the main thread. initData is posted to the UI thread only after
        // getAudio has finished writing the list, so the list is never read while it is still
        // being filled.
        new Thread(() -> {
            //读取到文件列表数据
            getAudio();
            //在主线程中显示
            runOnUiThread(() -> initData());
        }).start();
    }

    /**
     * 设置数据
     */
    private void initData() {
        // After an early return on a null cursor the list is empty, so this adds nothing and the
        // empty view appears.
        mAdapter.addData(mAudioDocuments);
        mStatusView.showContent();
    }


    /*###################################### 辅助方法 #########################################*/

    /**
     * 扫描本地的音频
     */
    private void getAudio() {
        String[] mProjection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE
        };

        // Sorting by DATE_MODIFIED descending puts the most recently modified audio first, and the
        // list and adapter keep that order.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                mProjection,
                null,
                null,
                MediaStore.Audio.Media.DATE_MODIFIED + "  desc");

        // A null cursor leaves the list empty. requestData still posts initData, so loading still
        // ends.
        if (null == cursor) {
            return;
        }
        while (cursor.moveToNext()) {
            // Each getColumnIndex finds its column because every column read here is in the
            // projection.
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));

            Document document = new Document();
            document.setTitle(name);
            document.setPath(path);
            // File.lastModified returns 0 when the path no longer exists or cannot be read, so
            // such entries get date 0.
            document.setDate(new File(path).lastModified());
            document.setSize(size);
            document.setType(FileType.AUDIO);
            mAudioDocuments.add(document);
        }
        cursor.close();
    }

    /**
     * 删除音频
     *
     * @param document /
     */
    private void deleteDocument(Document document) {
        new TipDialog(mActivity)
                .setMsg("确认要删除该文件吗？")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        // The toast and the row removal happen only when at least one media store
                        // row was deleted. A count of 0 leaves the list as it was and shows no
                        // message.
                        if (deleteAudio(mActivity, document.getPath()) > 0) {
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
     * 删除音频文件
     *
     * @param context /
     * @param filePath /
     * @return /
     */
    private int deleteAudio(Context context, String filePath) {
        // Deletes the media store rows whose DATA column equals filePath and returns how many were
        // deleted. The path is passed as a selection argument, so it needs no quoting.
        return context.getContentResolver().delete(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.DATA + "=?",
                new String[]{filePath}
        );
    }
}
