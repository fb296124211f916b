/*
 * Shows the phone binding layout with a light status bar and nothing else: no views are bound, no
 * listeners are set and no data is loaded.
 */
package com.yc.apebusiness.ui.activity;

import android.os.Bundle;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;

/**
 * <p>Description: 电话绑定界面</p>
 */
public class PhonBindActivity extends BaseActivity {


    @Override
    protected int layoutId() {
        return R.layout.activity_phon_bind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {

    }

}
