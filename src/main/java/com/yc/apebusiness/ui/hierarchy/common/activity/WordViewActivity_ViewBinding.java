/*
 * Fills WordViewActivity's content layout field from the view with id content_layout and clears it
 * again in unbind.
 */
package com.yc.apebusiness.ui.hierarchy.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class WordViewActivity_ViewBinding implements Unbinder {
    private WordViewActivity target;

    @UiThread
    public WordViewActivity_ViewBinding(WordViewActivity target) {
        // With no root given, the activity's decor view is searched, which covers the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WordViewActivity_ViewBinding(WordViewActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field if the layout lacks the id or the view is not a
        // FrameLayout.
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordViewActivity target = this.target;
        // unbind works once only; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentLayout = null;
    }
}
