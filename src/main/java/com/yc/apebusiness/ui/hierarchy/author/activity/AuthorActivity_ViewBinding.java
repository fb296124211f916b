/*
 * Binds the views of an AuthorActivity's layout to the activity's fields, and releases them again
 * on unbind. Each constructor looks up every id under a root view and assigns the typed result to
 * the matching field. If an id is missing or has the wrong type, findRequiredViewAsType throws.
 * unbind clears the fields and may be called only once per binding, so bind after the content view
 * is set and unbind a single time.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class AuthorActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
     */
    private AuthorActivity target;

    @UiThread
    public AuthorActivity_ViewBinding(AuthorActivity target) {
        // Uses the window's decor view as the lookup root. Call it after the activity's content
        // view is set, or the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorActivity_ViewBinding(AuthorActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception message when the view is missing
        // or has the wrong type.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
        target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
        target.mVolumeLayout = Utils.findRequiredViewAsType(source, R.id.volume_layout, "field 'mVolumeLayout'", ConstraintLayout.class);
        target.mCustomLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'mCustomLayout'", ConstraintLayout.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
        target.mVolumeTv = Utils.findRequiredViewAsType(source, R.id.volume_tv, "field 'mVolumeTv'", TextView.class);
        target.mCustomTv = Utils.findRequiredViewAsType(source, R.id.custom_tv, "field 'mCustomTv'", TextView.class);
        target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'mTypeLayout'", LinearLayout.class);
        target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'mCategoryLayout'", LinearLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // Bound as a plain View, so no cast is checked for this field.
        target.mTranslucentView = Utils.findRequiredView(source, R.id.translucent_view, "field 'mTranslucentView'");
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthorActivity target = this.target;
        // A second unbind finds target already null and throws, instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference before the fields are cleared, so the guard above holds
        // even if clearing is interrupted.
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity keeps no view
        // references after unbinding.
        target.mBackIv = null;
        target.mSearchEt = null;
        target.mSearchIv = null;
        target.mTitleLayout = null;
        target.mVolumeLayout = null;
        target.mCustomLayout = null;
        target.mTypeTv = null;
        target.mVolumeTv = null;
        target.mCustomTv = null;
        target.mTypeLayout = null;
        target.mCategoryLayout = null;
        target.mRecyclerview = null;
        target.mTranslucentView = null;
        target.mStatusView = null;
        target.mRefreshLayout = null;
    }
}
