/*
 * Shows the product history and the demand history in two tabs, with the tab strip bound to the
 * ViewPager. Both fragments are kept in fields so that the clear button, after confirmation in a
 * TipDialog, can call deleteAllHistory on the one that is showing. Page index 0 is always the
 * product history and 1 the demand history, matching the order they are added.
 */
package com.yc.apebusiness.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.fragment.CustomizedHistoryFragment;
import com.yc.apebusiness.ui.fragment.ProductHistoryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * description：足迹页面
 */
public class UserHistoryActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.clear_tv)
    TextView mClearTv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Kept as fields, not only in the adapter's list, so the confirm callback can reach the
     * fragments directly.
     */
    ProductHistoryFragment mProductHistoryFragment;

    CustomizedHistoryFragment mCustomizedHistoryFragment;

    private String[] tabs = new String[]{
            "产品足迹",
            "需求足迹"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> list = new ArrayList<>();
        mProductHistoryFragment = new ProductHistoryFragment();
        mCustomizedHistoryFragment = new CustomizedHistoryFragment();
        // The order added fixes the page indices checked in setListener: 0 is product, 1 is
        // demand.
        list.add(mProductHistoryFragment);
        list.add(mCustomizedHistoryFragment);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two tabs evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        // Titles come from tabs in the same order as the fragments, so each title lines up with
        // its page.
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mClearTv.setOnClickListener(v -> {
            String text;
            // The message names the history type of the page showing when the button is tapped.
            if (mViewpager.getCurrentItem() == 0){
                text = "确定清空产品足迹吗？";
            }else {
                text = "确定清空需求足迹吗？";
            }
            new TipDialog(mContext)
                    .setMsg(text)
                    .setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            // The page is read again at confirm time, so the history cleared is
                            // that of the page showing when the user confirms.
                            if (mViewpager.getCurrentItem() == 0){
                                mProductHistoryFragment.deleteAllHistory();
                            }else {
                                mCustomizedHistoryFragment.deleteAllHistory();
                            }
                        }
                    })
                    .show();
        });
    }
}
