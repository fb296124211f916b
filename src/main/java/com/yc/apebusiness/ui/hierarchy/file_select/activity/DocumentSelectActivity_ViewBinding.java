/*
 * Binds DocumentSelectActivity's four annotated view fields, the back button, indicator, pager and
 * status view, to the views with the matching ids, and unbind sets them back to null.
 */
package com.yc.apebusiness.ui.hierarchy.file_select.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DocumentSelectActivity_ViewBinding implements Unbinder {
    private DocumentSelectActivity target;

    @UiThread
    public DocumentSelectActivity_ViewBinding(DocumentSelectActivity target) {
        // With no root given, the views are looked up in the window's decor view, which contains
        // the content set from the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentSelectActivity_ViewBinding(DocumentSelectActivity target, View source) {
        this.target = target;
        // Each lookup is required: it fails if the layout lacks the id or the view has a different
        // type, for example when the indicator id belongs to some other widget.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentSelectActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind call sees null and throws.
        this.target = null;
        target.mBackIv = null;
        target.mIndicator = null;
        target.mViewpager = null;
        target.mStatusView = null;
    }
}
