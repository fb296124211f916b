/*
 * Login screen that shows a greeting chosen by the current hour and places an account-login
 * fragment in its container. toActivity passes an activity_code extra, which initView copies into
 * the shared Constants.ACTIVITY_Code, using 0 when it is absent. An exit extra decides whether
 * pressing back ends the process or behaves normally.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.ui.fragment.AccountLoginFragment;
import com.yc.apebusiness.ui.fragment.PhoneLoginFragment;

import java.util.Calendar;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    public static final int activity_code_product = 1;
    public static final int activity_code_customized = 2;
    public static final int activity_code_author = 3;

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.welcome_tv)
    TextView mWelcomeTv;
    @BindView(R.id.login_way_tv)
    TextView mLoginWayTv;
    @BindView(R.id.register_tv)
    TextView mRegisterTv;
    @BindView(R.id.wx_login_layout)
    LinearLayout mWxLoginLayout;
    @BindView(R.id.qq_login_layout)
    LinearLayout mQqLoginLayout;
    @BindView(R.id.sina_login_layout)
    LinearLayout mSinaLoginLayout;


    /**
     * Set from the exit extra in initView; when true, onBackPressed ends the whole process.
     */
    private boolean mExit;

    public static void toActivity(Context context, int activity_code) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("activity_code", activity_code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mExit = getIntent().getBooleanExtra("exit", false);
        // Written to a static field, so the code stays after this activity is gone and is
        // overwritten by the next launch of this screen.
        Constants.ACTIVITY_Code = getIntent().getIntExtra("activity_code", 0);
        setWelcomeTv(mWelcomeTv);
        showAccountLoginFragment();
    }


    @Override
    public void setListener() {
        mBackIv.setOnClickListener(v -> LoginActivity.this.onBackPressed());
        mRegisterTv.setOnClickListener(v -> toActivity(RegisterActivity.class));
        mLoginWayTv.setOnClickListener(v -> {

        });
        mWxLoginLayout.setOnClickListener(v -> {

        });
        mQqLoginLayout.setOnClickListener(v -> {

        });
        mSinaLoginLayout.setOnClickListener(v -> {

        });
    }



    @Override
    protected void doBusiness() {

    }

    @Override
    public void onBackPressed() {
        if (mExit) {
            finish();
            // finish alone would only close this screen; System.exit also stops the process.
            System.exit(0);
        } else {
            super.onBackPressed();
        }
    }

    private void setWelcomeTv(TextView welcomeTv) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Calendar.HOUR_OF_DAY runs 0 to 23, so the branches split the day into 0–5, 6–9, 10–11,
        // 12–13, 14–18 and 19–23. For example, 10 o'clock gets the third greeting, and the last
        // test always holds.
        if (hour<=5) {
            welcomeTv.setText("午夜好！欢迎登录：)");
        } else if (hour<=9){
            welcomeTv.setText("早上好！欢迎登录：)");
        } else if (hour<=11){
            welcomeTv.setText("上午好！欢迎登录：)");
        } else if (hour<=13){
            welcomeTv.setText("中午好！欢迎登录：)");
        } else if (hour<=18){
            welcomeTv.setText("下午好！欢迎登录：)");
        }else if (hour<=24){
            welcomeTv.setText("晚上好！欢迎登录：)");
        }
    }


    private void showAccountLoginFragment(){
        // replace removes any fragment already in login_container, so only one login form is shown
        // at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.login_container, new AccountLoginFragment()).commit();
    }

    private void showPhoneLoginFragment(){
        getSupportFragmentManager().beginTransaction().replace(R.id.login_container, new PhoneLoginFragment()).commit();
    }
}
