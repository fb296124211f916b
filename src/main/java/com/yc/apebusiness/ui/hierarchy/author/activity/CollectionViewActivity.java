/*
 * Shows the products in one knowledge collection as a paged, drag-sortable list. requestData
 * builds the shared query map (page and size) and asks the presenter for the first page. Further
 * pages come back through product, and a full reload through productRefresh. For the owner's own
 * collection, dragging a row sends its new position through collectionSort, and a long press leads
 * through two dialogs to deleteProduct, whose outcome arrives in deleteResult. The add button
 * opens the add-child screen, and a new intent to this activity reloads from page 1.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.data.body.CollectionSortBody;
import com.yc.apebusiness.ui.activity.CollectionAddChildActivity;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.author.adapter.CollectionProductAdapter;
import com.yc.apebusiness.ui.hierarchy.author.contract.CollectionViewContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.CollectionViewPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 类注释：知识合集 子合集
 */
public class CollectionViewActivity extends MvpActivity<CollectionViewPresenter> implements CollectionViewContract.View {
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

    /**
     * From the "is_self" extra, false by default. It decides whether the add button shows and
     * whether a long press offers delete.
     */
    private boolean mIsSelf;
    private String mCollectionName;

    private CollectionProductAdapter mAdapter;
    /**
     * Query parameters shared by the first load, load-more, retry and refresh. It is created in
     * requestData, and the listeners read it only when they fire.
     */
    private Map<String, Object> mMap;
    /**
     * Last page requested, starting at 1. Load-more raises it before the request, and loadMoreFail
     * lowers it again.
     */
    private int mPage;
    private int mCollectionId;
    /**
     * Row chosen by the latest long press, read by the confirmation dialog.
     */
    private int mPosition;
    /**
     * Position of the product whose delete was confirmed; deleteResult removes it.
     */
    private int mDeletePosition;


    /**
     * 跳转至知识合集子集
     *
     * @param context        mActivity
     * @param collectionName 合集名称
     * @param id             合集id
     * @param isSelf         是否是自己的收藏集
     */
    public static void toActivity(Context context, String collectionName, int id, boolean isSelf) {
        Intent intent = new Intent(context, CollectionViewActivity.class);
        intent.putExtra("collection_name", collectionName);
        intent.putExtra("collection_id", id);
        intent.putExtra("is_self", isSelf);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCollectionId = getIntent().getIntExtra("collection_id", 0);
        mCollectionName = getIntent().getStringExtra("collection_name");
        mIsSelf = getIntent().getBooleanExtra("is_self", false);

        // A missing collection name falls back to the product_collection_child string for the
        // title.
        mTitleTv.setText(mCollectionName == null ?
                getResources().getString(R.string.product_collection_child) :
                mCollectionName);
        mAddIv.setVisibility(mIsSelf ? View.VISIBLE : View.GONE);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerview.addItemDecoration(CommonUtil.getItemDecoration(mActivity));
        // The adapter starts with no data; rows arrive through product or productRefresh.
        mAdapter = new CollectionProductAdapter(R.layout.adapter_collection_product, null);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        // Drag support is wired through ItemTouchHelper, and enableDragItem makes only the drag_iv
        // handle start a drag.
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerview);
        mAdapter.enableDragItem(helper, R.id.drag_iv, true);
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            // The product is captured when the drag starts, because by the end its row has moved.
            Products.DataBean.ProductsBean mBean;
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                mBean = mAdapter.getData().get(pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Sends the dragged product's id with its final position. Dragging the fifth row
                // to the top sends that product's id with position 0.
                mPresenter.collectionSort(mCollectionId, mBean.getProduct_id(), new CollectionSortBody(pos));

            }
        });

        mAddIv.setOnClickListener(v -> CollectionAddChildActivity.toActivity(mActivity, mCollectionId, mCollectionName));
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request. With mPage at 1, the next scroll asks for
            // page 2.
            mMap.put("page", ++mPage);
            mPresenter.getMoreProduct(mCollectionId, mMap);
        }, mRecyclerview);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Products.DataBean.ProductsBean bean = mAdapter.getData().get(position);
            ProductDetailActivity.toActivity(mActivity, bean.getProduct_id());

        });

        // Tapping a child view such as the drag handle only shows a hint that a long press drags
        // to sort.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> ToastUtil.showToast(mActivity, "长按拖动排序"));
        if (mIsSelf) {
            String[] strings = {"删除"};
            mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                // The position is remembered for the confirmation dialog, which keeps it for
                // deleteResult.
                mPosition = position;
                new AlertDialog.Builder(mActivity)
                        .setItems(strings, (dialog, which) -> {
                            if (which == 0) {
                                deleteProduct();
                            }
                            dialog.dismiss();
                        }).show();
                return true;
            });
        }

        // Retry re-requests with the current map, and so with whatever page it last held.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getProduct(mCollectionId, mMap));

    }

    private void deleteProduct() {
        new TipDialog(mActivity)
                .setMsg("确定要将知识产品从合集中删除吗？知识产品不会被删除")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        // The product is read at the remembered row, and that row is copied to
                        // mDeletePosition before the request is sent.
                        Products.DataBean.ProductsBean bean = mAdapter.getData().get(mPosition);
                        mDeletePosition = mPosition;
                        mPresenter.deleteProduct(mCollectionId, bean.getProduct_id(), new AuthorId(Constants.AUTHOR_ID));
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resets to page 1 and reloads the whole list, so the new data is handled by
        // productRefresh instead of being appended.
        mMap.put("page", mPage = 1);
        mPresenter.refreshProduct(mCollectionId, mMap);
    }

    @Override
    protected CollectionViewPresenter createPresenter() {
        return new CollectionViewPresenter();
    }

    @Override
    protected void requestData() {
        mMap = new HashMap<>();
        mMap.put("page", mPage = 1);
        mMap.put("size", 15);
        // Hands the status view to the base class field before the first request, so the base
        // class can show the loading and error states.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mPresenter.getProduct(mCollectionId, mMap);
    }

    @Override
    public void product(Products bean) {
        Products.DataBean data = bean.getData();
        if (data != null) {
            // When the response's page value is below the one requested, no more pages exist and
            // loading ends. For example, asking for 3 and getting 2 back ends it. Otherwise the
            // rows are appended.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getProducts());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void productRefresh(Products bean) {
        Products.DataBean data = bean.getData();
        if (data != null) {
            mAdapter.setNewData(data.getProducts());
            // Jumps back to the top after the list is replaced, because the old scroll position no
            // longer matches the new rows.
            mRecyclerview.scrollToPosition(0);
            // 0: content status
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment from load-more, so the next attempt asks for the same page again. A
        // failed page 2 leaves mPage at 1.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void sortResult(Response response) {

    }

    @Override
    public void deleteResult(Response response) {
        // 203 means the delete succeeded, and only then is the confirmed row removed from the
        // list.
        if (response.getCode() == 203) {
            ToastUtil.showToast(mActivity, "删除成功");
            mAdapter.remove(mDeletePosition);
        } else {
            ToastUtil.showToast(mActivity, "删除失败");
        }
    }
}
