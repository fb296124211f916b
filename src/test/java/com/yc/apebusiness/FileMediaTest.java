package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.apebusiness.ui.activity.PreviewAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewVideoActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.WordViewActivity;
import com.yc.apebusiness.data.Constants;

import java.io.File;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** P12 previews of a product's sample from the home feed, F3 the player covers. */
@RunWith(RobolectricTestRunner.class)
public class FileMediaTest {

    /** The home feed's row button with this text (试读 / 试听 / 试看); answers the screen it opens. */
    static Intent tapHomeButton(String text) throws Exception {
        Activity main = Backend.launch(null);
        Backend.await(() -> Backend.texts(main.getWindow().getDecorView()).contains(text));
        assertTrue(click(main.getWindow().getDecorView(), text));
        return Backend.nextStarted();
    }

    static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The device's decoder is not under Robolectric: the test tells the player the media's length. */
    static void media(String url, int ms) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(ms, 50));
    }

    static View find(View view, Class<?> type) {
        for (int i = 0; view.getClass() != type && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return view.getClass() == type ? view : null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void videoSamplePlaysPausesAndSeeksWithTheCovers() throws Exception {
        media(Backend.start().url() + "/cos/seed/sample.txt", 60000);
        Intent next = tapHomeButton("试看");
        assertEquals(PreviewVideoActivity.class.getName(), next.getComponent().getClassName());
        Activity preview = Backend.launch(next);
        View loading = find(preview.findViewById(R.id.portrait_container), ProgressBar.class);
        assertTrue(loading.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Backend.await(() -> "01:00".equals(text(preview, R.id.total_time_tv)));
        assertFalse(loading.isShown());
        assertEquals("面试技巧视频课", text(preview, R.id.video_name_tv));
        assertEquals("00:00", text(preview, R.id.current_time_tv));
        assertTrue(preview.findViewById(R.id.video_control_iv).isSelected());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", text(preview, R.id.current_time_tv));
        preview.findViewById(R.id.video_control_iv).performClick();
        assertFalse(preview.findViewById(R.id.video_control_iv).isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", text(preview, R.id.current_time_tv));
        preview.findViewById(R.id.video_control_iv).performClick();
        assertTrue(preview.findViewById(R.id.video_control_iv).isSelected());

        SeekBar seekBar = preview.findViewById(R.id.seek_bar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(30000);
        listener.onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:31", text(preview, R.id.current_time_tv));

        View container = ((ViewGroup) preview.findViewById(R.id.portrait_container)).getChildAt(0);
        swipe(container, 10, 10 + container.getWidth() / 4f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(preview, R.id.current_time_tv).startsWith("00:4"));
    }

    @Test
    public void audioSamplePlaysAndPauses() throws Exception {
        media(Backend.start().url() + "/cos/seed/sample.txt", 90000);
        Intent next = tapHomeButton("试听");
        assertEquals(PreviewAudioActivity.class.getName(), next.getComponent().getClassName());
        Activity preview = Backend.launch(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Backend.await(() -> "00:01:30".equals(text(preview, R.id.total_time)));
        assertEquals("每日英语听力", text(preview, R.id.name_tv));
        // the clock may move on while the screen idles (its animation frames): positions are compared to the first
        int start = seconds(text(preview, R.id.current_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(start + 2, seconds(text(preview, R.id.current_time)));

        preview.findViewById(R.id.play_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(start + 2, seconds(text(preview, R.id.current_time)));
        preview.findViewById(R.id.play_iv).performClick();
        preview.findViewById(R.id.next_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(start + 18, seconds(text(preview, R.id.current_time)));
    }

    static int seconds(String hms) {
        String[] parts = hms.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    @Test
    public void articleSampleIsDownloadedAndShownInTheReader() throws Exception {
        Intent next = tapHomeButton("试读");
        assertEquals(WordViewActivity.class.getName(), next.getComponent().getClassName());
        Activity reader = Backend.launch(next);
        Backend.await(() -> Backend.texts(reader.getWindow().getDecorView()).toString().contains("示例文件的内容"));
        assertTrue(Backend.texts(reader.getWindow().getDecorView()).get(0).startsWith("sample.txt"));
        assertTrue(new File(Constants.LOCAL_FILE_PATH + "sample.txt").isFile());

        // a file the server does not have
        Activity missing = Backend.launch(new Intent(reader, WordViewActivity.class).putExtra("path", Backend.start().url() + "/cos/seed/gone.pdf"));
        Backend.await(() -> "文件下载失败".equals(toast()));
        assertFalse(new File(Constants.LOCAL_FILE_PATH + "gone.pdf").exists());
        assertFalse(missing.findViewById(R.id.progressbar).isShown());
    }

    /** ToastUtil's toasts carry their text in a custom view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
