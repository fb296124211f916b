/*
 * Plays an audio file in a loop over a selected range, then cuts that range to a new file with
 * FFmpeg. Callers start it with the source path as the "path" extra and get the output path back
 * under the same key with RESULT_OK. When the player first reports prepared, the total duration is
 * mapped onto the seek bar's pixel width and the selection starts at the first third. After that,
 * drag callbacks from AudioSeekBarView turn pixel distances into millisecond changes of mStartTime
 * and mEndTime. Player events keep playback inside the selection and switch the play icon.
 */
package com.yc.av_trimmer.audio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.yc.av_trimmer.R;
import com.yc.av_trimmer.util.TrimmerUtil;

import java.text.DecimalFormat;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFtask;

import qiu.niorgai.StatusBarCompat;

public class AudioTrimmerActivity extends AppCompatActivity implements OnPlayerEventListener {

    private TextView mStartTimeTv;
    private TextView mEndTimeTv;
    private TextView mSelectedDurationTv;
    private TextView mNameTv;
    private ImageView mBackIv;
    private ImageView mPlayControlIv;
    private Button mFinishBtn;
    private AudioSeekBarView mSeekBarView;
    private ProgressDialog mProgressDialog;
    private FFtask mFFtask;

    private DecimalFormat mFormat = new DecimalFormat("#0.0");
    private float mMsPerPx;
    private String mPath;
    private String mOutputPath;
    private float mStartTime;
    private float mEndTime;

    /**
     * Callers receive the result in onActivityResult under this requestCode.
     */
    public static void trimmer(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, AudioTrimmerActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void trimmer(Fragment fragment, String path, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), AudioTrimmerActivity.class);
        intent.putExtra("path", path);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        setContentView(R.layout.activity_audio_trimmer);
        initView();
        setListener();
        // When FFmpeg is not supported only a toast is shown; the screen still loads and plays.
        if (!FFmpeg.getInstance(AudioTrimmerActivity.this).isSupported()) {
            Toast.makeText(this, "暂不支持视频裁剪", Toast.LENGTH_SHORT).show();
        }
        // The output goes to the app's cache directory and is named by the current millisecond.
        mOutputPath = getCacheDir().getAbsolutePath() + "/audio_cut_" + System.currentTimeMillis() + ".mp3";
        mPath = getIntent().getStringExtra("path");
        // Shows the text after the last slash. Without a slash, lastIndexOf returns -1, so the
        // whole path is shown.
        mNameTv.setText(mPath.substring(mPath.lastIndexOf("/")+1));
        mAVPlayer = new AVPlayer();
        mAVPlayer.setDataSource(new DataSource(mPath));
        mAVPlayer.setOnPlayerEventListener(this);
        // The duration is not read here; it arrives later through PLAYER_EVENT_ON_PREPARED.
        mAVPlayer.start();
    }

    private void initView() {
        mStartTimeTv = (TextView) findViewById(R.id.start_time_tv);
        mEndTimeTv = (TextView) findViewById(R.id.end_time_tv);
        mSelectedDurationTv = (TextView) findViewById(R.id.selected_duration_tv);
        mNameTv = (TextView) findViewById(R.id.name_tv);
        mBackIv = (ImageView) findViewById(R.id.back_iv);
        mPlayControlIv = (ImageView) findViewById(R.id.play_control_iv);
        mFinishBtn = (Button) findViewById(R.id.finish_btn);
        mSeekBarView = (AudioSeekBarView) findViewById(R.id.audio_seek_bar);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("裁剪中...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    private void setListener() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Times are passed as whole milliseconds with the float fractions dropped. The
                // returned task is kept so onDestroy can stop a cut that is still running.
                mFFtask = TrimmerUtil.trimAudio(AudioTrimmerActivity.this,
                        mPath, mOutputPath, (long) mStartTime, (long) mEndTime, new ExecuteBinaryResponseHandler() {
                            @Override
                            public void onSuccess(String message) {
                                // On success the output path goes back to the caller and the
                                // screen closes; on failure the screen stays open.
                                Intent intent = new Intent();
                                intent.putExtra("path", mOutputPath);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onFailure(String message) {
                                Toast.makeText(AudioTrimmerActivity.this, "裁剪失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onProgress(String message) {
                            }

                            @Override
                            public void onStart() {
                                // The non-cancelable dialog covers the whole run and is dismissed
                                // in onFinish.
                                mProgressDialog.show();
                            }

                            @Override
                            public void onFinish() {
                                mProgressDialog.dismiss();
                            }
                        });
            }
        });
        mPlayControlIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 状态 4：已暂停
                if (mAVPlayer.getState() == AVPlayer.STATE_PAUSED) {
                    // Any other player state is ignored.
                    mAVPlayer.resume();
                } else if (mAVPlayer.isPlaying()) {
                    mAVPlayer.pause();
                }
            }
        });
        mSeekBarView.setListener(new AudioSeekBarView.Listener() {
            @Override
            public void onLeftDrag(float left, float dis) {
                // The seek bar has already clamped dis, so the start moves by the same pixels
                // times mMsPerPx; 10 px at 97.8 ms per px adds about 978 ms.
                mStartTime = mStartTime + dis * mMsPerPx;
                setTime(mStartTime, mEndTime);
                mAVPlayer.seekTo((int) mStartTime);
            }

            @Override
            public void onRightDrag(float right, float dis) {
                mEndTime = mEndTime + dis * mMsPerPx;
                setTime(mStartTime, mEndTime);
                // Playback restarts from the selection start even when only the end moved.
                mAVPlayer.seekTo((int) mStartTime);
            }

            @Override
            public void onDragStart() {
                // Playback pauses for the length of a drag and resumes on release.
                mAVPlayer.pause();
            }

            @Override
            public void onDragEnd() {
                mAVPlayer.resume();
            }
        });
    }

    private int mTotalDuration;
    private AVPlayer mAVPlayer;

    @Override
    public void onPlayerEvent(int code, Bundle bundle) {
        switch (code) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:
                // 首次拿到时长后初始化选区
                if (mTotalDuration == 0) {
                    // The check on mTotalDuration means a later prepared event keeps the user's
                    // selection.
                    mTotalDuration = mAVPlayer.getDuration();
                    // This is the pixel span between the thumbs' inner edges at full spread, using
                    // the same dimension the view uses as thumb width. Example: a 90,000 ms file
                    // on a 1000 px bar with a 40 px margin gives 920 px and mMsPerPx of about
                    // 97.8. The end starts at 30,000 ms, which matches the view's initial right
                    // thumb at one third.
                    int drawCount = (int) (mSeekBarView.getWidth() - getResources().getDimension(R.dimen.audio_seek_bar_margin) * 2);
                    mMsPerPx = mTotalDuration * 1f / drawCount;
                    mStartTime = 0;
                    mEndTime = mTotalDuration * 1f / 3;
                    // The minimum selection is one thirtieth of the duration, handed to the view
                    // in pixels: 3,000 ms / 97.8 ≈ 30.7 px in the example above.
                    mSeekBarView.setMinBound(mTotalDuration * 1f / 30 / mMsPerPx);
                    setTime(mStartTime, mEndTime);
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
                // The pause event shows ic_state_pause and the resume event shows ic_state_play.
                mPlayControlIv.setImageResource(R.drawable.ic_state_pause);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                mPlayControlIv.setImageResource(R.drawable.ic_state_play);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                // 播放超出选区时回到选区起点
                if (mAVPlayer.getCurrentPosition() >= mEndTime) {
                    mAVPlayer.seekTo((int) mStartTime);
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                // Playing to the end of the file also restarts at the selection start.
                mAVPlayer.rePlay((int) mStartTime);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player follows the activity lifecycle, paused in onPause and resumed in onResume.
        mAVPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAVPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAVPlayer.destroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Stops an FFmpeg cut that is still running when the screen is destroyed.
        if (mFFtask != null && FFmpeg.getInstance(AudioTrimmerActivity.this).isCommandRunning(mFFtask)) {
            mFFtask.sendQuitSignal();
        }
    }

    private void setTime(float startTime, float endTime) {
        mStartTimeTv.setText(TrimmerUtil.convert_MS_Time((int) startTime));
        mEndTimeTv.setText(TrimmerUtil.convert_MS_Time((int) endTime));
        // Shows the selected length in seconds with one decimal, so 0 to 30,000 ms gives 30.0.
        mSelectedDurationTv.setText(getResources().getString(R.string.selected_time, "" + mFormat.format((endTime - startTime) / 1000)));
    }
}
