/* Replacement (stubs/) for bravobit android-ffmpeg's FFmpeg: written from this app's calls; runs the machine's ffmpeg binary. */
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the ffmpeg found on the PATH (or the system property "ffmpeg.path") with the given
 * arguments, on a background thread; the handler is called on the main thread.
 */
public class FFmpeg {

    private static FFmpeg sInstance;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private FFmpeg() {
    }

    /**
     * The context is ignored here; the library uses it to find the ffmpeg binary it installs into
     * the app's files.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (sInstance == null) sInstance = new FFmpeg();
        return sInstance;
    }

    /**
     * Whether an ffmpeg binary can be run here.
     */
    public boolean isSupported() {
        return binary() != null;
    }

    private static File binary() {
        String path = System.getProperty("ffmpeg.path");
        if (path != null) return new File(path).canExecute() ? new File(path) : null;
        String dirs = System.getenv("PATH");
        for (String dir : (dirs == null ? "/usr/bin" : dirs).split(File.pathSeparator)) {
            File file = new File(dir, "ffmpeg");
            if (file.canExecute()) return file;
        }
        return null;
    }

    /**
     * @param cmd the arguments after "ffmpeg", e.g. {"-i", in, "-y", out}
     */
    public FFtask execute(String[] cmd, ExecuteBinaryResponseHandler handler) {
        // An empty cmd still starts ffmpeg here, with no arguments, whereas the library throws
        // IllegalArgumentException for an empty command.
        FFtask task = new FFtask();
        mMainHandler.post(handler::onStart);
        Thread thread = new Thread(() -> run(cmd, handler, task), "ffmpeg");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    public boolean isCommandRunning(FFtask task) {
        return task != null && !task.isProcessCompleted();
    }

    private void run(String[] cmd, ExecuteBinaryResponseHandler handler, FFtask task) {
        StringBuilder output = new StringBuilder();
        boolean success = false;
        try {
            File binary = binary();
            if (binary == null) throw new IOException("ffmpeg not found");
            List<String> command = new ArrayList<>();
            command.add(binary.getPath());
            command.addAll(Arrays.asList(cmd));
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            task.setProcess(process);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    String message = line;
                    mMainHandler.post(() -> handler.onProgress(message));
                }
            }
            success = process.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            output.append(e);
        }
        task.complete();
        String message = output.toString();
        boolean ok = success;
        mMainHandler.post(() -> {
            if (ok) {
                handler.onSuccess(message);
            } else {
                handler.onFailure(message);
            }
            handler.onFinish();
        });
    }
}
