/*
 * Shows a document inside a TbsReaderView that fills the content layout, given a path extra that
 * is either a web URL or a local file path. A URL is mapped to a cached file under
 * Constants.LOCAL_FILE_PATH. If that file is missing, it is fetched with FileDownloadUtil, and
 * open runs on the UI thread once the download succeeds. open makes a temp directory, asks the
 * reader whether it handles the file's extension, and only then hides the progress bar and opens
 * the file. The reader is stopped in onDestroy.
 */
package com.yc.apebusiness.ui.hierarchy.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.smtt.sdk.TbsReaderView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.utils.FileDownloadUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;

public class WordViewActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;

    private TbsReaderView mTbsReaderView;
    private String mPath;
    ProgressBar mProgressBar;

    /**
     * Entry point for callers; initView reads the same "path" key back, so the two spellings must
     * stay in step.
     */
    public static void toActivity(Context context, String path) {
        Intent intent = new Intent(context, WordViewActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mProgressBar = findViewById(R.id.progressbar);
        // The activity is both the reader's context and its ReaderCallback; onCallBackAction
        // ignores every action it reports.
        mTbsReaderView = new TbsReaderView(this, this);
        mContentLayout.addView(mTbsReaderView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mPath = getIntent().getStringExtra("path");
        // Patterns.WEB_URL picks the branch; any string that does not match is used unchanged as a
        // filesystem path.
        if (Patterns.WEB_URL.matcher(mPath).matches()) {
            // The name is what follows the last slash, before any query or fragment, so a URL ending
            // in "/report.docx" maps to LOCAL_FILE_PATH + "report.docx". URLs with the same file
            // name share one cached file.
            String localPath = Constants.LOCAL_FILE_PATH + FileDownloadUtil.localName(mPath);
            File localFile = new File(localPath);
            // A cached copy is opened at once, with no network request.
            if (localFile.exists()) {
                open(localPath);
            } else {
                // The progress callback is empty, so the progress bar stays as it is until the
                // file opens or the download fails.
                FileDownloadUtil.getInstance().downLoad(mPath, (progress, max) -> {

                }, new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        // The listener switches to the UI thread before touching the reader view;
                        // open expects the download to have written localPath.
                        runOnUiThread(() -> open(localPath));
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        runOnUiThread(() -> {
                            // Hiding the progress bar on failure stops an endless spinner; the
                            // download is not retried.
                            ToastUtil.showToast(mActivity, "文件下载失败");
                            mProgressBar.setVisibility(View.GONE);
                        });
                    }
                });
            }
        } else {
            File localFile = new File(mPath);
            if (localFile.exists()) {
                open(mPath);
            } else {
                // A missing local file gets the same treatment as a failed download: a toast and a
                // hidden progress bar.
                ToastUtil.showToast(mActivity, "文件不存在");
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_view;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void requestData() {

    }

    /**
     * The Bundle passes the file and a scratch directory to the reader; if preOpen returns false,
     * the progress bar stays visible and nothing is shown.
     */
    final void open(String filePath) {
        // The temp directory is created before the reader is asked to use it; mkdir creates only
        // the last path segment.
        File file = new File("/storage/emulated/0/TbsReaderTemp");
        if (!file.exists()) {
            file.mkdir();
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/TbsReaderTemp");
        // The type comes from getFileType, so a file with no extension is passed as "".
        boolean openFileResult = mTbsReaderView.preOpen(getFileType(filePath), false);

        if (openFileResult) {
            mProgressBar.setVisibility(View.GONE);
            mTbsReaderView.openFile(bundle);
        }
    }

    /**
     * Returns the text after the last dot, e.g. "/sdcard/docs/report.docx" gives "docx"; a null,
     * empty or dot-free path gives "".
     */
    private String getFileType(String filePath) {
        String fileType = "";
        if (TextUtils.isEmpty(filePath))
            return fileType;
        int dotIndex = filePath.lastIndexOf('.');
        if (dotIndex <= -1)
            return fileType;
        fileType = filePath.substring(dotIndex + 1);
        return fileType;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader view when the activity goes away, after the base class's teardown.
        mTbsReaderView.onStop();
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }
}
