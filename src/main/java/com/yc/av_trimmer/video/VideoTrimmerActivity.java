/*
 * Hosts VideoTrimmerView for the single video path passed in the "path" extra. When the view
 * reports a chosen range, it trims that range into a new mp4 in the cache directory with
 * TrimmerUtil.trimVideo. A progress dialog that the user cannot dismiss shows while ffmpeg runs,
 * and on success the output path goes back to the caller in the "path" extra with RESULT_OK.
 * Pause, resume and destroy are passed on to the view, and destroy also stops a running ffmpeg
 * task.
 */
package com.yc.av_trimmer.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.yc.av_trimmer.R;
import com.yc.av_trimmer.util.TrimmerUtil;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFtask;

import qiu.niorgai.StatusBarCompat;

public class VideoTrimmerActivity extends AppCompatActivity {
    private VideoTrimmerView mVideoTrimmerView;
    private ProgressDialog mProgressDialog;
    private String mOutputPath;
    private FFtask mFFtask;

    /**
     * 从Activity中进入裁剪
     *
     * @param activity    activity
     * @param path        文件路径
     * @param requestCode 请求码
     */
    public static void trimmer(Activity activity, String path, int requestCode) {
        // The caller receives the trimmed file's path in the "path" extra of onActivityResult
        // under this requestCode.
        Intent intent = new Intent(activity, VideoTrimmerActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从Fragment进入裁剪
     *
     * @param fragment    fragment
     * @param path        文件路径
     * @param requestCode 请求码
     */
    public static void trimmer(Fragment fragment, String path, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), VideoTrimmerActivity.class);
        intent.putExtra("path", path);
        // Started from the fragment so that the fragment's own onActivityResult receives the
        // result.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this,true);
        setContentView(R.layout.activity_video_trimmer);
        mVideoTrimmerView = findViewById(R.id.video_trimmer_view);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("裁剪中...");
        // The user cannot close the dialog; only the ffmpeg onFinish callback or onDestroy
        // dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // The name is fixed once per activity instance, so a second trim on the same screen writes
        // the same file, which "-y" overwrites.
        mOutputPath = getCacheDir().getAbsolutePath() + "/video_cut_" + System.currentTimeMillis() + ".mp4";
        mVideoTrimmerView.setListener(new VideoTrimmerView.Listener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onFinish(String path, int start, int end) {
                // Start and end arrive as int milliseconds and are widened to long. The task is
                // kept so that onDestroy can stop it.
                mFFtask = TrimmerUtil.trimVideo(VideoTrimmerActivity.this, path, mOutputPath, start, end, new ExecuteBinaryResponseHandler() {
                    @Override
                    public void onStart() {
                        mProgressDialog.show();
                    }

                    @Override
                    public void onFinish() {
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String message) {
                        // A result is set only on success; after a failure the user stays on this
                        // screen and may try again.
                        Intent intent = new Intent();
                        intent.putExtra("path", mOutputPath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onProgress(String message) {
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(VideoTrimmerActivity.this, "裁剪失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        FFmpeg fFmpeg = FFmpeg.getInstance(this);
        // When ffmpeg is unsupported, the view never receives the video, and only a toast is
        // shown.
        if (fFmpeg.isSupported()) {
            String path = getIntent().getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                mVideoTrimmerView.setVideoData(path);
            }
        } else {
            Toast.makeText(this, "暂不支持视频裁剪", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoTrimmerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoTrimmerView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoTrimmerView.release();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The quit signal is sent only to a task that exists and is still running.
        if (mFFtask != null && FFmpeg.getInstance(this).isCommandRunning(mFFtask)) {
            mFFtask.sendQuitSignal();
        }
    }
}
