/*
 * Looks up ten views of the personal identity form in the fragment's layout and stores them in the
 * fragment's fields, following the ButterKnife Unbinder pattern. The constructor binds and unbind
 * releases. Unbind works once only: it clears the target reference, so a second call throws.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class AuthorIdentifyPersonalFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind. A null value marks the bindings as already
     * cleared.
     */
    private AuthorIdentifyPersonalFragment target;

    @UiThread
    public AuthorIdentifyPersonalFragment_ViewBinding(AuthorIdentifyPersonalFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted field name is used in that error message.
        target.mCoverFrontIv = Utils.findRequiredViewAsType(source, R.id.cover_front_iv, "field 'mCoverFrontIv'", ImageView.class);
        target.mCoverFrontLayout = Utils.findRequiredViewAsType(source, R.id.cover_front_layout, "field 'mCoverFrontLayout'", ConstraintLayout.class);
        target.mCoverBehindIv = Utils.findRequiredViewAsType(source, R.id.cover_behind_iv, "field 'mCoverBehindIv'", ImageView.class);
        target.mCoverBehindLayout = Utils.findRequiredViewAsType(source, R.id.cover_behind_layout, "field 'mCoverBehindLayout'", ConstraintLayout.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
        target.mProgressFrontTv = Utils.findRequiredViewAsType(source, R.id.progress_front_tv, "field 'mProgressFrontTv'", TextView.class);
        target.mUploadingFrontLayout = Utils.findRequiredViewAsType(source, R.id.uploading_front_layout, "field 'mUploadingFrontLayout'", FrameLayout.class);
        target.mProgressBehindTv = Utils.findRequiredViewAsType(source, R.id.progress_behind_tv, "field 'mProgressBehindTv'", TextView.class);
        target.mUploadingBehindLayout = Utils.findRequiredViewAsType(source, R.id.uploading_behind_layout, "field 'mUploadingBehindLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorIdentifyPersonalFragment target = this.target;
        // Guards against a double unbind, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so even a failure part-way
        // leaves the binding marked as cleared.
        this.target = null;

        // Nulling each field lets the destroyed views be released while the fragment object itself
        // lives on.
        target.mCoverFrontIv = null;
        target.mCoverFrontLayout = null;
        target.mCoverBehindIv = null;
        target.mCoverBehindLayout = null;
        target.mNameEt = null;
        target.mPhoneEt = null;
        target.mProgressFrontTv = null;
        target.mUploadingFrontLayout = null;
        target.mProgressBehindTv = null;
        target.mUploadingBehindLayout = null;
    }
}
