/*
 * Home tab of the app. MainIndexPresenter.getData loads banners, products, customized items and
 * authors; adBannerData fills the banner, and the other three callbacks forward their data to
 * child fragments declared in the layout. Shortcut items and banner clicks open other screens, and
 * the customized-push entry checks login and user type first. mIsRefresh decides whether loading
 * shows in the full status view (first load or retry) or in the pull-to-refresh spinner.
 */
package com.yc.apebusiness.ui.hierarchy.common.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.AdBanner;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.activity.CustomizedPushActivity;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.GlideImageLoader;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorIdentifyActivity;
import com.yc.apebusiness.ui.hierarchy.author.fragment.IndexAuthorFragment;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.SearchActivity;
import com.yc.apebusiness.ui.hierarchy.common.contract.MainIndexContract;
import com.yc.apebusiness.ui.hierarchy.common.presenter.MainIndexPresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightCenterActivity;
import com.yc.apebusiness.ui.hierarchy.customized.activity.CustomizedActivity;
import com.yc.apebusiness.ui.hierarchy.customized.fragment.IndexCustomizedFragment;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductsActivity;
import com.yc.apebusiness.ui.hierarchy.product.fragment.IndexProductFragment;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainIndexFragment extends MvpFragment<MainIndexPresenter> implements MainIndexContract.View {

    public static MainIndexFragment newInstance(int index) {
        MainIndexFragment mainIndexFragment = new MainIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        mainIndexFragment.setArguments(bundle);
        return mainIndexFragment;
    }

    /**
     * Holds the ad list from the latest banner load; banner click positions index into it.
     */
    private List<AdBanner.DataBean.AdvertisementsBean> mAdvertisements;

    /**
     * Set by the refresh listener and cleared in showContent; the loading callbacks use it to
     * choose which indicator to drive.
     */
    private boolean mIsRefresh;
    @BindView(R.id.search_view)
    View mSearchView;
    @BindView(R.id.copy_right_tv)
    ItemLayout mCopyRightTv;
    @BindView(R.id.product_tv)
    ItemLayout mProductTv;
    @BindView(R.id.customized_tv)
    ItemLayout mCustomizedTv;
    @BindView(R.id.customized_push_layout)
    ItemLayout mCustomizedPushLayout;
    @BindView(R.id.author_tv)
    ItemLayout mAuthorTv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    private IndexProductFragment mIndexProductFragment;
    private IndexCustomizedFragment mIndexCustomizedFragment;
    private IndexAuthorFragment mIndexAuthorFragment;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.banner)
    Banner mBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_index;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The child fragments come from the layout, so productData, customizedData and authorData
        // depend on initView having found them.
        mIndexProductFragment = (IndexProductFragment) getChildFragmentManager().findFragmentById(R.id.index_product_fragment);
        mIndexCustomizedFragment = (IndexCustomizedFragment) getChildFragmentManager().findFragmentById(R.id.index_customized_fragment);
        mIndexAuthorFragment = (IndexAuthorFragment) getChildFragmentManager().findFragmentById(R.id.index_author_fragment);
    }

    @Override
    protected void setListener() {

        // The presenter is attached here, so view callbacks can reach this fragment only after
        // setListener has run.
        mPresenter.attachView(this);

        mSearchView.setOnClickListener(v -> toActivity(SearchActivity.class));

        mCopyRightTv.setOnClickListener(v -> toActivity(CopyRightCenterActivity.class));

        mProductTv.setOnClickListener(v -> toActivity(ProductsActivity.class));

        mCustomizedTv.setOnClickListener(v -> toActivity(CustomizedActivity.class));

        // A logged-out user goes to login. A logged-in user with USER_TYPE 36 gets a dialog
        // offering AuthorIdentifyActivity, and 37 opens CustomizedPushActivity directly. Any other
        // value does nothing.
        mCustomizedPushLayout.setOnClickListener(v -> {
            if (Constants.login) {
                if (Constants.USER_TYPE == 36) {
                    new TipDialog(mContext).setTitle("加入作者")
                            .setMsg("您需要认证成为作者才能查看推送哦，是否前往认证？")
                            .setDialogListener(new TipDialog.DialogListener() {
                                @Override
                                public void onSure() {
                                    toActivity(AuthorIdentifyActivity.class);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                } else if (Constants.USER_TYPE == 37) {
                    toActivity(CustomizedPushActivity.class);
                }
            } else {
                toActivity(LoginActivity.class);
            }
        });

        mAuthorTv.setOnClickListener(v -> toActivity(AuthorActivity.class));

        mBanner.setOnBannerListener(position -> {
            // The image list in adBannerData is built from this same list in order, so with two
            // ads, position 1 is the second ad.
            if (mAdvertisements != null) {
                AdBanner.DataBean.AdvertisementsBean advertisementsBean = mAdvertisements.get(position);
                // Code 1 opens product detail and 2 opens customized detail, both by object_id; 3
                // opens the external URL; any other code is ignored.
                switch (advertisementsBean.getAd_type_code()) {
                    case 1:
                        ProductDetailActivity.toActivity(mContext, advertisementsBean.getObject_id());
                        break;
                    case 2:
                        CustomizedDetailsActivity.toActivity(mContext, advertisementsBean.getObject_id());
                        break;
                    case 3:
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // NEW_TASK lets the browser start as its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(advertisementsBean.getExternal_ad_url()));
                        // The click does nothing if no app can handle the URL; requireNonNull
                        // throws if the fragment is no longer attached.
                        if (intent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
                            startActivity(Intent.createChooser(intent, "请选择浏览器"));
                        }
                        break;
                }
            }
        });

        // A retry leaves mIsRefresh false, so the status view shows its loading state again.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getData());

        mRefreshLayout.setOnRefreshListener(() -> {
            // The flag must be set before getData so that showLoading skips the status view.
            mIsRefresh = true;
            mPresenter.getData();
        });
    }

    @Override
    protected MainIndexPresenter createPresenter() {
        return new MainIndexPresenter();
    }

    @Override
    protected void requestData() {
        // The fragment's status view is put into mMultipleStatusView before the first request is
        // made.
        mMultipleStatusView = mStatusView;

        mPresenter.getData();
    }

    @Override
    public void adBannerData(AdBanner adBanner) {
        // With null data or a null ad list, the banner is started with an empty image list.
        AdBanner.DataBean dataBean = adBanner.getData();
        List<String> images = new ArrayList<>();
        if (dataBean != null) {
            mAdvertisements = dataBean.getAdvertisements();
            if (mAdvertisements != null) {
                for (AdBanner.DataBean.AdvertisementsBean advertisementsBean : mAdvertisements) {
                    images.add(advertisementsBean.getAd_image_url());
                }
            }
        }
        // The loader and images are set again, and the banner restarted, on every load, including
        // refreshes.
        mBanner.setImageLoader(new GlideImageLoader())
                .setImages(images)
                .start();
    }

    @Override
    public void productData(Products products) {
        // Forwards straight to the child fragment; this fails if the fragment was not found in
        // initView.
        mIndexProductFragment.setData(products);
    }

    @Override
    public void customizedData(Customized customized) {
        mIndexCustomizedFragment.setData(customized);
    }

    @Override
    public void authorData(Authors authors) {
        mIndexAuthorFragment.setData(authors);
    }

    @Override
    public void showLoading() {
        // During a pull-to-refresh, the refresh layout already shows its own spinner, so the
        // status view is left alone.
        if (!mIsRefresh) {
            mStatusView.showLoading();
        }
    }

    @Override
    public void showContent() {
        // A refresh stops the spinner and resets the flag so the next load uses the status view;
        // any other load switches the status view to content.
        if (mIsRefresh) {
            mRefreshLayout.setRefreshing(false);
            mIsRefresh = false;
        } else {
            mStatusView.showContent();
        }
    }
}
