/*
 * Butter Knife binding for CommonSearchActivity. It looks up the back icon, search field, search
 * icon and focus view, by default under the window's decor view, and unbind clears all four. The
 * focus view is fetched with findRequiredView without a type cast, because its field is a plain
 * View. Missing ids make the lookups fail.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class CommonSearchActivity_ViewBinding implements Unbinder {
  private CommonSearchActivity target;

  @UiThread
  public CommonSearchActivity_ViewBinding(CommonSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSearchActivity_ViewBinding(CommonSearchActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mFocusView = Utils.findRequiredView(source, R.id.focus_view, "field 'mFocusView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's text watcher and click listeners must not run after these fields are nulled.
    target.mBackIv = null;
    target.mSearchEt = null;
    target.mSearchIv = null;
    target.mFocusView = null;
  }
}
