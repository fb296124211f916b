/*
 * Shows the privacy statement layout with a light status bar, and finishes when the back icon is
 * tapped.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;

/**
 * 隐私声明
 */
public class PrivacyStatementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_statement);

        StatusBarUtil.setLightMode(this);

        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
    }
}
