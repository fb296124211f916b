/* Replacement (stubs/) for bravobit android-ffmpeg's FFtask: written from this app's calls. */
package nl.bravobit.ffmpeg;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One running ffmpeg process.
 */
public class FFtask {

    private volatile Process mProcess;
    private volatile boolean mCompleted;

    FFtask() {
    }

    void setProcess(Process process) {
        mProcess = process;
    }

    void complete() {
        mCompleted = true;
    }

    public boolean isProcessCompleted() {
        return mCompleted;
    }

    /**
     * Asks ffmpeg to stop as its "q" key does; it ends the output it has written and exits.
     */
    public void sendQuitSignal() {
        Process process = mProcess;
        if (process == null || mCompleted) return;
        try {
            OutputStream in = process.getOutputStream();
            in.write('q');
            in.flush();
        } catch (IOException e) {
            process.destroy();
        }
    }
}
