/*
 * Binds four views of AuthorCollectionActivity's layout (back and add icons, list, status view) to
 * its fields. It releases them on unbind. Lookups throw if an id is missing or has the wrong type,
 * and unbind may run only once.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class AuthorCollectionActivity_ViewBinding implements Unbinder {
    private AuthorCollectionActivity target;

    @UiThread
    public AuthorCollectionActivity_ViewBinding(AuthorCollectionActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorCollectionActivity_ViewBinding(AuthorCollectionActivity target, View source) {
        this.target = target;

        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mAddIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'mAddIv'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthorCollectionActivity target = this.target;
        // A repeated unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled only after target is cleared, so the activity holds no view
        // references afterwards.
        target.mBackIv = null;
        target.mAddIv = null;
        target.mRecyclerView = null;
        target.mStatusView = null;
    }
}
