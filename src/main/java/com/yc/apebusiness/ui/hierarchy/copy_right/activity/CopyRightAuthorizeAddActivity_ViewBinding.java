package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class CopyRightAuthorizeAddActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind. A null value marks that unbind has already run.
     */
    private CopyRightAuthorizeAddActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    @UiThread
    public CopyRightAuthorizeAddActivity_ViewBinding(CopyRightAuthorizeAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: ButterKnife's Utils throws if the id is missing under source or
     * the view is not of the given class. The quoted field name is used in that error message.
     */
    @UiThread
    public CopyRightAuthorizeAddActivity_ViewBinding(CopyRightAuthorizeAddActivity target, View source) {
        this.target = target;

        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mPublishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'mPublishBtn'", Button.class);
        target.mCompanyRb = Utils.findRequiredViewAsType(source, R.id.company_rb, "field 'mCompanyRb'", RadioButton.class);
        target.mPersonalRb = Utils.findRequiredViewAsType(source, R.id.personal_rb, "field 'mPersonalRb'", RadioButton.class);
        target.mAuthNameEt = Utils.findRequiredViewAsType(source, R.id.auth_name_et, "field 'mAuthNameEt'", EditText.class);
        target.mAuthTimeTv = Utils.findRequiredViewAsType(source, R.id.auth_time_tv, "field 'mAuthTimeTv'", TextView.class);
        target.mAuthTimeLayout = Utils.findRequiredViewAsType(source, R.id.auth_time_layout, "field 'mAuthTimeLayout'", LinearLayout.class);
        target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'mStartTimeTv'", TextView.class);
        target.mStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'mStartTimeLayout'", LinearLayout.class);
        target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", TextView.class);
        target.mEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'mEndTimeLayout'", LinearLayout.class);
        target.mCopyrightDeclareTv = Utils.findRequiredViewAsType(source, R.id.copyright_declare_tv, "field 'mCopyrightDeclareTv'", TextView.class);
        target.mCopyrightDeclareLayout = Utils.findRequiredViewAsType(source, R.id.copyright_declare_layout, "field 'mCopyrightDeclareLayout'", LinearLayout.class);
        target.mFileIv = Utils.findRequiredViewAsType(source, R.id.file_iv, "field 'mFileIv'", ImageView.class);
        target.mFileTv = Utils.findRequiredViewAsType(source, R.id.file_tv, "field 'mFileTv'", TextView.class);
        target.mFileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'mFileLayout'", ConstraintLayout.class);
    }

    /**
     * Can run only once, because a second call finds target null and throws IllegalStateException.
     * The reference is detached before the fields are cleared, so a failure partway through still
     * counts as unbound.
     */
    @Override
    @CallSuper
    public void unbind() {
        CopyRightAuthorizeAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mPublishBtn = null;
        target.mCompanyRb = null;
        target.mPersonalRb = null;
        target.mAuthNameEt = null;
        target.mAuthTimeTv = null;
        target.mAuthTimeLayout = null;
        target.mStartTimeTv = null;
        target.mStartTimeLayout = null;
        target.mEndTimeTv = null;
        target.mEndTimeLayout = null;
        target.mCopyrightDeclareTv = null;
        target.mCopyrightDeclareLayout = null;
        target.mFileIv = null;
        target.mFileTv = null;
        target.mFileLayout = null;
    }
}
