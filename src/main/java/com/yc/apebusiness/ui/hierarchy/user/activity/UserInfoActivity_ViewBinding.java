/*
 * Connects each annotated field of UserInfoActivity to its view in the layout by resource id, and
 * unbind later releases them all. It searches either an explicit root view or the activity's
 * window, and a binding can be released only once.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root given, it searches the window's decor view, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // labels the error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mSexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'mSexLayout'", LinearLayout.class);
    target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'mAreaLayout'", LinearLayout.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.nick_name_et, "field 'mNickNameEt'", EditText.class);
    target.mRealNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'mRealNameTv'", EditText.class);
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailEt'", EditText.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mUploadingLayout = Utils.findRequiredViewAsType(source, R.id.uploading_layout, "field 'mUploadingLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.mBackIv = null;
    target.mSexLayout = null;
    target.mAreaLayout = null;
    target.mSexTv = null;
    target.mAreaTv = null;
    target.mHeadIv = null;
    target.mNickNameEt = null;
    target.mRealNameTv = null;
    target.mEmailEt = null;
    target.mAddressEt = null;
    target.mSaveBtn = null;
    target.mStatusView = null;
    target.mProgressTv = null;
    target.mUploadingLayout = null;
  }
}
