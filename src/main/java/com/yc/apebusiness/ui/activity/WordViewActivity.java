/*
 * Shows a local document file full screen inside a TbsReaderView from the Tencent SDK. A caller
 * starts the screen through toActivity and puts the file path in the "path" extra. initView reads
 * that path, adds the reader view to the content frame, makes sure a temp folder exists, and opens
 * the file only if preOpen accepts the extension that getFileType returns. onDestroy stops the
 * reader view.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.TbsReaderView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;

import java.io.File;

/**
 * Description : Word预览
 */
public class WordViewActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

  @BindView(R.id.content_layout)
  FrameLayout mContentLayout;

  private TbsReaderView mTbsReaderView;

  /**
   * The path is handed to the reader unchanged as "filePath", so it must name a file on the
   * device.
   */
  public static void toActivity(Context context, String path) {
    Intent intent = new Intent(context, WordViewActivity.class);
    intent.putExtra("path", path);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Override
  protected int layoutId() {
    return R.layout.activity_word_view;
  }

  @Override
  protected void setListener() {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    String pathName = getIntent().getStringExtra("path");
    mTbsReaderView = new TbsReaderView(this, this);
    // The reader view is added before the empty-path check, so a missing extra leaves an empty
    // reader filling the screen.
    mContentLayout.addView(mTbsReaderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    if (TextUtils.isEmpty(pathName)) {
      return;
    }

    String bsReaderTemp = "/storage/emulated/0/TbsReaderTemp";
    File bsReaderTempFile = new File(bsReaderTemp);

    // mkdir creates only the last folder and its result is ignored; the reader is told to use a
    // folder with the same name under the external storage root as its temp path.
    if (!bsReaderTempFile.exists()) {
      bsReaderTempFile.mkdir();
    }

    Bundle readerArgs = new Bundle();
    readerArgs.putString("filePath", pathName);
    readerArgs.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
    // preOpen is given only the extension, e.g. "docx"; if it returns false, openFile is never
    // called and nothing is shown.
    boolean result = mTbsReaderView.preOpen(getFileType(pathName), false);

    if (result) {
      mTbsReaderView.openFile(readerArgs);
    }
  }

  @Override
  protected void doBusiness() {

  }

  @Override
  public void onCallBackAction(Integer integer, Object o, Object o1) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mTbsReaderView.onStop();
  }

  /**
   * Returns the text after the last dot, e.g. "docx" for "notes.v2.docx"; an empty path or a path
   * with no dot gives an empty string.
   */
  private String getFileType(String path) {
    String fileType = "";
    if (TextUtils.isEmpty(path)) {
      return fileType;
    }
    int dot = path.lastIndexOf('.');
    if (dot <= -1) {
      return fileType;
    }
    fileType = path.substring(dot + 1);
    return fileType;
  }
}
