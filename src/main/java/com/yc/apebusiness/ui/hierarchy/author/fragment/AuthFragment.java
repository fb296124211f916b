package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 授权管理 tab of AuthorAuthActivity: the contract list of AuthorContractFragment under that
 * screen's tab order 全部 / 已授权 / 未授权, where AuthorContractFragment's positions are
 * 全部 / 待授权 / 已授权.
 */
public class AuthFragment extends AuthorContractFragment {

    public static Fragment newInstance(int tabIndex) {
        Fragment fragment = new AuthFragment();
        Bundle bundle = new Bundle();
        // 已授权 is position 2 and 未授权 position 1 there.
        bundle.putInt("position", tabIndex == 1 ? 2 : tabIndex == 2 ? 1 : tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }
}
