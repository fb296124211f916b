/* Replacement (stubs/) for PlayerBase's BaseCover: written from this app's calls. */
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;

/**
 * A receiver with a view laid over the video. The view is made in the constructor; the player's
 * container shows it, lower levels first, once the group is set on a player host.
 */
public abstract class BaseCover implements IReceiver {
    private final Context mContext;
    private final View mCoverView;
    private String mKey;
    private IReceiverGroup mGroup;
    private PlayerStateGetter mStateGetter;
    private OnReceiverEventListener mEventListener;

    public BaseCover(Context context) {
        mContext = context;
        mCoverView = onCreateCoverView(context);
        mCoverView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    protected abstract View onCreateCoverView(Context context);

    public final View getView() {
        return mCoverView;
    }

    public final Context getContext() {
        return mContext;
    }

    /** Covers with a higher level lie above those with a lower one. */
    public int getCoverLevel() {
        return levelLow(0);
    }

    /** priority 0–31 */
    protected final int levelLow(int priority) {
        return Math.max(0, Math.min(priority, 31));
    }

    /** priority 0–31 */
    protected final int levelMedium(int priority) {
        return 32 + levelLow(priority);
    }

    /** priority 0–31 */
    protected final int levelHigh(int priority) {
        return 64 + levelLow(priority);
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }

    public final void setCoverVisibility(int visibility) {
        mCoverView.setVisibility(visibility);
    }

    @Override
    public final void bindGroup(String key, IReceiverGroup group) {
        mKey = key;
        mGroup = group;
    }

    @Override
    public final void bindStateGetter(PlayerStateGetter stateGetter) {
        mStateGetter = stateGetter;
    }

    @Override
    public final void bindReceiverEventListener(OnReceiverEventListener listener) {
        mEventListener = listener;
    }

    @Override
    public final String getKey() {
        return mKey;
    }

    @Override
    public void onReceiverBind() {
    }

    @Override
    public void onReceiverUnBind() {
    }

    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        return null;
    }

    /** The group's shared values; null while the cover is in no group. */
    protected final GroupValue getGroupValue() {
        return mGroup == null ? null : mGroup.getGroupValue();
    }

    /** null until the group is set on a player host. */
    protected final PlayerStateGetter getPlayerStateGetter() {
        return mStateGetter;
    }

    /** Sends an event to the other receivers and to the host's OnReceiverEventListener. */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mEventListener != null) {
            mEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    /** Sends an event to the receiver under key and returns its answer (null if there is none). */
    protected final Bundle notifyReceiverPrivateEvent(String key, int eventCode, Bundle bundle) {
        IReceiver receiver = mGroup == null ? null : mGroup.getReceiver(key);
        return receiver == null ? null : receiver.onPrivateEvent(eventCode, bundle);
    }

    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(OnReceiverEventListener.CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(OnReceiverEventListener.CODE_REQUEST_RESUME, bundle);
    }

    /** bundle holds the position under EventKey.INT_DATA. */
    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(OnReceiverEventListener.CODE_REQUEST_SEEK, bundle);
    }

    /** Plays the source again, from EventKey.INT_DATA if given, else from the start. */
    protected final void requestReplay(Bundle bundle) {
        if (bundle == null) {
            bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_DATA, 0);
        }
        notifyReceiverEvent(OnReceiverEventListener.CODE_REQUEST_REPLAY, bundle);
    }
}
