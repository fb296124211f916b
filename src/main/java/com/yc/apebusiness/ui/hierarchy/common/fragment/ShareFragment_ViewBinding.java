/*
 * Connects the share sheet's five platform buttons to their ids in the inflated layout, and later
 * releases them. ShareFragment creates this through ButterKnife.bind in onCreateView and calls
 * unbind from onDestroyView, matching the required order of construction followed by a single
 * unbind.
 */
package com.yc.apebusiness.ui.hierarchy.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.ItemLayout;

public class ShareFragment_ViewBinding implements Unbinder {
    private ShareFragment target;

    @UiThread
    public ShareFragment_ViewBinding(ShareFragment target, View source) {
        this.target = target;

        // Each button must exist and be an ItemLayout, or the lookup fails with a message naming
        // the field.
        target.mShareWxFriendTv = Utils.findRequiredViewAsType(source, R.id.share_wx_friend_tv, "field 'mShareWxFriendTv'", ItemLayout.class);
        target.mShareWxFriendCircleTv = Utils.findRequiredViewAsType(source, R.id.share_wx_friend_circle_tv, "field 'mShareWxFriendCircleTv'", ItemLayout.class);
        target.mShareQqFriendTv = Utils.findRequiredViewAsType(source, R.id.share_qq_friend_tv, "field 'mShareQqFriendTv'", ItemLayout.class);
        target.mShareQqFriendCircleTv = Utils.findRequiredViewAsType(source, R.id.share_qq_friend_circle_tv, "field 'mShareQqFriendCircleTv'", ItemLayout.class);
        target.mShareSinaTv = Utils.findRequiredViewAsType(source, R.id.share_sina_tv, "field 'mShareSinaTv'", ItemLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareFragment target = this.target;
        // Throws on a second unbind, since the fragment reference was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareWxFriendTv = null;
        target.mShareWxFriendCircleTv = null;
        target.mShareQqFriendTv = null;
        target.mShareQqFriendCircleTv = null;
        target.mShareSinaTv = null;
    }
}
