/*
 * Shows the products in one collection as a paged list and, for the owner, lets a long-pressed
 * product be removed from the collection. The launch extras read in initView set the collection
 * id, the title and whether the add button shows. doBusiness resets to page 1 and starts the first
 * request through the list presenter. Load-more scrolls request the next page, and displayData
 * appends each page to the adapter. A delete goes through a confirmation dialog and then the
 * delete presenter, and deleteResult removes the row once the server reports success.
 */
package com.yc.apebusiness.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.mvp.contract.CollectionChildContract;
import com.yc.apebusiness.mvp.contract.CollectionChildDeleteContract;
import com.yc.apebusiness.mvp.presenter.CollectionChildDeletePresenter;
import com.yc.apebusiness.mvp.presenter.CollectionChildPresenter;
import com.yc.apebusiness.ui.adapter.ProductAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看合集，并向合集添加/删除知识产品
 */
public class CollectionViewActivity extends BaseActivity implements CollectionChildContract.View, CollectionChildDeleteContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.add_iv)
    ImageView mAddIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private String mCollectionName;
    /**
     * Read once in initView, falling back to 0 when the extra is missing, and used by every list,
     * add and delete request.
     */
    private int mCollectionId;
    private boolean mIsSelf;
    private LoadingDialog mLoadingDialog;
    private ProductAdapter mProductAdapter;
    private List<Products.DataBean.ProductsBean> mProductsBeanList;
    /**
     * Query parameters for the list request, holding page and size 15, rebuilt from scratch in
     * doBusiness.
     */
    private Map<String, Object> mParamsMap;
    /**
     * Page last requested: raised before each load-more request and lowered again in loadMoreFail
     * so that a failed page is retried.
     */
    private int mPage;
    private CollectionChildPresenter mChildPresenter;
    /**
     * Position of the last long-pressed row, set before the delete menu appears.
     */
    private int mPosition;
    /**
     * Position of the product whose delete was confirmed; deleteResult removes it.
     */
    private int mDeletePosition;
    private CollectionChildDeletePresenter mDeletePresenter;

    @Override
    protected int layoutId() { return R.layout.activity_collection_view; }

    /**
     * The extra keys must match the ones initView reads; missing extras fall back to id 0, a null
     * name and isSelf false.
     */
    public static void toActivity(Context mContext, String name, int collectionId, boolean isSelf) {
        Intent intent = new Intent(mContext, CollectionViewActivity.class);
        intent.putExtra("collection_name", name);
        intent.putExtra("collection_id", collectionId);
        intent.putExtra("is_self", isSelf);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(mContext);
        mCollectionId = getIntent().getIntExtra("collection_id", 0);
        mCollectionName = getIntent().getStringExtra("collection_name");
        mIsSelf = getIntent().getBooleanExtra("is_self", false);

        // A null name, as when no extra was passed, falls back to the generic collection title
        // string.
        mTitleTv.setText(mCollectionName == null ? getResources().getString(R.string.product_collection_child) : mCollectionName);
        // Only the owner's view shows the add button; for other viewers it is removed from the
        // layout.
        mAddIv.setVisibility(mIsSelf ? View.VISIBLE : View.GONE);

        mProductsBeanList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(CommonUtil.getItemDecoration(mContext));
        // Row clicks index mProductsBeanList by adapter position, which relies on this list being
        // the adapter's own data.
        mProductAdapter = new ProductAdapter(R.layout.item_product, mProductsBeanList);
        mProductAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_status_empty_view, null));
        mRecyclerview.setAdapter(mProductAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mAddIv.setOnClickListener(view -> CollectionAddChildActivity.toActivity(mContext, mCollectionId, mCollectionName));

        mProductAdapter.setOnLoadMoreListener(() -> {
            // Pre-increment: with page 1 loaded, the next scroll requests page 2 and records 2 in
            // mPage, which displayData then compares against the page the server reports.
            mParamsMap.put("page", ++mPage);
            mChildPresenter.getCollectionChild(mCollectionId,mParamsMap, false, true);   // 加载更多
        }, mRecyclerview);

        mProductAdapter.setOnItemClickListener((adapter, view, position) -> ProductDetailsActivity
                .toActivity(mContext, mProductsBeanList.get(position).getProduct_id()));

        String[] items = new String[]{"删除"};
        // Returns true so the long press is consumed and no click follows; the row position is
        // kept for the delete confirmation.
        mProductAdapter.setOnItemLongClickListener((adapter, view1, position) -> {
            mPosition = position;
            new AlertDialog.Builder(mContext)
                    .setItems(items, (dialog, which) -> {
                        switch (which){
                            case 0:     //  删除
                                deleteProduct();
                                break;
                        }
                        dialog.dismiss();
                    })
                    .show();
            return true;
        });


        mProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Repeated quick taps return early so that only one preview opens.
            if (TimeUtil.isFastClick()) return;

            Products.DataBean.ProductsBean product = mProductsBeanList.get(position);

            // Only file type codes 4, 5 and 6 open a preview; any other code is ignored.
            switch (product.getFile_type_code()) {

                case 4:     // 文档
                    PreviewArticleActivity.toActivity(mContext, product);
                    break;

                case 5:     // 音频
                    PreviewAudioActivity.toActivity(mContext, product);
                    break;

                case 6:     // 视频
                    PreviewVideoActivity.toActivity(mContext, product);
                    break;
            }
        });
    }

    /**
     * Asks for confirmation first: only onSure sends the request, for the product at mPosition,
     * and cancelling leaves the list unchanged. The message tells the user that only the link to
     * the collection is removed and the product itself is kept.
     */
    private void deleteProduct() {

        TipDialog tipDialog = new TipDialog(mContext);
        tipDialog.setMsg("确定要将知识产品从合集中删除吗？知识产品不会被删除")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        // Copies the position at confirm time so that deleteResult removes the row
                        // the request was sent for.
                        mDeletePosition = mPosition;
                        mDeletePresenter.deleteCollectionChild(mCollectionId, mProductsBeanList.get(mPosition).getProduct_id(), new AuthorId(Constants.AUTHOR_ID));
                    }

                    @Override
                    public void onCancel() { }
                })
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the whole list from page 1 when the activity receives a new intent, using the
        // collection id read in initView.
        doBusiness();
    }

    @Override
    protected void doBusiness() {
        mPage = 1;
        mParamsMap = new HashMap<>();
        mParamsMap.put("page", mPage);
        mParamsMap.put("size", 15);

        // Old presenters are detached first so that a repeated doBusiness, as from onNewIntent,
        // does not leave earlier ones attached to this view.
        if (mChildPresenter != null) mChildPresenter.detachView();
        if (mDeletePresenter != null) mDeletePresenter.detachView();
        mChildPresenter = new CollectionChildPresenter();
        mChildPresenter.attachView(this);
        // Cleared before the first-page request so the reloaded page is not appended after the
        // previous rows.
        mProductAdapter.getData().clear();
        mChildPresenter.getCollectionChild(mCollectionId, mParamsMap, true);

        mDeletePresenter = new CollectionChildDeletePresenter();
        mDeletePresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mChildPresenter.detachView();
        mDeletePresenter.detachView();

    }

    @Override
    public void displayData(Products products) {

        switch (products.getCode()) {

            case 0:    // 查询数据成功

                Products.DataBean data = products.getData();

                if (null != data) {

                    if (null != data.getProducts()) {

                        // A page number below mPage means there is nothing more to load. Example:
                        // after two scrolls mPage is 3; a response reporting page 2 ends loading
                        // more and adds no rows, while a response reporting page 3 appends its
                        // products.
                        if (data.getPage() < mPage) {

                            mProductAdapter.loadMoreEnd();
                        } else {

                            mProductAdapter.addData(data.getProducts());
                            mProductAdapter.loadMoreComplete();
                        }
                    }
                }
                break;

            case 1006:   // 没有数据
                // No rows are added; the adapter is only refreshed.
                mProductAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment from the load-more listener: a failed page 3 puts mPage back to 2,
        // so the next scroll requests page 3 again.
        mPage--;
        mProductAdapter.loadMoreFail();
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
    public void error(String msg) {
        mStatusView.showError();
    }

    @Override
    public void deleteResult(Response response) {

        // 203：从合集中删除成功
        if (response.getCode() == 203) {
            ToastUtil.showToast(mContext, "删除成功");
            // Only code 203 removes the row; any other code leaves the list as it is and shows
            // nothing.
            mProductAdapter.remove(mDeletePosition);
        }
    }

    @Override
    public void showLoadingDialog() {
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        mLoadingDialog.dismiss();
    }

}
