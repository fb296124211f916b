/*
 * Account security screen that shows the stored phone number with its middle digits masked. Its
 * password row opens ModifyPasswordActivity and its phone row opens ModifyPhoneActivity.
 */
package com.yc.apebusiness.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.password_layout)
    LinearLayout mPasswordLayout;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.phone_layout)
    LinearLayout mPhoneLayout;

    @Override
    public int layoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Masking is done in onResume, so the current value of Constants.PHONE_NUMBER is shown
        // each time the screen comes back to the front. A null or empty number leaves the text as
        // the layout set it.
        if (!TextUtils.isEmpty(Constants.PHONE_NUMBER)) {
            // Keeps the first three and last four of eleven consecutive digits, so "13812345678"
            // becomes "138****5678". A string without eleven consecutive digits is left unchanged.
            String regex = "(\\d{3})\\d{4}(\\d{4})";
            String phone = Constants.PHONE_NUMBER.replaceAll(regex, "$1****$2");
            mPhoneTv.setText(phone);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mPasswordLayout.setOnClickListener(v -> toActivity(ModifyPasswordActivity.class));
        mPhoneLayout.setOnClickListener(v -> toActivity(ModifyPhoneActivity.class));
    }

    @Override
    protected void doBusiness() {

    }
}
