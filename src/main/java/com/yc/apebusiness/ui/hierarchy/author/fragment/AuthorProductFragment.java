/*
 * Shows a paged list of the author's products for one state tab, optionally filtered by a title
 * keyword. The author can open a product's detail, edit or republish it, read why it failed
 * review, or delete it. Paging works as in the order list: one shared query map, a "page" entry
 * that is reset on refresh and raised on load-more, and presenter callbacks that replace or append
 * items. A successful delete removes the item from the adapter locally instead of reloading, and
 * shows the empty state once the list runs out. An AuthorProductsRefreshEvent arriving through
 * EventBus triggers a page-1 refresh.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.AuthorProducts;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductDeleteBody;
import com.yc.apebusiness.event.AuthorProductsRefreshEvent;
import com.yc.apebusiness.ui.adapter.AuthorProductsAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorProductContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorProductPresenter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductPublishActivity;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品管理Fragment
 */

public class AuthorProductFragment extends MvpFragment<AuthorProductPresenter> implements AuthorProductContract.View{


    private static final String ARGUMENT_POSITION = "position";
    private static final String ARGUMENT_KEYWORD = "keyword";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private AuthorProductsAdapter mAdapter;
    /**
     * The item whose child view was last tapped. The delete listener reads it when the author
     * confirms, not when the dialog opens.
     */
    private AuthorProducts.DataBean.ProductsBean mBean;
    private Map<String,Object> mMap;
    /**
     * Set when a delete is confirmed. After a successful delete, this item is removed locally.
     */
    private AuthorProducts.DataBean.ProductsBean mDeleteBean;
    private int mPage;


    /**
     * 创建Fragment
     */
    public static Fragment newInstance(int position) {
        return newInstance(position,null);
    }

    public static Fragment newInstance(int position,String keyword) {
        Fragment fragment = new AuthorProductFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_POSITION, position);
        args.putString(ARGUMENT_KEYWORD,keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Without arguments the position stays 0, so the query uses state 1 and no title filter.
        String keyword = null;
        int position = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString(ARGUMENT_KEYWORD);
            position = arguments.getInt(ARGUMENT_POSITION);
        }
        mAdapter = new AuthorProductsAdapter(null);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext,10f));
        mRecyclerview.setAdapter(mAdapter);
        mMap = new HashMap<>();
        mMap.put("size",15);

        // A keyword is added as "title" alongside the state filter; position -1 has no special
        // meaning here.
        if (keyword != null){
            mMap.put("title",keyword);
        }

        // Positions 0, 1 and 2 send states 1, 2 and 3. Any other position sends no "state" entry.
        switch (position){
            case 0:
                mMap.put("state",1);
                break;
            case 1:
                mMap.put("state",2);
                break;
            case 2:
                mMap.put("state",3);
                break;
        }
    }

    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(()->refresh());
        mAdapter.setOnLoadMoreListener(() -> {
            mMap.put("page",++mPage);
            mPresenter.getMoreProduct(mMap);
        },mRecyclerview);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AuthorProducts.DataBean.ProductsBean bean = mAdapter.getData().get(position);
            // Only items of type 2 open the detail screen. Taps on items of other types are
            // ignored.
            if (bean.getItemType() == 2){
                ProductDetailActivity.toActivity(mContext,bean.getProduct_id());
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Stored before the switch, so the dialog uses this item.
            mBean = mAdapter.getData().get(position);
            switch (view.getId()){
                case R.id.delete_tv:
                    //删除
                    new TipDialog(mContext).setMsg("确定要删除知识产品？删除后不可撤销")
                            .setDialogListener(new ProductDeleteListener(this)).show();
                    break;
                case R.id.edit_tv:
                // Edit and republish both open the publish screen for the same product id.
                case R.id.republish_tv:
                    //编辑
                    ProductPublishActivity.toActivity(mContext,mBean.getProduct_id());
                    break;
                case R.id.post_fail_iv:
                    //查看失败原因
                    String reviewResult = mBean.getReview_result();
                    // TextUtils.isEmpty covers both null and "", so either case shows the fixed
                    // fallback message.
                    new TipDialog(mContext).setTitle(mContext.getResources().getString(R.string.failure_reason))
                            .setMsg(TextUtils.isEmpty(reviewResult) ? "请您仔细检查该产品是否符合平台要求" : reviewResult)
                            .setCancelButtonVisible(false).show();
                    break;
            }
        });
        // Retry sends the shared map to getProduct exactly as it currently stands.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getProduct(mMap));
    }

    @Subscribe
    public void refresh(AuthorProductsRefreshEvent event){
        refresh();
    }

    @Override
    protected AuthorProductPresenter createPresenter() {
        return new AuthorProductPresenter();
    }

    @Override
    protected void requestData() {
        mMultipleStatusView = mStatusView;
        // The chained assignment resets both the field and the map entry to page 1 before the
        // first request.
        mMap.put("page",mPage = 1);
        mPresenter.attachView(this);
        mPresenter.getProduct(mMap);
    }

    @Override
    public void product(AuthorProducts bean) {
        AuthorProducts.DataBean data = bean.getData();
        if (data == null){
            return;
        }
        // A page number below the one requested means there is no more data. With mPage at 2, a
        // reply reporting page 1 ends loading without appending anything.
        if (data.getPage() < mPage){
            //加载完成
            mAdapter.loadMoreEnd();
        }else {
            mAdapter.addData(data.getProducts());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void productRefresh(AuthorProducts bean) {
        AuthorProducts.DataBean data = bean.getData();
        if (data == null){
            return;
        }
        mAdapter.setNewData(data.getProducts());
        if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT){
            mStatusView.showContent();
        }
    }

    @Override
    public void loadMoreFail() {
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void deleteResult(Response response) {
        // Code 202 means success. The item is located with indexOf; if a refresh has already
        // replaced it, the index is -1 and nothing is removed.
        if (response.getCode() == 202){
            ToastUtil.showToast(mContext,"删除成功");
            int index = mAdapter.getData().indexOf(mDeleteBean);
            if (index >= 0) {
                mAdapter.remove(index);
            }
            // After the last item is removed, the empty status is shown instead of an empty list.
            if (mAdapter.getData().isEmpty()){
                mStatusView.showEmpty();
            }
        }else {
            // Any failure shows a fixed message rather than the server's.
            ToastUtil.showToast(mContext,"删除失败");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in setListener.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新
     */
    private void refresh(){
        mMap.put("page",mPage = 1);
        mPresenter.refreshProduct(mMap);

    }

    static class ProductDeleteListener implements TipDialog.DialogListener {

        final AuthorProductFragment fragment;

        ProductDeleteListener(AuthorProductFragment fragment) {
            this.fragment = fragment;
        }

        public void onSure() {
            ProductDeleteBody body = new ProductDeleteBody();
            // The delete request is sent as a body with enable set to false for the product id.
            body.setEnable(false);
            // mBean is copied into mDeleteBean before the request is sent, so tapping another item
            // before the reply arrives does not change which item deleteResult removes.
            this.fragment.mDeleteBean = this.fragment.mBean;
            this.fragment.mPresenter.deleteProduct(this.fragment.mBean.getProduct_id(), body);
        }

        public void onCancel() {
        }
    }
}
