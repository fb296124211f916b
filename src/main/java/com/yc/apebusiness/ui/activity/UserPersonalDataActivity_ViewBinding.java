/*
 * Binds the views of the personal data screen into fields of UserPersonalDataActivity and clears
 * them again. The one-argument constructor searches under the activity window's decor view, and
 * the two-argument one searches under any root it is given; both fill all fifteen fields during
 * construction. After unbind the activity's fields are null and the binding holds no reference to
 * the activity, and calling unbind a second time throws.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

/**
 * Description : 个人资料
 */
public class UserPersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null also marks the
   * bindings as already cleared.
   */
  private UserPersonalDataActivity target;

  @UiThread
  public UserPersonalDataActivity_ViewBinding(UserPersonalDataActivity target) {
    // Searches from the decor view, so the activity's content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPersonalDataActivity_ViewBinding(UserPersonalDataActivity target, View source) {
    this.target = target;

    // Every lookup is required: if an id is missing or the view has the wrong class, Utils throws
    // an exception naming the field from the quoted description, so the layout must contain all
    // fifteen ids.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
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
    UserPersonalDataActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the nulling below goes through the local copy taken above.
    this.target = null;

    // Each view field of the activity is set back to null, so the activity no longer holds these
    // views.
    target.mScrollView = null;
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
