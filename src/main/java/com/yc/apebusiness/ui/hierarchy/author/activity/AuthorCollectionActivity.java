/*
 * Shows the author's collections in a paged list with load-more, and lets the user open, add, edit
 * or delete them. requestData builds the shared query map (15 items, page 1), attaches the view
 * and asks the presenter for the first page. Results come back through collection,
 * collectionRefresh, loadMoreFail and deleteResult. mPage and the map's "page" entry are always
 * changed together, so each request sends the counter's current value. A long press records a
 * position; the delete confirmation reads it and stores the item, and deleteResult later removes
 * that item.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.ui.adapter.CollectionAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorCollectionContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorCollectionPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 作者合集页面
 *
 */

public class AuthorCollectionActivity extends MvpActivity<AuthorCollectionPresenter> implements AuthorCollectionContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.add_iv)
    ImageView mAddIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * Adapter created with no data. Every list change goes through it: append, replace and remove.
     */
    private CollectionAdapter mAdapter;

    /**
     * Query parameters shared by every list request. They hold "size" and "page" and exist only
     * after requestData has run.
     */
    private Map<String, Object> mMap;

    /**
     * Page counter that mirrors the map's "page" entry.
     */
    private int mPage;

    /**
     * Adapter position of the last long-pressed item. The delete confirmation reads it.
     */
    private int mPosition;

    /**
     * Item whose delete was confirmed. deleteResult uses it to find the item to remove.
     */
    private ProductCollection.DataBean.CollectionsBean mDeleteBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(CommonUtil.getItemDecoration(mActivity));

        // The null data list means the adapter starts empty until the first result arrives.
        mAdapter = new CollectionAdapter(R.layout.adapter_author_collection, null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());

        mAdapter.setOnLoadMoreListener(() -> {
            // Pre-increment: after page 1 the next request asks for page 2. A failed request
            // steps the counter back, so a retry asks for the same page.
            mMap.put("page", ++mPage);
            mPresenter.getMoreCollection(Constants.AUTHOR_ID, mMap);
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the tapped collection, passing its name and id.
            ProductCollection.DataBean.CollectionsBean bean = mAdapter.getData().get(position);
            CollectionViewActivity.toActivity(mActivity, bean.getCollection_name(), bean.getId(), true);
        });

        // The dialog's index 0 means delete and index 1 means edit, matching the switch below.
        String[] items = {"删除", "编辑"};
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Kept so the delete confirmation can find the same item.
            mPosition = position;
            new AlertDialog.Builder(mActivity)
                    .setItems(items, (dialogInterface, index) -> {
                        switch (index) {
                            case 0:
                                deleteCollection();
                                break;

                            case 1:
                                // Passing the bean opens the add screen in edit mode for this
                                // item.
                                AuthorCollectionAddActivity.toActivity(mActivity, mAdapter.getData().get(position));
                                break;

                            default:
                                break;
                        }
                        dialogInterface.dismiss();
                    })
                    .show();
            return true;
        });

        // Started with no collection bean, so the add screen opens in create mode.
        mAddIv.setOnClickListener(view -> toActivity(AuthorCollectionAddActivity.class));

        // Retries the first fetch with the map as it currently stands.
        mStatusView.setOnRetryClickListener(view -> mPresenter.getCollection(Constants.AUTHOR_ID, mMap));
    }

    @Override
    protected AuthorCollectionPresenter createPresenter() {
        return new AuthorCollectionPresenter();
    }

    @Override
    protected void requestData() {
        // Set before the first request is made.
        mMultipleStatusView = mStatusView;

        mMap = new HashMap<>();
        // Each page asks for 15 items.
        mMap.put("size", 15);
        mPage = 1;
        mMap.put("page", 1);

        mPresenter.attachView(this);
        mPresenter.getCollection(Constants.AUTHOR_ID, mMap);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance gets a new intent, such as the add screen returning here after
        // a save, the list reloads from page 1.
        refresh();
    }

    @Override
    public void collection(ProductCollection bean) {
        ProductCollection.DataBean dataBean = bean.getData();
        if(dataBean != null){
            // If the response's page is below the requested page, for example page 2 while mPage
            // is 3, load-more is marked as ended and nothing is appended. Otherwise the items are
            // appended and load-more is reopened. Null data changes nothing.
            if(dataBean.getPage() < mPage){
                mAdapter.loadMoreEnd();
            }else {
                mAdapter.addData(dataBean.getCollections());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void collectionRefresh(ProductCollection bean) {
        ProductCollection.DataBean dataBean = bean.getData();
        if(dataBean != null){
            // Replaces the whole list rather than appending, because a refresh starts again from
            // page 1.
            mAdapter.setNewData(dataBean.getCollections());

            // Switches to content only when another state, such as empty or error, is showing.
            if(mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT){
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Keeps the map in step with the counter after stepping back.
        mPage--;
        mMap.put("page", mPage);
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void deleteResult(Response response) {
        // Only code 203 counts as a successful delete. Any other code shows the server's message,
        // and the list is left as it is.
        if(response.getCode() == 203){
            ToastUtil.showToast(mActivity, "删除成功");
            // When the deleted collection has an image, its small-file URL is deleted from
            // storage.
            ProductCollection.DataBean.CollectionsBean.ImageBean imageBean = mDeleteBean.getImages();
            if(imageBean != null){
                OssManager.getInstance().deleteFile(imageBean.getSmall_file_url());
            }
            // Looks the item up again instead of trusting mPosition, because the list may have
            // changed since the press. If the item is gone, indexOf gives -1 and nothing is
            // removed.
            int index = mAdapter.getData().indexOf(mDeleteBean);
            if (index >= 0) {
                mAdapter.remove(index);
            }

            // If removing the last item leaves the list empty, the empty state is shown.
            if (mAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }
        }else {
            ToastUtil.showToast(mActivity, response.getMessage());
        }
    }

    private void deleteCollection(){
        new TipDialog(mActivity)
                .setMsg("确定要删除该合集吗？合集内的知识产品不会被清空")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        // The item is read only when the user confirms, using the position stored
                        // at the long press.
                        mDeleteBean = mAdapter.getData().get(mPosition);
                        mPresenter.deleteCollection(mDeleteBean.getId());
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    private void refresh(){
        // Resets the counter and the map together, so the next load-more asks for page 2.
        mPage = 1;
        mMap.put("page", 1);
        mPresenter.refreshCollection(Constants.AUTHOR_ID, mMap);
    }
}
