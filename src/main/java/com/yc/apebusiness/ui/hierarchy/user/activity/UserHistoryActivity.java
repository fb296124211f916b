/*
 * Shows two history tabs, products and customization requests, in a ViewPager whose pages are
 * UserHistoryProductFragment and UserHistoryCustomizedFragment. A MagicIndicator strip is kept in
 * step with the pager. The clear button asks for confirmation with a message chosen for the
 * current tab, then calls deleteAllHistory on that tab's fragment, so both fragments are kept as
 * fields.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.ui.hierarchy.user.fragment.UserHistoryCustomizedFragment;
import com.yc.apebusiness.ui.hierarchy.user.fragment.UserHistoryProductFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class UserHistoryActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.clear_tv)
    TextView mClearTv;

    /**
     * Tab titles; their order must match the order in which initView adds fragments, so index 0 is
     * products and index 1 is requests.
     */
    private String[] tabs = new String[]{"产品足迹", "需求足迹"};

    /**
     * Kept so the clear dialog can reach the fragment shown on each tab.
     */
    UserHistoryProductFragment mUserHistoryProductFragment;
    UserHistoryCustomizedFragment mUserHistoryCustomizedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        mUserHistoryProductFragment = new UserHistoryProductFragment();
        mUserHistoryCustomizedFragment = new UserHistoryCustomizedFragment();
        fragments.add(mUserHistoryProductFragment);
        fragments.add(mUserHistoryCustomizedFragment);
        // The order in which fragments are added sets the page indices: product history is 0 and
        // customization history is 1.
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        //指示器
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode lets the two titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator
        // so the strip follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mClearTv.setOnClickListener(view -> {
            String msg;
            // Any page other than 0 is treated as the customization tab.
            if (mViewpager.getCurrentItem() == 0) {
                msg = "确定清空产品足迹吗？";
            } else {
                msg = "确定清空需求足迹吗？";
            }
            new TipDialog(mActivity).setMsg(msg).setDialogListener(new TipDialog.DialogListener() {
                @Override
                public void onSure() {
                    // The current page is read again when the user confirms, and only that page's
                    // fragment clears its history.
                    if (mViewpager.getCurrentItem() == 0) {
                        mUserHistoryProductFragment.deleteAllHistory();
                    } else {
                        mUserHistoryCustomizedFragment.deleteAllHistory();
                    }
                }

                @Override
                public void onCancel() {

                }
            }).show();
        });
    }
}
