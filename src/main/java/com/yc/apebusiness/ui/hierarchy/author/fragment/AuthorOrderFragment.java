/*
 * Shows a paged list of an author's orders, filtered either by a tab's state or by a search
 * keyword, and lets the author delete an order, change its price, chat with the buyer or copy the
 * order code. initView builds one query map from the fragment arguments. requestData, refresh and
 * load-more all send that same map to the presenter with a "page" entry, and the presenter answers
 * through order, orderRefresh, loadMoreFail and refreshComplete. Successful deletes and price
 * changes post an AuthorOrderRefreshEvent, which this fragment receives through EventBus and
 * answers with a page-1 refresh. setListener uses the adapter and map that initView creates, so it
 * needs initView to have run first.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.OrderPriceUpdateBody;
import com.yc.apebusiness.event.AuthorOrderRefreshEvent;
import com.yc.apebusiness.ui.adapter.AuthorOrderAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.EditDialog;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorOrderContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorOrderPresenter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.ChatActivity;
import com.yc.apebusiness.utils.ClipboardUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单管理Fragment
 */

public class AuthorOrderFragment extends MvpFragment<AuthorOrderPresenter> implements AuthorOrderContract.View {

    private static final String ARGUMENT_POSITION = "position";
    private static final String ARGUMENT_KEYWORD = "keyword";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    /**
     * Chooses the state filter in initView, and is also the position carried by the refresh events
     * this fragment posts.
     */
    private int mTabPosition;
    private AuthorOrderAdapter mAdapter;
    /**
     * One mutable query map shared by every request. Its "page" entry is overwritten in place
     * rather than copied per request.
     */
    private Map<String, Object> mMap;
    /**
     * The last page requested. It is raised before each load-more and lowered again on failure, so
     * it tracks the page the list has reached.
     */
    private int mPage;

    /**
     * 创建Fragment
     */
    public static Fragment newInstance(int position) {
        // Passes a null keyword, which initView only uses when the position is -1.
        return newInstance(position, null);
    }

    public static Fragment newInstance(int position, String keyword) {
        Fragment fragment = new AuthorOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_POSITION, position);
        args.putString(ARGUMENT_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments, mTabPosition stays 0 and keyword stays null. The query then carries
        // no state or keyword filter.
        Bundle arguments = getArguments();
        String keyword = null;
        if (arguments != null) {
            mTabPosition = arguments.getInt(ARGUMENT_POSITION);
            keyword = arguments.getString(ARGUMENT_KEYWORD);
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10f));
        mAdapter = new AuthorOrderAdapter(null);
        mRecyclerview.setAdapter(mAdapter);

        mMap = new HashMap<>();
        // Each page asks for 15 orders.
        mMap.put("size", 15);

        // Position 1 sends state 16, 2 sends 20, 3 sends 17 and 4 sends 18. Position 0, or any
        // other unlisted value, adds no "state" entry. Position -1 adds a keyword instead of a
        // state.
        switch (mTabPosition) {
            case 1:
                mMap.put("state", 16);
                break;
            case 2:
                mMap.put("state", 20);
                break;
            case 3:
                mMap.put("state", 17);
                break;
            case 4:
                mMap.put("state", 18);
                break;
            case -1:
                // 搜索
                mMap.put("keyword", keyword);
                break;
        }
    }

    @Override
    public void setListener() {
        // This registration must stay paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is pre-incremented, so after page 1 the first load-more asks for page 2.
            // loadMoreFail steps it back so the next attempt repeats that page.
            mMap.put("page", ++mPage);
            mPresenter.getMoreOrder(mMap);
        }, mRecyclerview);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The order is read by position at click time, so each dialog listener holds the order
            // that was tapped.
            ProductOrderAuthor.DataBean.OrdersBean bean = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.delete_tv:
                    //删除
                    new TipDialog(mContext).setMsg("确定要删除该订单吗？删除后不可撤销")
                            .setDialogListener(new OrderDeleteListener(this, bean)).show();
                    break;
                case R.id.chat_tv:
                case R.id.user_head_iv:
                case R.id.user_name_tv:
                    //聊天 (the buyer is a user, not a shop: the avatar and name open the chat with the buyer)
                    ChatActivity.toActivity(mContext, String.valueOf(bean.getUser_id()));
                    break;
                // The entered text is passed on unchanged, together with the order's shop id, in
                // an OrderPriceUpdateBody.
                case R.id.modify_price_tv:
                    //修改价格
                    new EditDialog(mContext).setTitle("修改价格")
                            .setEditHint("请输入新价格（元）").setEditInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                            .setPriceMode(true)
                            .setDialogListener(new PriceChangeListener(this, bean)).show();
                    break;
                case R.id.copy_tv:
                    //复制单号
                    ClipboardUtil.clipText(mContext, bean.getOrder_code());
                    break;
            }
        });
        // Retry sends the shared map to getOrder exactly as it currently stands.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getOrder(mMap));
    }

    @Subscribe
    public void refreshEvent(AuthorOrderRefreshEvent event) {
        refresh();
    }

    @Override
    protected AuthorOrderPresenter createPresenter() {
        return new AuthorOrderPresenter();
    }

    @Override
    protected void requestData() {
        // The status view is handed to the base class field before the first request is made.
        mMultipleStatusView = mStatusView;
        // The chained assignment resets both the field and the map entry to page 1.
        mMap.put("page", mPage = 1);
        mPresenter.attachView(this);
        mPresenter.getOrder(mMap);
    }

    @Override
    public void order(ProductOrderAuthor bean) {
        ProductOrderAuthor.DataBean data = bean.getData();
        // A response with no data returns early, leaving the adapter's load-more state as it was.
        if (data == null) {
            return;
        }
        // A page number below the one requested means there is no more data. For example, with
        // mPage at 3, a reply reporting page 2 ends loading and appends nothing, while a reply
        // reporting page 3 appends its orders.
        if (data.getPage() < mPage) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(data.getOrders());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void orderRefresh(ProductOrderAuthor bean) {
        ProductOrderAuthor.DataBean data = bean.getData();
        if (data == null) {
            return;
        }
        // Replaces the whole list rather than appending, and switches to the content view if an
        // empty or error state was showing.
        mAdapter.setNewData(data.getOrders());
        if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
            mStatusView.showContent();
        }
    }

    @Override
    public void deleteResult(Response response) {
        // Only code 203 counts as a successful delete; any other code shows the server's message.
        if (response.getCode() == 203) {
            ToastUtil.showToast(mContext, "删除成功");
            // Rather than removing the order locally, the fragment posts a refresh event, so every
            // registered order list reloads, including this one.
            EventBus.getDefault().post(new AuthorOrderRefreshEvent(mTabPosition));
        } else {
            ToastUtil.showToast(mContext, response.getMessage());
        }
    }

    @Override
    public void changeResult(Response response) {
        // Only code 202 counts as a successful price change.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mContext, "修改成功");
            EventBus.getDefault().post(new AuthorOrderRefreshEvent(mTabPosition));
        } else {
            ToastUtil.showToast(mContext, response.getMessage());
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment made in the load-more listener.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Uses refreshOrder, so the reply arrives in orderRefresh and replaces the list instead of
        // appending to it.
        mMap.put("page", mPage = 1);
        mPresenter.refreshOrder(mMap);
    }

    /**
     * Holds the fragment and the tapped order. On confirm it deletes by order id; cancel does
     * nothing.
     */
    static class OrderDeleteListener implements TipDialog.DialogListener {

        final AuthorOrderFragment fragment;
        final ProductOrderAuthor.DataBean.OrdersBean bean;

        OrderDeleteListener(AuthorOrderFragment fragment, ProductOrderAuthor.DataBean.OrdersBean bean) {
            this.fragment = fragment;
            this.bean = bean;
        }

        public void onSure() {
            this.fragment.mPresenter.deleteOrder(this.bean.getOrder_id());
        }

        public void onCancel() {
        }
    }

    /**
     * Holds the fragment and the tapped order for the price dialog. Cancel does nothing.
     */
    static class PriceChangeListener implements EditDialog.DialogListener {

        final AuthorOrderFragment fragment;
        final ProductOrderAuthor.DataBean.OrdersBean bean;

        PriceChangeListener(AuthorOrderFragment fragment, ProductOrderAuthor.DataBean.OrdersBean bean) {
            this.fragment = fragment;
            this.bean = bean;
        }

        public void onSure(String content) {
            this.fragment.mPresenter.changePrice(this.bean.getOrder_id(), new OrderPriceUpdateBody(content, this.bean.getShop_id()));
        }

        public void onCancel() {
        }
    }
}
