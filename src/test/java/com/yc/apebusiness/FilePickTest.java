package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yc.apebusiness.ui.activity.MainActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.AudioSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.DocumentSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.VideoSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.DocumentScanTask;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductPublishActivity;
import com.yc.av_trimmer.audio.AudioTrimmerActivity;
import com.yc.av_trimmer.video.VideoTrimmerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The file pickers and the trimmers, as product publish uses them; media made by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class FilePickTest {

    /** The device's media store: the .mp3 (audio) and .mp4 (video) files at the top of storage. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each row is id 1, name, path and size, in that order, so the caller's projection must
         * have four columns in that order; MatrixCursor.addRow throws on any other count. A URI
         * path containing "audio" lists .mp3 files and any other path lists .mp4, looking only at
         * the top level of storage.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String ext = uri.getPath().contains("audio") ? ".mp3" : ".mp4";
            for (File file : Environment.getExternalStorageDirectory().listFiles()) {
                if (file.getName().endsWith(ext)) {
                    cursor.addRow(new Object[]{1, file.getName(), file.getPath(), file.length()});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Runs the machine's ffmpeg into a file on storage; the player and the metadata reader learn its length. */
    static File ffmpeg(String name, String... input) throws Exception {
        // -y overwrites an earlier file of the same name, -f lavfi makes the input a filter graph,
        // and the input arguments come before the output path.
        File out = new File(Environment.getExternalStorageDirectory(), name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi"));
        cmd.addAll(Arrays.asList(input));
        cmd.add(out.getPath());
        // inheritIO shows ffmpeg's errors in the test output; any exit code other than 0 fails the
        // test.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        // The length is truncated to whole ms, so 12.024 s becomes 12024.
        int ms = (int) (length(out) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(out.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        // Preparation delay 0: the player prepares at once unless a test registers again with a
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(out.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
        return out;
    }

    /** Seconds, as ffprobe reads the file. */
    static double length(File file) throws Exception {
        // csv=p=0 prints the duration alone, for example 12.000000, on one line; if nothing is
        // printed, readLine gives null and parseDouble throws.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                file.getPath()).start();
        String out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)).readLine();
        p.waitFor();
        return Double.parseDouble(out);
    }

    static Activity publish() throws Exception {
        return Backend.launch(new Intent(RuntimeEnvironment.getApplication(), ProductPublishActivity.class).putExtra("product_id", -1));
    }

    /** Opens the picker the caller started, taps the row with the file's name; the result goes back to the caller. */
    static void pick(Activity caller, String name) throws Exception {
        // Waits for the name because the list fills in after launch.
        Intent started = Backend.nextStarted();
        Activity picker = Backend.launch(started);
        Backend.await(() -> Backend.texts(picker.getWindow().getDecorView()).contains(name));
        RecyclerView list = listShowing(picker.getWindow().getDecorView(), name);
        // Only the rows laid out at this moment are searched, and every row whose texts contain
        // the name gets tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // The picker has to be finishing already, so a tap that did not end the picker fails here.
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first, so an outer RecyclerView whose texts contain the text is answered before any
     * list nested inside it.
     */
    static RecyclerView listShowing(View view, String text) {
        if (view instanceof RecyclerView && Backend.texts(view).contains(text)) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listShowing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the trimmer the caller started, waits for the media, taps 完成; answers the trimmed path. */
    static String trim(Activity caller, String selected) throws Exception {
        Intent started = Backend.nextStarted();
        Activity trimmer = Backend.launch(started);
        Backend.await(() -> Backend.texts(trimmer.getWindow().getDecorView()).contains(selected));
        trimmer.findViewById(R.id.finish_btn).performClick();
        Backend.await(trimmer::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(trimmer).getResultCode(), shadowOf(trimmer).getResultIntent());
        return shadowOf(trimmer).getResultIntent().getStringExtra("path");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A new process: the scan and the file observer MainActivity starts have not run yet. */
    static void freshScan() throws Exception {
        // Puts a new instance, built through the private constructor, into the static instance
        // field, and clears MainActivity's static observer, so the next MainActivity launch starts
        // both again over this test's files.
        Constructor<DocumentScanTask> constructor = DocumentScanTask.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        Field instance = DocumentScanTask.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, constructor.newInstance());
        Field observer = MainActivity.class.getDeclaredField("mDocumentFileObserver");
        observer.setAccessible(true);
        observer.set(null, null);
    }

    @Test
    public void documentFoundByTheScanReturnsToPublish() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "Docs").mkdirs();
        // Only the PDF header bytes: the scan goes by the file name.
        Files.write(new File(root, "Docs/plan.pdf").toPath(), "%PDF-1.4".getBytes());
        Files.write(new File(root, "notes.txt").toPath(), "notes".getBytes());
        freshScan();
        // Launching the main screen is what starts the scan and the file observer.
        assertEquals(MainActivity.class, Backend.launch(null).getClass());
        Activity publish = publish();
        DocumentSelectActivity.toActivity(publish, 291);
        Intent started = Backend.nextStarted();
        Activity picker = Backend.launch(started);
        Backend.await(() -> Backend.texts(picker.getWindow().getDecorView()).containsAll(Arrays.asList("plan.pdf", "notes.txt")));

        // the file observer MainActivity started: a deleted file leaves its tab
        new File(root, "notes.txt").delete();
        Backend.await(() -> !Backend.texts(picker.getWindow().getDecorView()).contains("notes.txt")
                && listShowing(picker.getWindow().getDecorView(), "plan.pdf") != null);

        RecyclerView pdfs = listShowing(picker.getWindow().getDecorView(), "plan.pdf");
        // The first row of the list that shows plan.pdf; once notes.txt is gone it is the only row
        // there.
        pdfs.getChildAt(0).performClick();
        shadowOf(publish).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("plan.pdf", text(publish, R.id.upload_name_tv));
    }

    @Test
    public void audioPickedThenTrimmedToItsFirstThirdReturnsToPublish() throws Exception {
        // Twelve seconds of tone; the trimmer's default span is the first third, 12 / 3 = 4, hence
        // 已选取 4.0 秒.
        ffmpeg("talk.mp3", "-i", "sine=frequency=440:duration=12");
        Activity publish = publish();
        AudioSelectActivity.toActivity(publish, 292);
        pick(publish, "talk.mp3");
        String path = trim(publish, "已选取 4.0 秒");
        // ffprobe's length of the trimmed file may be up to 0.2 s away from 4.
        assertEquals(4, length(new File(path)), 0.2);
        assertEquals("talk.mp3", text(publish, R.id.upload_name_tv));
    }

    @Test
    public void audioTrimmerRightThumbDraggedToTheEdgeSelectsTheWholeClip() throws Exception {
        File talk = ffmpeg("talk.mp3", "-i", "sine=frequency=440:duration=12");
        // prepared a little later, as on a device, so the seek bar is laid out first
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(talk.getPath()),
                new ShadowMediaPlayer.MediaInfo((int) (length(talk) * 1000), 100));
        Activity publish = publish();
        AudioSelectActivity.toActivity(publish, 292);
        pick(publish, "talk.mp3");
        Activity trimmer = Backend.launch(Backend.nextStarted());
        // The 100 ms pass the preparation delay, so the player prepares after the trimmer has been
        // laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Backend.await(() -> Backend.texts(trimmer.getWindow().getDecorView()).contains("已选取 4.0 秒"));
        View bar = trimmer.findViewById(R.id.audio_seek_bar);
        float thumb = trimmer.getResources().getDimension(R.dimen.audio_seek_bar_margin);
        // the right thumb stands where the first third of the span between the thumbs ends
        float right = (bar.getWidth() - 2 * thumb) / 3 + 2 * thumb;
        // Starting half a thumb left of that, 375 in the example, lands on the thumb; ending a
        // thumb past the right edge, 1050, pushes it to the end of the clip, hence 12.0 seconds.
        FileMediaTest.swipe(bar, right - thumb / 2, bar.getWidth() + thumb);
        assertTrue(Backend.texts(trimmer.getWindow().getDecorView()).contains("已选取 12.0 秒"));
        trimmer.findViewById(R.id.finish_btn).performClick();
        Backend.await(trimmer::isFinishing);
        // The file written by the trim must really last the whole 12 s, within 0.2 s.
        assertEquals(12, length(new File(shadowOf(trimmer).getResultIntent().getStringExtra("path"))), 0.2);
    }

    @Test
    public void videoPickedThenTrimmedReturnsToPublish() throws Exception {
        // without B-frames, as a phone camera records: the trimmer's stream copy after -ss keeps none of a B-frame stream
        ffmpeg("clip.mp4", "-i", "testsrc=duration=12:size=160x120:rate=10", "-pix_fmt", "yuv420p", "-bf", "0");
        Activity publish = publish();
        VideoSelectActivity.toActivity(publish, 293);
        pick(publish, "clip.mp4");
        // The video trimmer shows whole seconds, 4 秒, where the audio one shows 4.0.
        String path = trim(publish, "已选取 4 秒");
        assertEquals(4, length(new File(path)), 0.2);
        assertEquals("clip.mp4", text(publish, R.id.upload_name_tv));
    }

    @Test
    public void shortAudioIsRefusedAndWithoutFfmpegNothingIsTrimmed() throws Exception {
        // Five seconds is under the minimum that the toast below states.
        File audio = ffmpeg("short.mp3", "-i", "sine=duration=5");
        Activity publish = publish();
        AudioSelectActivity.toActivity(publish, 292);
        pick(publish, "short.mp3");
        assertEquals("暂不支持10s以下音频", FileMediaTest.toast());
        // The refusal starts no trimmer.
        assertNull(Backend.nextStarted());

        // ffmpeg.path points at a path where no binary exists; the assertions below then expect
        // the trimmer's toast and a failed trim.
        System.setProperty("ffmpeg.path", "/nonexistent/ffmpeg");
        try {
            Activity trimmer = Backend.launch(new Intent(publish, AudioTrimmerActivity.class).putExtra("path", audio.getPath()));
            assertEquals("暂不支持视频裁剪", ShadowToast.getTextOfLatestToast());
            trimmer.findViewById(R.id.finish_btn).performClick();
            Backend.await(() -> "裁剪失败".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the trimmer stays open and hands back no result.
            assertFalse(trimmer.isFinishing());
        } finally {
            // Cleared in finally so the property is unset again even when an assertion fails.
            System.clearProperty("ffmpeg.path");
        }
    }
}
