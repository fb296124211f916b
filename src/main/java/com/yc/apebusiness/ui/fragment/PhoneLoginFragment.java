/*
 * Supplies only the phone-login layout to BaseFragment. Its initView, setListener and doBusiness
 * hooks are empty, so nothing is bound, wired or loaded here.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;

public class PhoneLoginFragment extends BaseFragment {

    public PhoneLoginFragment() {

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_phone_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness() {

    }


}
