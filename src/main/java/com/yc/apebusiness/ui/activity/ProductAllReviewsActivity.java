/*
 * Shows every review of one product in a list that loads page by page. doBusiness reads the
 * product id, prepares page 1 with 15 reviews per page and asks the presenter for it. Later pages
 * come from the adapter's load-more callback, which raises mPage before each request. displayData
 * appends each returned page, or ends load-more when the returned page number is below the one
 * requested. loadMoreFail steps mPage back so the same page is requested again. Loading, content
 * and error states go through the status view.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.bean.ProductReviews;
import com.yc.apebusiness.mvp.contract.ProductReviewsContract;
import com.yc.apebusiness.mvp.presenter.ProductReviewsPresenter;
import com.yc.apebusiness.ui.adapter.ProductReviewsAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductAllReviewsActivity extends BaseActivity implements ProductReviewsContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * A value of 0 means no product id was passed; then no presenter is created and nothing is
     * requested.
     */
    private int mProductId;
    private ProductReviewsPresenter mProductReviewsPresenter;
    /**
     * The page most recently requested, starting at 1, kept equal to the "page" entry in
     * mParamsMap.
     */
    private int mPage;
    /**
     * One parameter map is reused for every request, and only "page" changes after the first call.
     */
    private Map<String, Object> mParamsMap;
    private List<ProductReviews.DataBean.ReviewsBean> mReviewsBeanList;
    private ProductReviewsAdapter mProductReviewsAdapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_product_all_reviews;
    }

    public static void toActivity(Context context, int productId) {
        Intent intent = new Intent(context, ProductAllReviewsActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mReviewsBeanList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext));
        mProductReviewsAdapter = new ProductReviewsAdapter(R.layout.adapter_product_reviews, mReviewsBeanList);
        // The adapter shows this layout while the list holds no reviews.
        mProductReviewsAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_empty_review, null));
        mRecyclerview.setAdapter(mProductReviewsAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mProductReviewsAdapter.setOnLoadMoreListener(() -> {
            // Pre-increments, so after page 1 the map carries page 2. A failed request is undone
            // by loadMoreFail.
            mParamsMap.put("page", ++mPage);
            mProductReviewsPresenter.getProductReviews(mProductId, mParamsMap, false, true);
        }, mRecyclerview);
    }

    @Override
    protected void doBusiness() {
        mProductId = getIntent().getIntExtra("product_id", 0);
        if (mProductId != 0) {
            mPage = 1;
            mParamsMap = new HashMap<>();
            mParamsMap.put("page", mPage);
            mParamsMap.put("size", 15);
            mProductReviewsPresenter = new ProductReviewsPresenter();
            mProductReviewsPresenter.attachView(this);
            mProductReviewsPresenter.getProductReviews(mProductId, mParamsMap, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProductReviewsPresenter != null) {
            mProductReviewsPresenter.detachView();
        }
        // Runs after the presenter is detached.
        mReviewsBeanList.clear();
        mReviewsBeanList = null;
    }

    @Override
    public void displayData(ProductReviews productReviews) {
        // Code 0 is the success path. Code 1006 only redraws the adapter with the data it already
        // holds, and any other code is ignored.
        switch (productReviews.getCode()) {
            case 0:
                // 请求商品评论成功
                ProductReviews.DataBean data = productReviews.getData();
                if (data != null) {
                    // Example: requesting page 3 and getting back page 2 means the last page was
                    // passed. Load-more then ends, and those reviews are not added again.
                    if (data.getPage() < mPage) {
                        // 没有更多了
                        mProductReviewsAdapter.loadMoreEnd();
                    } else {
                        // The title is refreshed with the total review count on every successful
                        // page.
                        mTitleTv.setText(getResources().getString(R.string.review_num, data.getReview_count()));
                        mProductReviewsAdapter.addData(data.getReviews());
                        mProductReviewsAdapter.loadMoreComplete();
                    }
                }
                break;
            case 1006:
                mProductReviewsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment from the load-more callback; for example, a failed page 3 request
        // leaves mPage at 2, so the next scroll asks for page 3 again.
        mPage--;
        mProductReviewsAdapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    @Override
    public void error(String error) {
        mStatusView.showError();
    }
}
