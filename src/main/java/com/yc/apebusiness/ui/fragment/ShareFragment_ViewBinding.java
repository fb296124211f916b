/*
 * Connects ShareFragment's four share rows to the inflated sheet layout and later releases them.
 * ButterKnife.bind builds one of these from the fragment and its root view, the constructor looks
 * each row up by id and type, and unbind clears the fields and the target, so a second unbind
 * throws.
 */
package com.yc.apebusiness.ui.fragment;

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

    // findRequiredViewAsType throws when an id is missing or has another type, and it names the
    // field in the message.
    target.mShareWxFriendTv = Utils.findRequiredViewAsType(source, R.id.share_wx_friend_tv, "field 'mShareWxFriendTv'", ItemLayout.class);
    target.mShareWxFriendCircleTv = Utils.findRequiredViewAsType(source, R.id.share_wx_friend_circle_tv, "field 'mShareWxFriendCircleTv'", ItemLayout.class);
    target.mShareQqFriendTv = Utils.findRequiredViewAsType(source, R.id.share_qq_friend_tv, "field 'mShareQqFriendTv'", ItemLayout.class);
    target.mShareQqFriendCircleTv = Utils.findRequiredViewAsType(source, R.id.share_qq_friend_circle_tv, "field 'mShareQqFriendCircleTv'", ItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareWxFriendTv = null;
    target.mShareWxFriendCircleTv = null;
    target.mShareQqFriendTv = null;
    target.mShareQqFriendCircleTv = null;
  }
}
