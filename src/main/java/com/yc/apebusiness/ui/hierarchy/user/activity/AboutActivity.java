/*
 * Shows a static about screen with a fixed web address, the launcher icon as the logo and a
 * version line read from the installed package. A back button closes the screen, and no data is
 * requested.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.utils.CommonUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.version_info_tv)
    TextView mVersionInfoTv;
    @BindView(R.id.web_url_tv)
    TextView mWebUrlTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        mWebUrlTv.setText("https://shop.example/");
        CommonUtil.glideImage(mLogoIv,R.mipmap.ic_launcher);
        String appName = getResources().getString(R.string.app_name);
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The app name and versionName are joined with no separator, followed by a dot and
            // versionCode. For example, "App", "1.2" and 5 give "App1.2.5".
            mVersionInfoTv.setText(appName + packageInfo.versionName + "." + packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version text is left unset and the rest of the
            // screen still shows.
            e.printStackTrace();
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void setListener() {
        mBackIv.setOnClickListener(v -> finish());
    }
}
