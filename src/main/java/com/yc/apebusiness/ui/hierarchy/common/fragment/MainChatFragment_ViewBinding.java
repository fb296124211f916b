/*
 * Fills MainChatFragment's session panel field from a given root view and clears the field in
 * unbind.
 */
package com.yc.apebusiness.ui.hierarchy.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.yc.apebusiness.R;

public class MainChatFragment_ViewBinding implements Unbinder {
    private MainChatFragment target;

    @UiThread
    public MainChatFragment_ViewBinding(MainChatFragment target, View source) {
        this.target = target;

        // Throws with the field name if the root has no session_panel view or it is not a
        // SessionPanel.
        target.mSessionPanel = Utils.findRequiredViewAsType(source, R.id.session_panel, "field 'mSessionPanel'", SessionPanel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainChatFragment target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSessionPanel = null;
    }
}
