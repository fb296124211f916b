/*
 * Drives the sample previews opened from the home feed, and the delivered-work previews, under
 * Robolectric against the local backend, and checks what the player and reader screens show. Small
 * helpers find and tap views by their text or exact class, register a media length with the shadow
 * media player, advance the paused main-looper clock and build swipe gestures. A typical test
 * registers the media first, then taps a home row or calls a toActivity helper, launches the
 * intent that was started, and steps the clock while reading the time labels. delivered() seeds a
 * contributions row and logs the buyer in before any preview screen reads them.
 */
package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.service.DownloadService;
import com.yc.apebusiness.ui.activity.PreviewAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewContributionArticleActivity;
import com.yc.apebusiness.ui.activity.PreviewContributionAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewContributionVideoActivity;
import com.yc.apebusiness.ui.activity.PreviewVideoActivity;
import com.yc.apebusiness.ui.customview.downloadbutton.DownloadButton;
import com.yc.apebusiness.ui.hierarchy.common.activity.WordViewActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.SPUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Previews of a product's sample from the home feed, the player covers. */
@RunWith(RobolectricTestRunner.class)
public class FileMediaTest {

    /** The home feed's row button with this text (试读 / 试听 / 试看); answers the screen it opens. */
    static Intent tapHomeButton(String text) throws Exception {
        // A null intent is the main screen, as the pick tests assert when they launch it.
        Activity main = Backend.launch(null);
        // The feed's rows arrive from the backend after launch; tapping before the text exists
        // would find nothing and fail the assertion below.
        Backend.await(() -> Backend.texts(main.getWindow().getDecorView()).contains(text));
        assertTrue(click(main.getWindow().getDecorView(), text));
        return Backend.nextStarted();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; a substring does not
     * match. The result of performClick is returned, so a matching view with no click listener
     * answers false and the search goes on to later siblings.
     */
    static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        // The instanceof test in the condition makes leaf views end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The device's decoder is not under Robolectric: the test tells the player the media's length. */
    static void media(String url, int ms) {
        // The second MediaInfo argument is the shadow's preparation delay: prepare completes only
        // after the clock moves 50 ms, which is why the tests call play(100) before reading the
        // total time. Registration has to come before the screen hands this URL to the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(ms, 50));
    }

    /** Lets the given ms of the (paused) clock pass on the main thread. */
    static void play(int ms) {
        // Tasks posted to the main looper that fall due inside the window run in time order, so
        // the player's position grows by exactly ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Matches on the exact runtime class, so a subclass of type is not found. The descent stops at
     * a matching node, and the node itself is answered if it matches, otherwise null.
     */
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

    /**
     * Down at fromX, four moves each a further quarter of the way at 20 ms steps, and up at toX at
     * 100 ms, all at half the view's height. From 10 to 110 the moves land at 35, 60, 85 and 110.
     * Event times are set in the events only; the looper clock does not move.
     */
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
        // 60000 ms is what makes the total label read 01:00 below.
        media(Backend.start().url() + "/cos/seed/sample.txt", 60000);
        Intent next = tapHomeButton("试看");
        assertEquals(PreviewVideoActivity.class.getName(), next.getComponent().getClassName());
        Activity preview = Backend.launch(next);
        // The spinner inside the portrait container stays visible until the player has prepared.
        View loading = find(preview.findViewById(R.id.portrait_container), ProgressBar.class);
        assertTrue(loading.isShown());
        play(100);
        Backend.await(() -> "01:00".equals(text(preview, R.id.total_time_tv)));
        assertFalse(loading.isShown());
        assertEquals("面试技巧视频课", text(preview, R.id.video_name_tv));
        assertEquals("00:00", text(preview, R.id.current_time_tv));
        // A selected control means playing: after the tap below it is unselected and the position
        // stops.
        assertTrue(preview.findViewById(R.id.video_control_iv).isSelected());

        play(3000);
        assertEquals("00:03", text(preview, R.id.current_time_tv));
        preview.findViewById(R.id.video_control_iv).performClick();
        assertFalse(preview.findViewById(R.id.video_control_iv).isSelected());
        // Paused, the clock moves 3 s but the label stays at 00:03.
        play(3000);
        assertEquals("00:03", text(preview, R.id.current_time_tv));
        preview.findViewById(R.id.video_control_iv).performClick();
        assertTrue(preview.findViewById(R.id.video_control_iv).isSelected());

        SeekBar seekBar = preview.findViewById(R.id.seek_bar);
        // The tracking callbacks are called by hand around setProgress, as a drag would; progress
        // is in ms, so 30000 plus 1 s of play reads 00:31.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(30000);
        listener.onStopTrackingTouch(seekBar);
        play(1000);
        assertEquals("00:31", text(preview, R.id.current_time_tv));

        // the gesture cover starts from the screen's brightness setting, which a device has
        Settings.System.putInt(preview.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        // The first child of the portrait container receives the gesture.
        View container = ((ViewGroup) preview.findViewById(R.id.portrait_container)).getChildAt(0);
        // A horizontal drag of a quarter of the width from x=10; the assertion only bounds the
        // result to somewhere in 00:40 to 00:49.
        swipe(container, 10, 10 + container.getWidth() / 4f);
        play(1000);
        assertTrue(text(preview, R.id.current_time_tv).startsWith("00:4"));
    }

    @Test
    public void audioSamplePlaysAndPauses() throws Exception {
        // 90000 ms shows as 00:01:30, because this screen formats hours too.
        media(Backend.start().url() + "/cos/seed/sample.txt", 90000);
        Intent next = tapHomeButton("试听");
        assertEquals(PreviewAudioActivity.class.getName(), next.getComponent().getClassName());
        Activity preview = Backend.launch(next);
        play(100);
        Backend.await(() -> "00:01:30".equals(text(preview, R.id.total_time)));
        assertEquals("每日英语听力", text(preview, R.id.name_tv));
        // the clock may move on while the screen idles (its animation frames): positions are compared to the first
        int start = seconds(text(preview, R.id.current_time));
        play(2000);
        assertEquals(start + 2, seconds(text(preview, R.id.current_time)));

        preview.findViewById(R.id.play_iv).performClick();
        play(2000);
        // The paused position stays at start + 2 although 2 s more pass.
        assertEquals(start + 2, seconds(text(preview, R.id.current_time)));
        preview.findViewById(R.id.play_iv).performClick();
        preview.findViewById(R.id.next_iv).performClick();
        play(1000);
        // From start + 2, the next button and 1 s of play reach start + 18, so the assertion
        // expects a 15 s jump.
        assertEquals(start + 18, seconds(text(preview, R.id.current_time)));
    }

    /**
     * Needs exactly h:mm:ss; "00:01:30" gives 0*3600 + 1*60 + 30 = 90, and a two-part string
     * throws on parts[2].
     */
    static int seconds(String hms) {
        String[] parts = hms.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    @Test
    public void articleSampleIsDownloadedAndShownInTheReader() throws Exception {
        // No media() call here: the reader downloads the text file rather than playing it.
        Intent next = tapHomeButton("试读");
        assertEquals(WordViewActivity.class.getName(), next.getComponent().getClassName());
        Activity reader = Backend.launch(next);
        Backend.await(() -> Backend.texts(reader.getWindow().getDecorView()).toString().contains("示例文件的内容"));
        // The first text in the window is the title, which begins with the downloaded file's name.
        assertTrue(Backend.texts(reader.getWindow().getDecorView()).get(0).startsWith("sample.txt"));
        assertTrue(new File(Constants.LOCAL_FILE_PATH + "sample.txt").isFile());

        // a file the server does not have
        Activity missing = Backend.launch(new Intent(reader, WordViewActivity.class).putExtra("path", Backend.start().url() + "/cos/seed/gone.pdf"));
        // The failure is reported by the app's custom toast, read through toast().
        Backend.await(() -> "文件下载失败".equals(toast()));
        // No partial file may stay behind after the failed download.
        assertFalse(new File(Constants.LOCAL_FILE_PATH + "gone.pdf").exists());
        assertFalse(missing.findViewById(R.id.progressbar).isShown());
    }

    /**
     * A delivered contribution as the demand replacement keeps it (a "contributions" row with its "formal" work),
     * read by GET contributions/authors/{author_id}/customizeds/{id}/formal; the buyer is logged in.
     */
    static void delivered(int demandId, String fileUrl, String fileName, int length) throws Exception {
        // Row fields mirror what the formal endpoint returns: the shop name, the author's message
        // and the file with its URL, name, size and length in seconds.
        BackendServer server = Backend.start();
        JSONObject file = new JSONObject();
        file.put("file_url", server.url() + fileUrl);
        file.put("file_name", fileName);
        file.put("file_size", 64);
        file.put("file_length", length);
        JSONObject formal = new JSONObject();
        formal.put("author_message", "终稿已交付");
        formal.put("contribution_file", file);
        formal.put("submit_time", System.currentTimeMillis());
        JSONObject row = new JSONObject();
        row.put("customization_id", demandId);
        // 601 is the author id that the tests pass to each toActivity call.
        row.put("author_id", 601);
        row.put("shop_name", "知识小铺");
        row.put("formal", formal);
        // The row is added while holding the store's monitor, the object the server's table is
        // kept in.
        synchronized (server.store) {
            server.store.table("contributions").add(row);
        }
        JSONObject body = new JSONObject();
        body.put("phone_number", "13900000003");
        // The password is sent already hashed with the app's own getSha1, as the app's login does.
        body.put("password", CommonUtil.getSha1("123456"));
        // setDoOutput makes HttpURLConnection send a POST once the body is written.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/v1/mk/public/login/phone").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        // Only the first line of the response is read, so the JSON reply has to arrive on one
        // line; the user sits under data.user.
        JSONObject user = JSON.parseObject(new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).readLine())
                .getJSONObject("data").getJSONObject("user");
        // The session is written both into the Constants fields and into shared preferences, so
        // screens reading either one see the buyer as logged in.
        Constants.login = true;
        Constants.UID = user.getIntValue("user_id");
        Constants.ACCESS_TOKEN = user.getJSONObject("oauth").getString("access_token");
        SPUtils.saveInt(RuntimeEnvironment.getApplication(), "sp_key_uid", Constants.UID);
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "sp_key_access_token", Constants.ACCESS_TOKEN);
    }

    /** The author's upload of a delivered file (the object storage replacement); answers its path. */
    static String upload(File file) throws Exception {
        // The storage path is made from the file name alone under /cos/delivery/.
        String path = "/cos/delivery/" + file.getName();
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("PUT");
        c.getOutputStream().write(Files.readAllBytes(file.toPath()));
        // getResponseCode sends the request; anything but 200 fails the test before the path is
        // used.
        assertEquals(200, c.getResponseCode());
        return path;
    }

    @Test
    public void deliveredArticleIsDownloadedThenOpened() throws Exception {
        // Length 0 because an article has no duration.
        delivered(9101, "/cos/seed/content.txt", "终稿.txt", 0);
        // as My demands (a tab of MainActivity's Mine) opens a delivered article demand
        PreviewContributionArticleActivity.toActivity(Backend.launch(null), 601, 9101);
        Activity preview = Backend.launch(Backend.nextStarted());
        Backend.await(() -> Backend.texts(preview.getWindow().getDecorView()).contains("终稿.txt"));
        assertTrue(Backend.texts(preview.getWindow().getDecorView()).containsAll(Arrays.asList("知识小铺", "终稿已交付", "下载")));

        DownloadButton button = preview.findViewById(R.id.download_btn);
        button.performClick();
        Backend.await(() -> "打开".equals(button.getText().toString()));
        // The downloaded copy must be the same size as the sample.txt test resource, so
        // content.txt has to be served with that resource's size.
        assertEquals(Files.size(new File(Constants.LOCAL_FILE_PATH + "终稿.txt").toPath()),
                Files.size(new File(getClass().getResource("/backend/sample.txt").toURI()).toPath()));
        // Once the button reads 打开, the same tap opens the reader with the local copy instead of
        // downloading again.
        button.performClick();
        Intent reader = Backend.nextStarted();
        assertEquals(Constants.LOCAL_FILE_PATH + "终稿.txt", reader.getStringExtra("path"));
        Activity word = Backend.launch(reader);
        Backend.await(() -> Backend.texts(word.getWindow().getDecorView()).toString().contains("示例文件的内容"));

        // the download service (Aria): the file the intent names
        String path = Constants.LOCAL_FILE_PATH + "aria/sample.txt";
        // The service takes the source URL and the target path as extras; the test waits until
        // that file exists.
        word.startService(new Intent(word, DownloadService.class).putExtra("url", Backend.start().url() + "/cos/seed/sample.txt").putExtra("path", path));
        Backend.await(() -> new File(path).isFile());
    }

    @Test
    public void deliveredAudioAndVideoPlay() throws Exception {
        // ffmpeg() writes voice.mp3 to storage, upload() puts it on the server, and the delivered
        // row points at the returned path.
        delivered(9102, upload(FilePickTest.ffmpeg("voice.mp3", "-i", "sine=duration=3")), "配音.mp3", 3);
        // The player gets the server URL, not the local file, so the length is registered under
        // that URL.
        media(Backend.start().url() + "/cos/delivery/voice.mp3", 3000);
        Activity main = Backend.launch(null);
        PreviewContributionAudioActivity.toActivity(main, 601, 9102);
        Activity audio = Backend.launch(Backend.nextStarted());
        Backend.await(() -> Backend.texts(audio.getWindow().getDecorView()).contains("知识小铺"));
        audio.findViewById(R.id.sound_layout).performClick();
        // 100 ms passes the 50 ms preparation delay before the label is read.
        play(100);
        assertEquals("点击停止", text(audio, R.id.sound_control_tv));
        audio.findViewById(R.id.sound_layout).performClick();
        assertEquals("点击收听", text(audio, R.id.sound_control_tv));

        // A second delivery on the same server under a new demand id; delivered() logs the buyer
        // in again.
        delivered(9103, upload(FilePickTest.ffmpeg("cut.mp4", "-i", "testsrc=duration=20:size=160x120:rate=5")), "剪辑.mp4", 20);
        media(Backend.start().url() + "/cos/delivery/cut.mp4", 20000);
        PreviewContributionVideoActivity.toActivity(main, 601, 9103);
        Activity video = Backend.launch(Backend.nextStarted());
        Backend.await(() -> Backend.texts(video.getWindow().getDecorView()).contains("知识小铺"));
        video.findViewById(R.id.play_iv).performClick();
        play(100);
        Backend.await(() -> "00:20".equals(text(video, R.id.total_time_tv)));
        assertEquals("剪辑.mp4", text(video, R.id.video_name_tv));
    }

    /** ToastUtil's toasts carry their text in a custom view. */
    static String toast() {
        // getLatestToast gives null when nothing was shown, and then null is answered.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
