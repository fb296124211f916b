/*
 * Shows an author's shop page: a collapsing header filled from shop info loaded through
 * AuthorShopInfoPresenter, and four paged fragments, each created with the same shop id, with a
 * tab indicator bound to the pager. The shop id comes from the "shop_id" intent extra, which
 * toActivity writes and initView and onNewIntent read. initView builds the pager and indicator,
 * and setListener wires the back button, the header's scroll styling and the chat and employ
 * actions. doBusiness attaches a fresh presenter and requests the shop info, which comes back
 * through displayData and the progress and error callbacks. displayData stores the shop data in
 * mData and mAuthorUserId, which the chat action later reads.
 */
package com.yc.apebusiness.ui.activity;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ShopInfo;
import com.yc.apebusiness.mvp.contract.AuthorShopInfoContract;
import com.yc.apebusiness.mvp.presenter.AuthorShopInfoPresenter;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.fragment.AuthorCollectionFragment;
import com.yc.apebusiness.ui.fragment.AuthorCustomizedReviewsFragment;
import com.yc.apebusiness.ui.fragment.AuthorProductFragment;
import com.yc.apebusiness.ui.fragment.AuthorProductReviewsFragment;
import com.yc.apebusiness.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * <p>
 * 作者首页
 */

public class AuthorHomeActivity extends BaseActivity implements AuthorShopInfoContract.View {

    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.bottom_divider)
    View mBottomDivider;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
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
    @BindView(R.id.serve_employer_count_tv)
    TextView mServeEmployerCountTv;
    @BindView(R.id.bottom_layout)
    ConstraintLayout mBottomLayout;
    @BindView(R.id.chat_layout)
    ConstraintLayout mChatLayout;
    @BindView(R.id.employ_layout)
    ConstraintLayout mEmployLayout;

    /**
     * Tab titles in the same order as the fragments added in initView; NavigatorAdapter gets one
     * label per page, so both lists must keep the same length and order.
     */
    private String[] tabs = {"产品", "合集", "产品评价", "需求评价"};
    /**
     * Shop id from the intent extra; it is passed to every fragment and to the shop info request.
     */
    private int mShopId;
    private AuthorShopInfoPresenter mShopInfoPresenter;
    /**
     * Shop data from the last response with code 0; it stays null until then, and the chat action
     * does nothing while it is null.
     */
    private ShopInfo.DataBean mData;
    /**
     * User id of the shop's owner, copied from mData and passed to the chat screen as a string; it
     * is 0 until data arrives.
     */
    private int mAuthorUserId;

    /**
     * The extra key must match the "shop_id" key read in initView and onNewIntent.
     */
    public static void toActivity(Context context, int shopId) {
        Intent intent = new Intent(context, AuthorHomeActivity.class);
        intent.putExtra("shop_id", shopId);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_author_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Falls back to 0 when the extra is missing.
        mShopId = getIntent().getIntExtra("shop_id", 0);
        // Hides the chat and employ bar only when the shop id equals Constants.AUTHOR_ID; any
        // other id, including the fallback 0, shows it.
        mBottomLayout.setVisibility(mShopId == Constants.AUTHOR_ID ? View.GONE : View.VISIBLE);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AuthorProductFragment.newInstance(mShopId));
        fragmentList.add(AuthorCollectionFragment.newInstance(mShopId));
        fragmentList.add(AuthorProductReviewsFragment.newInstance(mShopId));
        fragmentList.add(AuthorCustomizedReviewsFragment.newInstance(mShopId));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewpager.setAdapter(viewPagerAdapter);
        /*MagicIndicator 和 ViewPager 绑定*/
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode makes the four tabs share the indicator's width rather than scroll.
        commonNavigator.setAdjustMode(true);
        NavigatorAdapter adapter = new NavigatorAdapter(mViewpager, Arrays.asList(tabs));
        commonNavigator.setAdapter(adapter);
        mIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selected tab in step with the pager's page changes.
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        // verticalOffset is 0 when the header is fully expanded and grows negative as it
        // collapses, so its absolute value is the distance scrolled.
        mAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int totalScrollRange = mAppbar.getTotalScrollRange();
            // The style switches at a third of the scroll range, using integer division. With a
            // range of 300 the threshold is 100: an offset of -99 keeps the transparent toolbar,
            // white arrow and dark status bar, while -100 switches to the white toolbar with title
            // and divider.
            if (Math.abs(verticalOffset) < totalScrollRange / 3) {
                setDarkStatusBar();
                mToolbar.setBackgroundColor(Color.TRANSPARENT);
                mBackIv.setImageResource(R.drawable.ic_arrow_left_white);
                mTitleTv.setVisibility(View.GONE);
                mBottomDivider.setVisibility(View.GONE);
            } else {
                setLightStatusBar();
                mToolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                mBackIv.setImageResource(R.drawable.ic_arrow_left);
                mTitleTv.setVisibility(View.VISIBLE);
                mBottomDivider.setVisibility(View.VISIBLE);
            }
        });
        // Chat needs a logged-in user and loaded shop data, because it passes the owner's user id,
        // the shop name and the logo URL; before displayData stores data, a tap does nothing.
        mChatLayout.setOnClickListener(view -> {
            if (Constants.login) {
                if (mData == null) {
                    return;
                }
                ChatActivity.toActivity(mContext, String.valueOf(mAuthorUserId), mData.getShop_name(), mData.getShop_logo_image().getSmall_file_url());
            } else {
                // Without login, this opens the login screen with the same argument as the employ
                // action.
                LoginActivity.toActivity(mContext, 3);
            }
        });
        // Employ needs only login, not loaded shop data, since it passes just mShopId.
        mEmployLayout.setOnClickListener(view -> {
            if (Constants.login) {
                CustomizedPublishActivity.toActivity(mContext, true, mShopId);
            } else {
                LoginActivity.toActivity(mContext, 3);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the first intent, so the new shop id is copied into the field
        // that doBusiness reads.
        mShopId = intent.getIntExtra("shop_id", mShopId);
        doBusiness();
    }

    @Override
    protected void doBusiness() {
        // attachView comes before the request and is matched by detachView in onDestroy, or here
        // when doBusiness runs again.
        if (mShopInfoPresenter != null) {
            mShopInfoPresenter.detachView();
        }
        mShopInfoPresenter = new AuthorShopInfoPresenter();
        mShopInfoPresenter.attachView(this);
        mShopInfoPresenter.getAuthorShopInfo(mShopId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mShopInfoPresenter.detachView();
    }

    @Override
    public void displayData(ShopInfo shopInfo) {
        // Only a response code of 0 updates the screen; other codes leave mData and the header as
        // they were. A code of 0 with null data sets mData to null, which then blocks the chat
        // action.
        if (shopInfo.getCode() == 0) {
            mData = shopInfo.getData();
            if (mData != null) {
                // Stored for the chat action; the title and name views both show the shop name,
                // and the title is visible only once the header has collapsed.
                mAuthorUserId = mData.getUser_id();
                mTitleTv.setText(mData.getShop_name());
                CommonUtil.glideImage(mHeadIv, mData.getShop_logo_image().getSmall_file_url());
                mNameTv.setText(mData.getShop_name());
                mIntroTv.setText(mData.getShop_summary());
                // Counts go through String.valueOf because setText with a plain int would be read
                // as a string resource id.
                mKnowledgeLikeTv.setText(String.valueOf(mData.getProduct_count()));
                mDemandLikeTv.setText(String.valueOf(mData.getVolume_count()));
                mMyHistoryTv.setText(String.valueOf(mData.getCustomized_completed_count()));
                mServeEmployerCountTv.setText(String.valueOf(mData.getServe_employer_count()));
            }
        }
    }

    @Override
    public void showProgress() {
        // Loading, content and error are three states of the one status view.
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    @Override
    public void error(String message) {
        // The message text is not shown; the status view only switches to its error state.
        mStatusView.showError();
    }
}
