/* Replacement (stubs/) for PlayerBase's OnAssistPlayEventHandler: written from this app's calls. */
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;

/**
 * Carries out the requests covers send (pause, resume, seek, replay) on the player host.
 * Subclasses may handle more codes and call super for these.
 */
public class OnAssistPlayEventHandler {

    public void onAssistHandle(AssistPlay assist, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnReceiverEventListener.CODE_REQUEST_PAUSE:
                assist.pause();
                break;
            case OnReceiverEventListener.CODE_REQUEST_RESUME:
                assist.resume();
                break;
            case OnReceiverEventListener.CODE_REQUEST_SEEK:
                if (bundle != null) {
                    assist.seekTo(bundle.getInt(EventKey.INT_DATA));
                }
                break;
            case OnReceiverEventListener.CODE_REQUEST_REPLAY:
                assist.rePlay(bundle == null ? 0 : bundle.getInt(EventKey.INT_DATA));
                break;
            default:
                break;
        }
    }
}
