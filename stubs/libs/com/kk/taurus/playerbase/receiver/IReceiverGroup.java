/* Replacement (stubs/) for PlayerBase's IReceiverGroup: written from this app's calls. */
package com.kk.taurus.playerbase.receiver;

import java.util.List;

/**
 * Receivers under keys, plus values they share.
 */
public interface IReceiverGroup {
    void addReceiver(String key, IReceiver receiver);

    void removeReceiver(String key);

    <T extends IReceiver> T getReceiver(String key);

    /** The receivers in the order they were added. */
    List<IReceiver> getReceivers();

    GroupValue getGroupValue();

    void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener);

    void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener);

    interface OnGroupValueUpdateListener {
        /** Only these keys are reported. */
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }

    interface OnReceiverGroupChangeListener {
        void onReceiverAdded(String key, IReceiver receiver);

        void onReceiverRemoved(String key, IReceiver receiver);
    }
}
