/* Replacement (stubs/) for PlayerBase's IReceiver: written from this app's calls. */
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

/**
 * A member of a ReceiverGroup: it gets the player's events and may send its own.
 */
public interface IReceiver {
    /** Called by the group when the receiver is added under key (group null when removed). */
    void bindGroup(String key, IReceiverGroup group);

    /** Called by the player host; null when detached. */
    void bindStateGetter(PlayerStateGetter stateGetter);

    /** Called by the player host; null when detached. */
    void bindReceiverEventListener(OnReceiverEventListener listener);

    String getKey();

    void onReceiverBind();

    void onReceiverUnBind();

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    /** An event sent by another receiver of the group. */
    void onReceiverEvent(int eventCode, Bundle bundle);

    /** An event addressed to this receiver by key; the result goes back to the sender. */
    Bundle onPrivateEvent(int eventCode, Bundle bundle);
}
