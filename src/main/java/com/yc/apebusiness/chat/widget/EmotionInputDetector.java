/*
 * Drives the chat input bar: a chain of setters stores the views, and build wires their listeners.
 * The edit text, buttons, voice text, content box and panel must therefore be set before build,
 * while the ViewPager and content view may stay unset. The emotion and add buttons share one
 * panel, and its ViewPager page tells which of them is showing. The voice button flips between the
 * text box and a press-to-talk label. Pressing the label starts a MediaRecorder writing an AMR
 * file; lifting the finger stops it and either posts the sound through EventBus or deletes the
 * file.
 */
package com.yc.apebusiness.chat.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.yc.apebusiness.chat.event.SendMessageEvent;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天输入栏: switches between the soft keyboard and the panel under the input bar (page 0 of the
 * ViewPager is the emotions, page 1 the functions), and between typing and press-to-talk.
 * The send button's click stays with the activity; here it is only shown while there is text,
 * with the add button in its place otherwise. A finished recording is posted as a
 * SendMessageEvent carrying a TIMSoundElem.
 */
public class EmotionInputDetector {

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private View mEmotionLayout;
    private ViewPager mViewPager;
    private View mContentView;
    private View mContentEtLayout;
    private EditText mEditText;
    private View mEmotionButton;
    private View mAddButton;
    private View mSendButton;
    private View mVoiceButton;
    private TextView mVoiceText;

    private MediaRecorder mRecorder;
    private File mVoiceFile;
    private long mRecordStartTime;
    private CharSequence mVoiceHint;

    private EmotionInputDetector(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    /**
     * The message list, scrolled to its end when the panel opens.
     */
    public EmotionInputDetector bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    /**
     * The box around the EditText; press-to-talk mode hides it and shows the voice text instead.
     */
    public EmotionInputDetector bindToContentEtLayout(View contentEtLayout) {
        mContentEtLayout = contentEtLayout;
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        mEmotionButton = emotionButton;
        return this;
    }

    public EmotionInputDetector bindToAddButton(View addButton) {
        mAddButton = addButton;
        return this;
    }

    public EmotionInputDetector bindToSendButton(View sendButton) {
        mSendButton = sendButton;
        return this;
    }

    public EmotionInputDetector bindToVoiceButton(View voiceButton) {
        mVoiceButton = voiceButton;
        return this;
    }

    public EmotionInputDetector bindToVoiceText(TextView voiceText) {
        mVoiceText = voiceText;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public EmotionInputDetector build() {
        // ADJUST_RESIZE shrinks the window for the keyboard so the input bar stays above it;
        // STATE_HIDDEN, together with the hideSoftInput call, keeps the keyboard closed when the
        // screen opens.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        hideSoftInput();

        // Touching the EditText while the panel is open swaps the panel for the keyboard.
        mEditText.setOnTouchListener((v, event) -> {
            // Only ACTION_UP acts, and returning false lets the EditText still handle the touch
            // itself, so focus and cursor placement work as usual.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                hideEmotionLayout(true);
            }
            return false;
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every edit, including emotions inserted or deleted from the panel, so
                // the send button always follows the current text.
                updateSendButton();
            }
        });
        mEmotionButton.setOnClickListener(v -> togglePanel(0));
        mAddButton.setOnClickListener(v -> togglePanel(1));
        // The visibility of the voice text is the voice-mode state, so a click flips it.
        mVoiceButton.setOnClickListener(v -> setVoiceMode(mVoiceText.getVisibility() != View.VISIBLE));
        mVoiceText.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                // Returning true on ACTION_DOWN claims the gesture, so this view keeps receiving
                // the matching UP or CANCEL that ends the recording.
                case MotionEvent.ACTION_DOWN:
                    startRecord();
                    return true;
                case MotionEvent.ACTION_UP:
                    stopRecord(true);
                    return true;
                // A cancelled gesture, such as a parent taking over the touch, stops the recording
                // without sending it.
                case MotionEvent.ACTION_CANCEL:
                    stopRecord(false);
                    return true;
                default:
                    return false;
            }
        });
        // Sets the starting button state for whatever text the EditText already holds.
        updateSendButton();
        return this;
    }

    /**
     * Closes the panel if it is open; with showSoftInput the keyboard opens in its place.
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // Does nothing when the panel is already gone, so a call at that point never forces the
        // keyboard open.
        if (mEmotionLayout.getVisibility() == View.VISIBLE) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * @return true when the back press only closed the panel
     */
    public boolean interceptBackPress() {
        if (mEmotionLayout.getVisibility() == View.VISIBLE) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private void showSoftInput() {
        // Focus comes first because the input method only opens the keyboard for the focused view.
        mEditText.requestFocus();
        mInputManager.showSoftInput(mEditText, 0);
    }

    /**
     * Opens the panel at page, or closes it for the keyboard when it already shows that page.
     */
    private void togglePanel(int page) {
        // Without a ViewPager the page counts as 0: with the panel open, the emotion button closes
        // it and the add button leaves it open.
        int current = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        if (mEmotionLayout.getVisibility() == View.VISIBLE && current == page) {
            hideEmotionLayout(true);
            return;
        }
        // Leaving voice mode brings the text box back; setVoiceMode(false) opens the keyboard,
        // which the hideSoftInput call below then closes for the panel.
        if (mVoiceText.getVisibility() == View.VISIBLE) {
            setVoiceMode(false);
        }
        if (mViewPager != null) {
            mViewPager.setCurrentItem(page);
        }
        hideSoftInput();
        mEmotionLayout.setVisibility(View.VISIBLE);
        // Only a RecyclerView with at least one item is scrolled; going to itemCount - 1 keeps the
        // newest message visible above the panel.
        if (mContentView instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) mContentView).getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                ((RecyclerView) mContentView).scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    private void setVoiceMode(boolean voice) {
        // The button's selected state mirrors the mode.
        mVoiceButton.setSelected(voice);
        mVoiceText.setVisibility(voice ? View.VISIBLE : View.GONE);
        mContentEtLayout.setVisibility(voice ? View.GONE : View.VISIBLE);
        if (voice) {
            // Press-to-talk needs neither the panel nor the keyboard, so both close; leaving voice
            // mode hands focus back to the text box with the keyboard.
            hideEmotionLayout(false);
            hideSoftInput();
        } else {
            showSoftInput();
        }
        updateSendButton();
    }

    private void updateSendButton() {
        // Text left in the hidden box does not count in voice mode: typing "hi" and then switching
        // to voice shows the add button instead of send.
        boolean canSend = mEditText.getText().length() > 0 && mVoiceText.getVisibility() != View.VISIBLE;
        mSendButton.setVisibility(canSend ? View.VISIBLE : View.GONE);
        mAddButton.setVisibility(canSend ? View.GONE : View.VISIBLE);
    }

    /**
     * Records to ApeBusiness/Record on external storage, the folder the chat also caches the
     * peer's voices in.
     */
    private void startRecord() {
        // Without the microphone permission this press only asks for it and records nothing, so
        // the user has to press again after granting.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "ApeBusiness/Record");
        dir.mkdirs();
        // Named after the current time in milliseconds, so each recording gets its own file.
        mVoiceFile = new File(dir, System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        // Source, format, encoder and file are set in the order MediaRecorder requires before
        // prepare and start; any failure releases the recorder and leaves mRecorder null, so the
        // later UP does nothing.
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mVoiceFile.getPath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            mRecorder.release();
            mRecorder = null;
            ToastUtil.showToast(mActivity, "录音失败");
            return;
        }
        // The start time and the label's old text are kept only after a successful start, so that
        // stopRecord can measure the length and restore the hint.
        mRecordStartTime = System.currentTimeMillis();
        mVoiceHint = mVoiceText.getText();
        mVoiceText.setText("松开 结束");
    }

    /**
     * Ends the recording; with send, one of at least a second is sent, anything else is deleted.
     */
    private void stopRecord(boolean send) {
        // Null when no recording started, because the permission was missing or the start failed,
        // so the UP or CANCEL of such a press is ignored.
        if (mRecorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop throws when nothing was recorded yet
            recorded = false;
        }
        // The recorder is released whether or not stop succeeded, and the label gets its saved
        // hint back.
        mRecorder.release();
        mRecorder = null;
        mVoiceText.setText(mVoiceHint);
        // Whole seconds, truncated: 1999 ms gives 1 and is sent, while 999 ms gives 0 and is
        // deleted.
        long duration = (System.currentTimeMillis() - mRecordStartTime) / 1000;
        if (send && recorded && duration >= 1) {
            TIMMessage timMessage = new TIMMessage();
            TIMSoundElem soundElem = new TIMSoundElem();
            soundElem.setPath(mVoiceFile.getPath());
            soundElem.setDuration(duration);
            // The message is posted only when addElement returns 0, leaving the actual send to
            // whoever receives the event.
            if (timMessage.addElement(soundElem) == 0) {
                EventBus.getDefault().post(new SendMessageEvent(timMessage));
            }
        } else {
            // A recording that was too short, empty or cancelled is removed; the too-short toast
            // shows only when the user meant to send.
            mVoiceFile.delete();
            if (send) {
                ToastUtil.showToast(mActivity, "说话时间太短");
            }
        }
    }
}
