/* Replacement (stubs/) for PlayerBase's ReceiverGroup: written from this app's calls. */
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The receivers of one player, under keys. Adding binds a receiver (onReceiverBind) and removing
 * unbinds it (onReceiverUnBind), once each; a key added again replaces the earlier receiver.
 */
public class ReceiverGroup implements IReceiverGroup {
    private final Map<String, IReceiver> mReceivers = new LinkedHashMap<>();
    private final List<OnReceiverGroupChangeListener> mChangeListeners = new ArrayList<>();
    private final GroupValue mGroupValue;

    public ReceiverGroup() {
        this(new GroupValue());
    }

    public ReceiverGroup(GroupValue groupValue) {
        mGroupValue = groupValue;
    }

    @Override
    public void addReceiver(String key, IReceiver receiver) {
        removeReceiver(key);
        mReceivers.put(key, receiver);
        receiver.bindGroup(key, this);
        receiver.onReceiverBind();
        for (OnReceiverGroupChangeListener listener : new ArrayList<>(mChangeListeners)) {
            listener.onReceiverAdded(key, receiver);
        }
    }

    @Override
    public void removeReceiver(String key) {
        IReceiver receiver = mReceivers.remove(key);
        if (receiver == null) {
            return;
        }
        for (OnReceiverGroupChangeListener listener : new ArrayList<>(mChangeListeners)) {
            listener.onReceiverRemoved(key, receiver);
        }
        receiver.onReceiverUnBind();
        receiver.bindGroup(key, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IReceiver> T getReceiver(String key) {
        return (T) mReceivers.get(key);
    }

    @Override
    public List<IReceiver> getReceivers() {
        return new ArrayList<>(mReceivers.values());
    }

    @Override
    public GroupValue getGroupValue() {
        return mGroupValue;
    }

    @Override
    public void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        if (!mChangeListeners.contains(listener)) {
            mChangeListeners.add(listener);
        }
    }

    @Override
    public void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        mChangeListeners.remove(listener);
    }
}
