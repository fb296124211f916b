/*
 * Settings screen that sends taps to the user info, account security and about screens. It shows
 * the version or upgrade status from Bugly's Beta module and logs out after a confirmation dialog.
 * initView and the update row each read Beta.getUpgradeInfo() on their own, so the label and the
 * tap result each follow the upgrade info present at that moment. requestData loads nothing.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.tencent.bugly.beta.Beta;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.utils.AppUtils;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.ToastUtil;

/**
 * Description:设置页面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.userinfo_layout)
    LinearLayout mUserInfoLayout;
    @BindView(R.id.account_security_layout)
    LinearLayout mAccountSecurityLayout;
    @BindView(R.id.current_version_tv)
    TextView mCurrentVersionTv;
    @BindView(R.id.update_layout)
    LinearLayout mUpdateLayout;
    @BindView(R.id.about_layout)
    LinearLayout mAboutLayout;
    @BindView(R.id.exit_account_layout)
    LinearLayout mExitAccountLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView(Bundle savedInstanceState) {
        // With no upgrade info, the label joins the version name and code with a dot. For example,
        // name 1.2 and code 5 give the label prefix followed by 1.2.5.
        if (Beta.getUpgradeInfo() == null) {
            mCurrentVersionTv.setText("当前版本" + AppUtils.getVersionName(mActivity) + "." + AppUtils.getVersionCode(mActivity));
        } else {
            mCurrentVersionTv.setText("发现新版本");
        }
    }

    @Override
    public void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mUserInfoLayout.setOnClickListener(v -> {
            toActivity(UserInfoActivity.class);
        });
        mAccountSecurityLayout.setOnClickListener(v -> {
            toActivity(SecurityActivity.class);
        });
        mUpdateLayout.setOnClickListener(v -> {
            // Null info only shows a toast. Otherwise Beta.checkUpgrade() is asked to run the
            // upgrade check.
            if (Beta.getUpgradeInfo() == null) {
                ToastUtil.showToast(mActivity, "当前已是最新版本");
            } else {
                Beta.checkUpgrade();
            }
        });
        mAboutLayout.setOnClickListener(v -> {
            toActivity(AboutActivity.class);
        });
        mExitAccountLayout.setOnClickListener(v -> {
            new TipDialog(mActivity, false, null)
                    .setMsg("确定退出登录？")
                    .setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            // Logout runs only from onSure; onCancel does nothing.
                            CommonUtil.exit(SettingActivity.this);
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show();
        });
    }

    @Override
    protected void requestData() {

    }
}
