/*
 * Lists a shop's customization reviews in one of two modes: public when the shop id differs from
 * Constants.AUTHOR_ID, private when it matches. doBusiness creates only the presenter for that
 * mode. Every later request, whether load-more or refresh, branches on mIsPublic to reach that
 * same presenter. Paging runs through mPage and the shared parameter map, with displayData
 * appending rows or ending paging. A RefreshCustomizedReviewsEvent clears the list and reloads
 * from page 1; EventBus registration in initView is paired with unregistration in onDestroyView.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;
import com.yc.apebusiness.event.RefreshCustomizedReviewsEvent;
import com.yc.apebusiness.mvp.contract.AuthorCustomizedReviewsContract;
import com.yc.apebusiness.mvp.contract.ShopCustomizedReviewsContract;
import com.yc.apebusiness.mvp.presenter.AuthorCustomizedReviewsPresenter;
import com.yc.apebusiness.mvp.presenter.ShopCustomizedReviewsPresenter;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.activity.ReviewsReplyActivity;
import com.yc.apebusiness.ui.adapter.AuthorCustomizedReviewsAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe :店铺定制评价列表 工作者定制评价列表
 */

public class AuthorCustomizedReviewsFragment extends BaseFragment implements AuthorCustomizedReviewsContract.View, ShopCustomizedReviewsContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private int mShopId;//shop id
    private int mPage;//加载更多参数
    private AuthorCustomizedReviewsAdapter mReviewsAdapter;
    private Map<String, Object> mParamsMap;//加载更多参数
    private AuthorCustomizedReviewsPresenter mReviewsPresenter;
    private ShopCustomizedReviewsPresenter mShopCustomizedReviewsPresenter;
    /**
     * False when the shop is the logged-in author's, and also when no arguments were given.
     */
    private boolean mIsPublic;


    public static Fragment newInstance(int shopId) {
        AuthorCustomizedReviewsFragment fragment = new AuthorCustomizedReviewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mShopId = arguments.getInt("shop_id");
            //判断是公共（店铺定制评价页）还是私有（工作者定制评价页）
            mIsPublic = (mShopId != Constants.AUTHOR_ID);
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        // The mode is passed to the adapter as well.
        mReviewsAdapter = new AuthorCustomizedReviewsAdapter(R.layout.adapter_author_customized_reviews, mIsPublic);
        mReviewsAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_status_empty_view, null));
        mRecyclerview.setAdapter(mReviewsAdapter);
    }

    @Override
    public void setListener() {
        //加载更多
        mReviewsAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            mParamsMap.put("page", mPage);
            // Only the current mode's presenter was created, so the other field is null and must
            // not be taken here.
            if (mIsPublic) {
                mShopCustomizedReviewsPresenter.getShopCustomizedReviews(mShopId, mParamsMap, false, true);
            } else {
                mReviewsPresenter.getAuthorCustomizedReviews(mShopId, mParamsMap, false, true);
            }
        }, mRecyclerview);
        mReviewsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.reply_tv://回复
                    // Reply opens the reply screen with that review's id; the customization area
                    // opens that customization's detail screen.
                    ReviewsReplyActivity.toActivity(mContext, mReviewsAdapter.getData().get(position).getCustomizedReview().getId(), false);
                    break;
                case R.id.customized_layout:
                    CustomizedDetailsActivity.toActivity(mContext, mReviewsAdapter.getData().get(position).getCustomization().getCustomized_id());
                    break;
            }
        });
    }

    /**
     * 刷新数据
     */
    @Subscribe
    public void refreshReviews(RefreshCustomizedReviewsEvent event) {
        // Can arrive at any point between initView and onDestroyView. It relies on mParamsMap and
        // the presenter that doBusiness creates.
        resetRequest();
    }

    /**
     * 重置请求
     */
    private void resetRequest() {
        // Old rows are cleared and redrawn first, so page 1 results are not appended after them.
        mReviewsAdapter.getData().clear();
        mReviewsAdapter.notifyDataSetChanged();
        // Resets paging so later load-mores count up from page 2 again.
        mPage = 1;
        mParamsMap.put("page", mPage);
        if (mIsPublic) {
            // Uses the same call form as the first load in doBusiness, not the load-more form with
            // extra flags.
            mShopCustomizedReviewsPresenter.getShopCustomizedReviews(mShopId, mParamsMap, true);
        } else {
            mReviewsPresenter.getAuthorCustomizedReviews(mShopId, mParamsMap, true);
        }
    }

    @Override
    public void doBusiness() {
        mPage = 1;
        mParamsMap = new HashMap<>();
        // Size 15 stays in the map for every later page.
        mParamsMap.put("size", 15);
        mParamsMap.put("page", mPage);
        if (mIsPublic) {
            mShopCustomizedReviewsPresenter = new ShopCustomizedReviewsPresenter();
            mShopCustomizedReviewsPresenter.attachView(this);
            //获取店铺定制评价列表
            mShopCustomizedReviewsPresenter.getShopCustomizedReviews(mShopId, mParamsMap, true);
        } else {
            mReviewsPresenter = new AuthorCustomizedReviewsPresenter();
            mReviewsPresenter.attachView(this);
            //获取工作者定制评价列表
            mReviewsPresenter.getAuthorCustomizedReviews(mShopId, mParamsMap, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only one presenter exists, so each is null-checked before detaching.
        if (mReviewsPresenter != null) {
            mReviewsPresenter.detachView();
        }
        if (mShopCustomizedReviewsPresenter != null) {
            mShopCustomizedReviewsPresenter.detachView();
        }
        mReviewsAdapter.getData().clear();
        // Pairs with register in initView; without it the bus would keep delivering refresh events
        // to this fragment.
        EventBus.getDefault().unregister(this);
    }

    //显示数据
    @Override
    public void displayData(AuthorCustomizedReviews reviews) {
        switch (reviews.getCode()) {
            case 0:
                AuthorCustomizedReviews.DataBean dataBean = reviews.getData();
                if (dataBean != null) {
                    // Requesting page 3 and receiving page 2 ends load-more. A matching page
                    // appends its reviews and lets load-more fire again.
                    if (dataBean.getPage() < mPage) {
                        mReviewsAdapter.loadMoreEnd();
                    } else {
                        mReviewsAdapter.addData(dataBean.getReviews());
                        mReviewsAdapter.loadMoreComplete();
                    }
                }
                break;
            case 1006:
                //空数据
                mReviewsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the listener's increment so the retry asks for the same page.
        mPage--;
        mReviewsAdapter.loadMoreFail();
    }

    //加载进度
    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    //隐藏进度
    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    //请求失败
    @Override
    public void error(String value) {
        // Replaces the list with the status view's error state; the message in value is not shown.
        mStatusView.showError();
    }
}
