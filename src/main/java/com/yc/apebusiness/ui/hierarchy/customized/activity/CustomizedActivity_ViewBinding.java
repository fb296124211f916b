/*
 * Connects each annotated view field of CustomizedActivity to its view in the layout, and
 * disconnects them on unbind. The constructor looks up every id under a root view, the window's
 * decor view by default, and assigns the result to the matching field. Each lookup is required, so
 * a missing or mistyped view fails at binding time instead of later. unbind nulls every field and
 * can run only once.
 */
package com.yc.apebusiness.ui.hierarchy.customized.activity;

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

public class CustomizedActivity_ViewBinding implements Unbinder {
    private CustomizedActivity target;

    @UiThread
    public CustomizedActivity_ViewBinding(CustomizedActivity target) {
        // Uses the whole window's decor view as the search root, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomizedActivity_ViewBinding(CustomizedActivity target, View source) {
        // Kept so unbind can reach the activity later; it also marks whether unbind has already
        // run.
        this.target = target;

        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
        target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
        target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'mTypeLayout'", ConstraintLayout.class);
        target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
        target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'mAreaLayout'", LinearLayout.class);
        target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'mCategoryLayout'", LinearLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // Needs no cast because the field is declared as a plain View.
        target.mTranslucentView = Utils.findRequiredView(source, R.id.translucent_view, "field 'mTranslucentView'");
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomizedActivity target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the check above catches any later call.
        this.target = null;

        target.mBackIv = null;
        target.mSearchEt = null;
        target.mSearchIv = null;
        target.mTypeTv = null;
        target.mTypeLayout = null;
        target.mAreaTv = null;
        target.mAreaLayout = null;
        target.mCategoryLayout = null;
        target.mRecyclerview = null;
        target.mTranslucentView = null;
        target.mTitleLayout = null;
        target.mStatusView = null;
        target.mRefreshLayout = null;
    }
}
