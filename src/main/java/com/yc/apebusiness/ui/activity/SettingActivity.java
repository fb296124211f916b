/*
 * Runs the settings screen. It shows either the installed version or a new-version notice, opens
 * the profile, account security and about screens, offers an upgrade check and handles logout.
 * Beta.getUpgradeInfo decides both the version label and what the update row does. Logout asks for
 * confirmation, deletes the local UserBean row for the saved login id, starts LoginActivity in a
 * fresh task and signs out of the IM service.
 */
package com.yc.apebusiness.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.bugly.beta.Beta;
import com.tencent.imsdk.TIMManager;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.bean.UserBean;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.utils.AppUtils;
import com.yc.apebusiness.utils.SPUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.List;

import org.litepal.LitePal;

/****
 *   设置
 *******/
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {

        // A null upgrade info means no newer version is known, so the label shows the installed
        // version name; otherwise it announces a new version.
        if (Beta.getUpgradeInfo() == null) {
            mCurrentVersionTv.setText("当前版本" + AppUtils.getVersionName(mContext));
        } else {
            mCurrentVersionTv.setText("发现新版本");
        }
    }


    @Override
    public void setListener() {
        //返回
        mBackIv.setOnClickListener(v -> finish());
        //个人资料
        mUserInfoLayout.setOnClickListener(v -> toActivity(UserPersonalDataActivity.class));

        //账户安全
        mAccountSecurityLayout.setOnClickListener(v -> toActivity(AccountSecurityActivity.class));

        mUpdateLayout.setOnClickListener(v -> {
            // Uses the same test as initView: with no upgrade info a toast reports the app is up
            // to date, otherwise Beta.checkUpgrade runs.
            if (Beta.getUpgradeInfo() == null) {
                ToastUtil.showToast(mContext, "当前已是最新版本");
            } else {
                Beta.checkUpgrade();
            }
        });

        //关于
        mAboutLayout.setOnClickListener(v -> toActivity(AboutActivity.class));

        //退出登录
        mExitAccountLayout.setOnClickListener(v -> new TipDialog(mContext, false, null)
                .setMsg("确定退出登录？").setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        // The login user id is read as an int from shared preferences under
                        // "sp_key_login_uid" and matched against the user_id column of the LitePal
                        // UserBean table.
                        List<UserBean> userBeans = LitePal.where("user_id = ?", String.valueOf(SPUtils.getInt(mContext, "sp_key_login_uid"))).find(UserBean.class);
                        // When no stored row matches, confirming does nothing: there is no
                        // navigation, no IM logout and the activity stays open.
                        if (!userBeans.isEmpty()) {
                            UserBean userBean = userBeans.get(0);
                            userBean.delete();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes every activity in the
                            // current task before LoginActivity starts, so pressing back cannot
                            // return to the logged-in screens. The "exit" extra passes true to
                            // LoginActivity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("exit", true);
                            startActivity(intent);
                            //退出IM登录
                            TIMManager.getInstance().logout(null);
                            // Finishes this activity after LoginActivity is launched and the IM
                            // logout has been requested with a null callback.
                            finish();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show());
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_setting;
    }


}
