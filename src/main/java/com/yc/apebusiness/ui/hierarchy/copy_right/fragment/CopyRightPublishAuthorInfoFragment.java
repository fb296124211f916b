package com.yc.apebusiness.ui.hierarchy.copy_right.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.base.fragment.BaseFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.ContentInputActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightPublishStepActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightPublishBody;

/**
 * 版权管理 版权发布流程 作者信息
 */
public class CopyRightPublishAuthorInfoFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.author_name_et)
    EditText mAuthorNameEt;
    @BindView(R.id.author_intro_tv)
    TextView mAuthorIntroTv;
    @BindView(R.id.author_intro_layout)
    LinearLayout mAuthorIntroLayout;
    @BindView(R.id.national_et)
    EditText mNationalEt;
    @BindView(R.id.institution_et)
    EditText mInstitutionEt;
    @BindView(R.id.address_et)
    EditText mAddressEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.we_chat_et)
    EditText mWeChatEt;
    @BindView(R.id.email_et)
    EditText mEmailEt;

    /**
     * Owned by the host activity, so edits made here appear in the activity's body without being
     * copied.
     */
    private CopyRightPublishBody mBody;
    private CopyRightPublishStepActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_right_publish_author_info;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A non-Activity context leaves mBody and mActivity null, and the text and result handlers
        // would then fail.
        if (context instanceof Activity) {
            mActivity = (CopyRightPublishStepActivity) context;
            mBody = mActivity.getBody();
        }
    }

    @Override
    protected void setListener() {
        mAuthorNameEt.addTextChangedListener(this);
        mNationalEt.addTextChangedListener(this);
        mInstitutionEt.addTextChangedListener(this);
        mAddressEt.addTextChangedListener(this);
        mPhoneEt.addTextChangedListener(this);
        mWeChatEt.addTextChangedListener(this);
        mEmailEt.addTextChangedListener(this);

        mAuthorIntroLayout.setOnClickListener(view -> {
            // Arguments are title, hint, a 5000-character limit, the current text and request code
            // 1, which onActivityResult checks.
            ContentInputActivity.toActivity(this, "版权声明", "请输入版权声明（5000字内）", 5000, mAuthorIntroTv.getText().toString(), 1);
            // Removes focus from the EditText that had it when the input screen opens.
            clearFocus();
        });
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled screen or another request code leaves the intro
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String content = ContentInputActivity.getContent(data);
            mAuthorIntroTv.setText(content);
            mBody.setAuthor_intro(content);
        }
    }


    private void clearFocus() {
        View view = mActivity.getCurrentFocus();
        // Only an EditText loses focus; any other focused view is left alone.
        if (view instanceof EditText) {
            view.clearFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Identity comparison works because each EditText hands out its own Editable. A change
        // therefore updates only the matching body property.
        if (editable == mAuthorNameEt.getText()) {
            mBody.setAuthor_name(editable.toString());
        } else if (editable == mNationalEt.getText()) {
            mBody.setNation(editable.toString());
        } else if (editable == mInstitutionEt.getText()) {
            mBody.setJob_unit(editable.toString());
        } else if (editable == mAddressEt.getText()) {
            mBody.setAddress(editable.toString());
        } else if (editable == mPhoneEt.getText()) {
            mBody.setPhone(editable.toString());
            // Only the phone field triggers the activity's completeness check; the other fields
            // just update the body.
            mActivity.checkAuthorInfoComplete();
        } else if (editable == mWeChatEt.getText()) {
            mBody.setWechat(editable.toString());
        } else if (editable == mEmailEt.getText()) {
            mBody.setEmail(editable.toString());
        }
    }
}
