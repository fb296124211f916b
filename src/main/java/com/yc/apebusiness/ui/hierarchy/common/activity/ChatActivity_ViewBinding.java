/*
 * Binds ChatActivity's chat panel field from the view hierarchy, and uses the window's decor view
 * when no source view is given. unbind clears the field and the target reference, and a second
 * call throws IllegalStateException.
 */
package com.yc.apebusiness.ui.hierarchy.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.yc.apebusiness.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no C2CChatPanel with id chat_panel.
    target.mChatPanel = Utils.findRequiredViewAsType(source, R.id.chat_panel, "field 'mChatPanel'", C2CChatPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatPanel = null;
  }
}
