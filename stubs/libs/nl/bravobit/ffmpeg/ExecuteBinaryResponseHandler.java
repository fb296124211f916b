/* Replacement (stubs/) for bravobit android-ffmpeg's ExecuteBinaryResponseHandler: written from this app's calls. */
package nl.bravobit.ffmpeg;

/**
 * Callbacks of one ffmpeg run, all on the main thread, in this order: onStart, onProgress for
 * each output line, onSuccess (exit code 0) or onFailure, onFinish. Both results carry the whole
 * output.
 */
public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
