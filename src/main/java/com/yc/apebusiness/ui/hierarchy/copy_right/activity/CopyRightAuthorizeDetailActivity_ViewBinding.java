package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CopyRightAuthorizeDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private CopyRightAuthorizeDetailActivity target;

    /**
     * Uses the window's decor view as the root, so every id is looked up over the whole activity
     * layout, which must already be set.
     */
    @UiThread
    public CopyRightAuthorizeDetailActivity_ViewBinding(CopyRightAuthorizeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CopyRightAuthorizeDetailActivity_ViewBinding(CopyRightAuthorizeDetailActivity target, View source) {
        this.target = target;

        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
        target.mAuthNameEt = Utils.findRequiredViewAsType(source, R.id.auth_name_et, "field 'mAuthNameEt'", EditText.class);
        target.mAuthTimeTv = Utils.findRequiredViewAsType(source, R.id.auth_time_tv, "field 'mAuthTimeTv'", TextView.class);
        target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'mStartTimeTv'", TextView.class);
        target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", TextView.class);
        target.mCopyrightDeclareTv = Utils.findRequiredViewAsType(source, R.id.copyright_declare_tv, "field 'mCopyrightDeclareTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mFileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'mFileLayout'", ConstraintLayout.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mAuthTimeLayout = Utils.findRequiredViewAsType(source, R.id.auth_time_layout, "field 'mAuthTimeLayout'", LinearLayout.class);
        target.mStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'mStartTimeLayout'", LinearLayout.class);
        target.mEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'mEndTimeLayout'", LinearLayout.class);
        target.mCopyrightDeclareLayout = Utils.findRequiredViewAsType(source, R.id.copyright_declare_layout, "field 'mCopyrightDeclareLayout'", LinearLayout.class);
        target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    }

    /**
     * The first call clears the target and every bound field; a second call throws
     * IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CopyRightAuthorizeDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before its fields are cleared, so this binding no longer
        // holds the activity once unbind starts.
        this.target = null;

        // Setting each field to null releases the view references held by the activity after
        // unbinding; a listener that still reads these fields would then see null.
        target.mBackIv = null;
        target.mCodeTv = null;
        target.mTypeTv = null;
        target.mAuthNameEt = null;
        target.mAuthTimeTv = null;
        target.mStartTimeTv = null;
        target.mEndTimeTv = null;
        target.mCopyrightDeclareTv = null;
        target.mRecyclerView = null;
        target.mFileLayout = null;
        target.mStatusView = null;
        target.mAuthTimeLayout = null;
        target.mStartTimeLayout = null;
        target.mEndTimeLayout = null;
        target.mCopyrightDeclareLayout = null;
        target.mSaveBtn = null;
    }
}
