package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ShopInfo;
import com.yc.apebusiness.ui.activity.CustomizedPublishActivity;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorHomeContract;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorCopyRightFragment;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorReviewsCustomizedFragment;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorReviewsProductFragment;
import com.yc.apebusiness.ui.hierarchy.author.fragment.ShopCollectionFragment;
import com.yc.apebusiness.ui.hierarchy.author.fragment.ShopProductFragment;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorHomePresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.ChatActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;
import com.yc.apebusiness.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import qiu.niorgai.StatusBarCompat;

/**
 * 说明：作者主页
 */
public class AuthorHomeActivity extends MvpActivity<AuthorHomePresenter> implements AuthorHomeContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.head_iv)
    RoundedImageView mHeadIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.intor_tv)
    TextView mIntroTv;

    @BindView(R.id.knowledge_like_tv)
    TextView mKnowledgeLikeTv;
    @BindView(R.id.demand_like_tv)
    TextView mDemandLikeTv;
    @BindView(R.id.my_history_tv)
    TextView mMyHistoryTv;

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.chat_layout)
    ConstraintLayout mChatLayout;
    @BindView(R.id.employ_layout)
    ConstraintLayout mEmployLayout;
    @BindView(R.id.bottom_divider)
    View mBottomDivider;
    @BindView(R.id.bottom_layout)
    ConstraintLayout mBottomLayout;
    @BindView(R.id.serve_employer_count_tv)
    TextView mServeEmployerCountTv;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * Labels must stay in the same order as the fragments added in initView. Label i names page i.
     */
    private String[] tabs = {"产品", "合集", "版权", "产品评价", "需求评价"};
    /**
     * Stays 0 until authorInfo gets a successful response, and the chat action opens with whatever
     * value it holds.
     */
    private int mAuthorUserId;
    private int mShopId;


    public static void toActivity(Context context, int shopId) {
        Intent intent = new Intent(context, AuthorHomeActivity.class);
        intent.putExtra("shop_id", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarCompat.translucentStatusBar(mActivity, true);
    }

    @Override
    protected AuthorHomePresenter createPresenter() {
        return new AuthorHomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_home;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // 0 when the caller gave no shop id. The same id feeds every fragment and every info
        // request.
        mShopId = getIntent().getIntExtra("shop_id", 0);
        // Decided once here; onNewIntent does not check it again.
        mBottomLayout.setVisibility(mShopId == Constants.AUTHOR_ID ? View.GONE : View.VISIBLE);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ShopProductFragment.newInstance(mShopId));
        fragments.add(ShopCollectionFragment.newInstance(mShopId));
        fragments.add(AuthorCopyRightFragment.newInstance(mShopId));
        fragments.add(AuthorReviewsProductFragment.newInstance(mShopId));
        fragments.add(AuthorReviewsCustomizedFragment.newInstance(mShopId));
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());

        mAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
            // collapses.
            int totalScrollRange = mAppbar.getTotalScrollRange();
            // The style switches at a third of the range, using integer division. A range of 600
            // gives a threshold of 200, so offsets 0 to -199 keep the expanded look. With a range
            // of 0 the test is never true and the collapsed style is used.
            if (Math.abs(verticalOffset) < totalScrollRange / 3) {
                // Expanded look: transparent toolbar, white back arrow, no title and no divider.
                // The listener fires on every offset change, so these setters repeat while
                // scrolling.
                StatusBarUtil.setDarkMode(this);
                mToolbar.setBackgroundColor(Color.TRANSPARENT);
                mBackIv.setImageResource(R.drawable.ic_arrow_left_white);
                mTitleTv.setVisibility(View.GONE);
                mBottomDivider.setVisibility(View.GONE);
            } else {
                // Collapsed look: white toolbar, dark back arrow, with the title and the divider
                // shown.
                StatusBarUtil.setLightMode(this);
                mToolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                mBackIv.setImageResource(R.drawable.ic_arrow_left);
                mTitleTv.setVisibility(View.VISIBLE);
                mBottomDivider.setVisibility(View.VISIBLE);
            }
        });

        // Taps while logged out go to login instead. The chat is opened with the author's user id
        // as a string, not with the shop id.
        mChatLayout.setOnClickListener(view -> {
            if (Constants.login) {
                ChatActivity.toActivity(mActivity, String.valueOf(mAuthorUserId));
            } else {
                toActivity(LoginActivity.class);
            }

        });

        // Logged-out taps also go to login here. Publishing receives the shop id with the flag set
        // to true.
        mEmployLayout.setOnClickListener(view -> {
            if (Constants.login) {
                CustomizedPublishActivity.toActivity(mActivity, true, mShopId);
            } else {
                toActivity(LoginActivity.class);
            }
        });

        // Retry repeats the same info request for the current shop.
        mStatusView.setOnRetryClickListener(view -> mPresenter.getAuthorInfo(mShopId));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the first intent, so the new shop id is copied into the field
        // that the request reads.
        mShopId = intent.getIntExtra("shop_id", mShopId);
        mPresenter.getAuthorInfo(mShopId);
    }

    @Override
    protected void requestData() {
        // Assigned before the first request, so mMultipleStatusView points at this layout's status
        // view while the request runs.
        mMultipleStatusView = mStatusView;
        // The view is attached before the request is made, so the result has an attached view to
        // go to.
        mPresenter.attachView(this);
        mPresenter.getAuthorInfo(mShopId);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void authorInfo(ShopInfo resp) {
        // Only code 0 with non-null data updates the header. Any other response leaves the views
        // as they were and leaves mAuthorUserId unchanged.
        if (resp.getCode() == 0) {
            ShopInfo.DataBean data = resp.getData();
            if (data != null) {
                mAuthorUserId = data.getUser_id();
                mTitleTv.setText(data.getShop_name());
                // Without a logo the loader still gets called, with an empty URL, instead of the
                // call being skipped.
                if (data.getShop_logo_image() != null) {
                    CommonUtil.glideImage(mHeadIv, data.getShop_logo_image().getSmall_file_url());
                } else {
                    CommonUtil.glideImage(mHeadIv, "");
                }
                // The title bar and the header both show the shop name.
                mNameTv.setText(data.getShop_name());
                mIntroTv.setText(data.getShop_summary());
                // Each count is formatted, then given its unit suffix (个, 单, 次, and 位 below).
                mKnowledgeLikeTv.setText(CommonUtil.formatNum(data.getProduct_count(), false) + "个");
                mDemandLikeTv.setText(CommonUtil.formatNum(data.getVolume_count(), false) + "单");
                mMyHistoryTv.setText(CommonUtil.formatNum(data.getCustomized_completed_count(), false) + "次");

                mServeEmployerCountTv.setText(CommonUtil.formatNum(data.getServe_employer_count(), false) + "位");
            }
        }
    }
}
