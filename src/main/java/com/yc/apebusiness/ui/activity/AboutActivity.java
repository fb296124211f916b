/*
 * About screen that shows the launcher icon and the app name followed by the installed version
 * name, with a back icon that closes it. It fills in BaseActivity's layoutId, initView and
 * setListener hooks, and its views come from the @BindView fields.
 */
package com.yc.apebusiness.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.utils.CommonUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.version_info_tv)
    TextView mVersionInfoTv;

    @Override
    public int layoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        CommonUtil.glideImage(mLogoIv, R.mipmap.ic_launcher_round);

        String appName = getResources().getString(R.string.app_name);
        PackageInfo pi;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The name and the version are joined with no separator, so an app name "App" and
            // version "1.0" give "App1.0".
            mVersionInfoTv.setText(appName + pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        mBackIv.setOnClickListener(v -> finish());
    }

    @Override
    protected void doBusiness() {

    }
}
