/*
 * Connects each of AuthorIdentifyActivity's 21 @BindView fields to its view and later clears them
 * again. The one-argument constructor searches under the activity window's decor view, so lookups
 * succeed only once the layout has been set. The two-argument constructor searches under any given
 * root. Butter Knife's findRequiredViewAsType throws, naming the field, when an id is missing or
 * the view is of another type. unbind reverses the assignments and may run only once.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.yc.apebusiness.ui.customview.flowlayout.TagFlowLayout;

public class AuthorIdentifyActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind, which sets it to null to mark the bindings as cleared.
     */
    private AuthorIdentifyActivity target;

    @UiThread
    public AuthorIdentifyActivity_ViewBinding(AuthorIdentifyActivity target) {
        // Uses the decor view as the search root, which contains the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorIdentifyActivity_ViewBinding(AuthorIdentifyActivity target, View source) {
        this.target = target;

        // Fields are assigned one by one, so a failed lookup throws and leaves the later fields
        // unassigned.
        target.mShopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'mShopNameEt'", EditText.class);
        target.mShopIntroTag = Utils.findRequiredViewAsType(source, R.id.shop_intro_tag, "field 'mShopIntroTag'", TextView.class);
        target.mShopIntroEt = Utils.findRequiredViewAsType(source, R.id.shop_intro_et, "field 'mShopIntroEt'", EditText.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mPersonalTv = Utils.findRequiredViewAsType(source, R.id.personal_identification_tv, "field 'mPersonalTv'", TextView.class);
        target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.company_identification_tv, "field 'mCompanyTv'", TextView.class);
        target.mShopLogoIv = Utils.findRequiredViewAsType(source, R.id.shop_logo_iv, "field 'mShopLogoIv'", ImageView.class);
        target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", ConstraintLayout.class);
        target.mCategoryChooseLayout = Utils.findRequiredViewAsType(source, R.id.category_choose_layout, "field 'mCategoryChooseLayout'", LinearLayout.class);
        target.mAdeptFlowLayout = Utils.findRequiredViewAsType(source, R.id.adept_tag_flow_layout, "field 'mAdeptFlowLayout'", TagFlowLayout.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mStateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'mStateIv'", ImageView.class);
        target.mStateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mStateTv'", TextView.class);
        target.mIdentifyResultTv = Utils.findRequiredViewAsType(source, R.id.identify_result_tv, "field 'mIdentifyResultTv'", TextView.class);
        target.mReIdentifyTv = Utils.findRequiredViewAsType(source, R.id.re_identify_tv, "field 'mReIdentifyTv'", TextView.class);
        target.mIdentifyStateLayout = Utils.findRequiredViewAsType(source, R.id.identify_state_layout, "field 'mIdentifyStateLayout'", ConstraintLayout.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
        target.mUploadingLayout = Utils.findRequiredViewAsType(source, R.id.uploading_layout, "field 'mUploadingLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorIdentifyActivity target = this.target;
        if (target == null) {
            // A second unbind reaches this check with a null target and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a later unbind fails fast instead of
        // nulling the fields again.
        this.target = null;

        // After this, any activity code that touches these fields sees null.
        target.mShopNameEt = null;
        target.mShopIntroTag = null;
        target.mShopIntroEt = null;
        target.mBackIv = null;
        target.mPersonalTv = null;
        target.mCompanyTv = null;
        target.mShopLogoIv = null;
        target.mCoverLayout = null;
        target.mCategoryChooseLayout = null;
        target.mAdeptFlowLayout = null;
        target.mSubmitBtn = null;
        target.mScrollView = null;
        target.mTitleTv = null;
        target.mStateIv = null;
        target.mStateTv = null;
        target.mIdentifyResultTv = null;
        target.mReIdentifyTv = null;
        target.mIdentifyStateLayout = null;
        target.mStatusView = null;
        target.mProgressTv = null;
        target.mUploadingLayout = null;
    }
}
