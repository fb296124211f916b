/*
 * Lists the author's knowledge collections in a paged RecyclerView and lets the user open, edit,
 * delete or, in select mode, pick one. doBusiness builds one request map (size 15, page from
 * mPage) and asks ShopProductCollectionPresenter for page 1. displayData appends each page, the
 * load-more listener bumps mPage for the next one, and loadMoreFail rolls it back. A long press
 * stores the row in mPosition, and a confirmed delete goes through CollectionDeletePresenter,
 * whose deleteResult removes that row. When started with the "select" extra set, a tap returns the
 * chosen collection to the caller instead of opening it.
 */
package com.yc.apebusiness.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.mvp.contract.CollectionDeleteContract;
import com.yc.apebusiness.mvp.contract.ShopProductCollectionContract;
import com.yc.apebusiness.mvp.presenter.CollectionDeletePresenter;
import com.yc.apebusiness.mvp.presenter.ShopProductCollectionPresenter;
import com.yc.apebusiness.ui.adapter.CollectionAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.yc.apebusiness.ui.hierarchy.author.activity.CollectionViewActivity;

/**
 * <p>名称：CollectionActivity.java</p>
 * <p>描述：知识合集列表</p>
 */
public class CollectionActivity extends BaseActivity
        implements ShopProductCollectionContract.View, CollectionDeleteContract.View {

    /**
     * 返回
     */
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    /**
     * 添加合集
     */
    @BindView(R.id.add_iv)
    ImageView mAddIv;
    /**
     * 知识合集列表
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * 状态view
     */
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * 知识合集
     */
    private ShopProductCollectionPresenter mCollectionPresenter;

    /**
     * 删除合集
     */
    private CollectionDeletePresenter mDeletePresenter;

    /**
     * adapter
     */
    private CollectionAdapter mCollectionAdapter;

    /**
     * adapter 数据
     */
    private List<ProductCollection.DataBean.CollectionsBean> mCollectionsBeanList;

    /**
     * 网络请求 map 参数
     */
    private Map<String, Object> mParamsMap;

    /**
     * page
     */
    private int mPage;

    /**
     * 是否为选择模式
     */
    private boolean mSelect;
    /**
     * Blocking dialog shown by deleteProgress while a delete runs; deleteResult and error dismiss
     * it.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * 删除的合集 position
     */
    private int mPosition;
    /**
     * Position of the collection whose delete was confirmed; deleteResult removes it.
     */
    private int mDeletePosition;

    /**
     * Opens the list for a result with request code 2003; isRequest becomes the "select" extra
     * that initView reads into mSelect, so the caller can get a picked collection back in
     * onActivityResult.
     */
    public static void toActivity(Activity activity, boolean isRequest) {
        Intent intent = new Intent(activity, CollectionActivity.class);
        intent.putExtra("select", isRequest);
        activity.startActivityForResult(intent, 2003);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This list is handed to the adapter as its data, and the click handlers index into it by
        // adapter position.
        mCollectionsBeanList = new ArrayList<>();

        //recyclerview
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(CommonUtil.getItemDecoration(mContext));
        mCollectionAdapter = new CollectionAdapter(R.layout.item_author_collection, mCollectionsBeanList);
        mCollectionAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_status_empty_view, null));
        mRecyclerview.setAdapter(mCollectionAdapter);

        mLoadingDialog = new LoadingDialog(mContext);

        Intent intent = getIntent();
        // Defaults to false, so a launch without the extra opens the normal browse mode.
        mSelect = intent.getBooleanExtra("select", false);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> onBackPressed());

        //上拉加载
        mCollectionAdapter.setOnLoadMoreListener(() -> {
            // mPage already holds the next page number while this request runs; displayData
            // compares the reply against it, and loadMoreFail undoes the increment.
            mParamsMap.put("page", ++mPage);
            mCollectionPresenter.getShopProductCollection(Constants.AUTHOR_ID, mParamsMap, false, true);
        }, mRecyclerview);

        //item点击
        mCollectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductCollection.DataBean.CollectionsBean collectionsBean = mCollectionsBeanList.get(position);
            // In select mode the tapped collection goes back to the caller under "collection_key"
            // and the list closes; otherwise its detail screen opens with its name and id.
            if (mSelect) {
                Intent intent = new Intent();
                intent.putExtra("collection_key", collectionsBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                CollectionViewActivity.toActivity(mContext, collectionsBean.getCollection_name(),
                        collectionsBean.getId(), true);
            }
        });

        //item长按
        String[] options = new String[]{"删除", "编辑"};
        mCollectionAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Remembered for the delete confirmation, which runs later from another dialog and has
            // no position of its own.
            mPosition = position;
            new AlertDialog.Builder(mContext)
                    .setItems(options, (dialog, which) -> {
                        // which is the index into options: 0 asks to delete, 1 opens the editor
                        // with this row's data.
                        switch (which) {
                            case 0:
                                deleteCollection();
                                break;

                            case 1:
                                CollectionAddActivity.toActivity(mContext, mCollectionsBeanList.get(position));
                                break;

                            default:
                                break;
                        }

                        dialog.dismiss();
                    })
                    .show();
            // Returning true marks the long press as handled.
            return true;
        });

        // The editor runs in add mode whenever it gets no collection_bean extra.
        mAddIv.setOnClickListener(v -> toActivity(CollectionAddActivity.class));
    }

    private void deleteCollection() {
        new TipDialog(mContext)
                .setMsg("确定要删除该合集吗？合集内的知识产品不会被清空")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        // Deletes by the id of the row at mPosition. deleteResult later removes
                        // that same index from the adapter, kept now in mDeletePosition.
                        mDeletePosition = mPosition;
                        mDeletePresenter.deleteCollection(mCollectionsBeanList.get(mPosition).getId(),
                                new AuthorId(Constants.AUTHOR_ID));
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        resetRequest();
    }

    /**
     * Empties the shown rows and reloads from page 1 with the same size, so the list is rebuilt
     * rather than appended to, and load-more restarts from page 2.
     */
    private void resetRequest() {
        mCollectionAdapter.getData().clear();
        mCollectionAdapter.notifyDataSetChanged();
        mPage = 1;
        mParamsMap.put("page", mPage);
        mCollectionPresenter.getShopProductCollection(Constants.AUTHOR_ID, mParamsMap, true);
    }

    @Override
    protected void doBusiness() {
        // mPage and mParamsMap are created here and then shared by the load-more listener,
        // resetRequest and loadMoreFail; every request reuses this one map and only its "page"
        // entry changes.
        mPage = 1;
        mParamsMap = new HashMap<>();
        mParamsMap.put("size", 15);
        mParamsMap.put("page", mPage);

        mCollectionPresenter = new ShopProductCollectionPresenter();
        mCollectionPresenter.attachView(this);
        mCollectionPresenter.getShopProductCollection(Constants.AUTHOR_ID, mParamsMap, true);

        mDeletePresenter = new CollectionDeletePresenter();
        mDeletePresenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        // Select mode returns RESULT_OK with an empty intent, so the caller gets no
        // "collection_key" extra when nothing was picked.
        if (mSelect) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters were attached in doBusiness and are released here.
        mCollectionPresenter.detachView();
        mDeletePresenter.detachView();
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
    public void error(String errorMsg) {
        mLoadingDialog.dismiss();
        // error is shared by list loading and deleting, so it dismisses the delete dialog too and
        // switches the status view to its error state.
        mStatusView.showError();
    }

    @Override
    public void displayData(ProductCollection collection) {
        int code = collection.getCode();
        switch (code) {
            case 0:
                ProductCollection.DataBean data = collection.getData();
                if (data != null) {
                    // A reply page lower than the requested mPage ends load-more: with mPage 3 and
                    // page 2 back, nothing is appended and loadMoreEnd is called.
                    if (data.getPage() < mPage) {
                        mCollectionAdapter.loadMoreEnd();
                    } else {
                        mCollectionAdapter.addData(data.getCollections());
                        mCollectionAdapter.loadMoreComplete();
                    }
                }

                break;

            // Code 1006 only refreshes the adapter; any other non-zero code is ignored.
            case 1006:
                mCollectionAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        // Rolls back the increment made before the request, so a retry asks for the same page:
        // mPage 2 fails, drops to 1, and the next load-more sends 2 again.
        mPage--;
        mCollectionAdapter.loadMoreFail();
    }

    @Override
    public void deleteProgress() {
        mLoadingDialog.show();
    }

    @Override
    public void deleteResult(Response response) {
        mLoadingDialog.dismiss();
        // Only code 203 counts as success; any other reply just closes the dialog and leaves the
        // row in place.
        if (response.getCode() == 203) {
            ToastUtil.showToast(mContext, "删除成功");
            mCollectionAdapter.remove(mDeletePosition);
        }
    }
}
