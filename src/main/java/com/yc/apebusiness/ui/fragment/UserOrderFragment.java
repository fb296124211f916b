/*
 * Shows the orders of the user given by Constants.UID for one tab, or for a keyword search, in a
 * paged list, and runs the actions offered on each row. initView builds the list and the shared
 * request map from the tab position, setListener wires load-more, the row buttons, retry and the
 * EventBus subscription, and doBusiness loads page 1. Both must run before doBusiness, which needs
 * the map and the adapter. Results come back through the four view callbacks: displayData fills
 * the list, while cancelResult and deleteResult update it and post a UserOrderRefreshEvent so the
 * other tabs reload.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseMvpFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserId;
import com.yc.apebusiness.event.UserOrderRefreshEvent;
import com.yc.apebusiness.mvp.contract.OrderCancelContract;
import com.yc.apebusiness.mvp.contract.OrderDeleteContract;
import com.yc.apebusiness.mvp.contract.OrderSearchUserContract;
import com.yc.apebusiness.mvp.contract.UserOrderContract;
import com.yc.apebusiness.mvp.presenter.OrderCancelPresenter;
import com.yc.apebusiness.mvp.presenter.OrderDeletePresenter;
import com.yc.apebusiness.mvp.presenter.OrderSearchUserPresenter;
import com.yc.apebusiness.mvp.presenter.UserOrderPresenter;
import com.yc.apebusiness.ui.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.activity.ChatActivity;
import com.yc.apebusiness.ui.activity.OrderPayActivity;
import com.yc.apebusiness.ui.adapter.UserOrderAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.utils.ClipboardUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description     : 用户订单 Fragment
 */
public class UserOrderFragment extends BaseMvpFragment implements UserOrderContract.View, OrderCancelContract.View, OrderDeleteContract.View, OrderSearchUserContract.View {
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    /**
     * Page number last requested; it is written into mParamsMap before each load and compared with
     * the server's page in displayData.
     */
    private int mPage;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private UserOrderPresenter mUserOrderPresenter;
    private List<ProductOrderUser.DataBean.OrdersBean> mOrderList;
    private UserOrderAdapter mUserOrderAdapter;
    /**
     * Query parameters shared by the list and search presenters: size is fixed at 15, page changes
     * with each request, and state is set once per tab in initView.
     */
    private Map<String, Object> mParamsMap;
    OrderCancelPresenter mCancelPresenter;
    OrderDeletePresenter mDeletePresenter;
    /**
     * Values 1 to 4 pick an order state filter and -1 means keyword search; any other value
     * requests orders with no state key.
     */
    private int mTabPosition;
    private OrderSearchUserPresenter mSearchUserPresenter;

    public static Fragment newInstance(int position) {
        return newInstance(position, null);
    }

    /**
     * The keyword is only read back when position is -1.
     */
    public static Fragment newInstance(int position, String keyword) {
        Fragment fragment = new UserOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the list, adapter and map are never created.
        if (arguments == null) return;

        mOrderList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        mUserOrderAdapter = new UserOrderAdapter(mOrderList);
        mRecyclerview.setAdapter(mUserOrderAdapter);

        mParamsMap = new HashMap<>();
        mParamsMap.put("size", 15);


        mTabPosition = arguments.getInt("position");
        // Each case writes a different state value into the shared map, while the search case
        // leaves state out and stores the keyword for later requests.
        switch (mTabPosition) {
            case 1://待支付
                mParamsMap.put("state", 16);
                break;
            case 2://待接单
                mParamsMap.put("state", 20);
                break;
            case 3://待定制
                mParamsMap.put("state", 17);
                break;
            case 4://待确认
                mParamsMap.put("state", 18);
                break;
            case -1://搜索
                mKeyword = arguments.getString("keyword");
                break;
        }
    }

    @Override
    public void setListener() {
        EventBus.getDefault().register(this);

        mUserOrderAdapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request. doBusiness resets it to 1, and a failed
            // load-more steps it back.
            mParamsMap.put("page", ++mPage);
            if (mTabPosition == -1) {
                mSearchUserPresenter.searchUserOrder(Constants.UID, mKeyword, mParamsMap, false, true);
            } else {
                mUserOrderPresenter.getUserOrder(Constants.UID, mParamsMap, false, true);
            }
        }, mRecyclerview);

        // The order is taken from mOrderList at tap time and captured by the dialog callbacks, so
        // confirming later still acts on that order.
        mUserOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProductOrderUser.DataBean.OrdersBean ordersBean = mOrderList.get(position);
            // The row confirmed for deletion is kept for deleteResult.
            switch (view.getId()) {
                case R.id.chat_tv:
                    ChatActivity.toActivity(mContext, String.valueOf(ordersBean.getAuthor_user_id()),
                            ordersBean.getShop_name(), ordersBean.getShop_logo_image());
                    break;
                case R.id.cancel_tv://取消订单
                    new TipDialog(mContext)
                            .setMsg("确定要取消该订单吗？")
                            .setDialogListener(new TipDialog.DialogListener() {
                                @Override
                                public void onSure() {
                                    // On success cancelResult reloads this tab from page 1 rather
                                    // than editing the row.
                                    mCancelPresenter.orderCancel(ordersBean.getOrder_id(), Constants.UID);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                    break;
                case R.id.delete_tv://删除订单
                    new TipDialog(mContext)
                            .setMsg("确定要删除该订单吗？删除后不可撤销")
                            .setDialogListener(new TipDialog.DialogListener() {
                                @Override
                                public void onSure() {
                                    mPosition = position;
                                    mDeletePresenter.deleteOrder(ordersBean.getOrder_id(), new UserId(Constants.UID));
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                    break;
                case R.id.payment_tv://立即支付
                    // The payment screen takes a list of order beans, so a one-order list is built
                    // from this row's fields.
                    OrderPostResponse.DataBean.OrdersBean newOrderBean = new OrderPostResponse.DataBean.OrdersBean();
                    newOrderBean.setAuthor_id(ordersBean.getShop_id());
                    newOrderBean.setOrder_id(ordersBean.getOrder_id());
                    newOrderBean.setOrder_code(ordersBean.getOrder_code());
                    // A non-zero changed amount wins over the original: a total of 100 changed to
                    // 80 pays 80, and a change of 0 pays 100.
                    newOrderBean.setTotal_amount(ordersBean.getChange_total_amount() != 0 ? ordersBean.getChange_total_amount() : ordersBean.getTotal_amount());

                    ArrayList<OrderPostResponse.DataBean.OrdersBean> orders = new ArrayList<>();
                    orders.add(newOrderBean);
                    OrderPayActivity.toActivity(mContext, orders, 1);
                    break;
                case R.id.shop_name_tv://跳转到店铺
                // The shop name and the shop logo both open the author home page for the shop id.
                case R.id.shop_head_iv:
                    AuthorHomeActivity.toActivity(mContext, ordersBean.getShop_id());
                    break;
                case R.id.copy_tv:
                    ClipboardUtil.clipText(mContext, ordersBean.getOrder_code());
                    break;
            }
        });

        // Retry repeats the first-page load after error() has shown the error view.
        mStatusView.setOnRetryClickListener(v -> doBusiness());
    }

    private int mPosition;
    private String mKeyword;

    /**
     * A tab ignores events carrying its own position, since cancelResult has already reloaded it
     * and deleteResult has already removed the row; every tab with a different position reloads
     * from page 1.
     */
    @Subscribe
    public void refreshEvent(UserOrderRefreshEvent event) {
        if (event.getPosition() != mTabPosition) doBusiness();
    }

    @Override
    public void initPresenter() {
        mUserOrderPresenter = new UserOrderPresenter();
        mUserOrderPresenter.attachView(this);

        mSearchUserPresenter = new OrderSearchUserPresenter();
        mSearchUserPresenter.attachView(this);

        mCancelPresenter = new OrderCancelPresenter();
        mCancelPresenter.attachView(this);

        mDeletePresenter = new OrderDeletePresenter();
        mDeletePresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // Resetting the page and emptying the list first means the reply is appended to an empty
        // list, so paging starts over.
        mPage = 1;
        mParamsMap.put("page", mPage);
        mUserOrderAdapter.getData().clear();
        mUserOrderAdapter.notifyDataSetChanged();
        // A search tab asks the search presenter with mKeyword, and every other tab asks the list
        // presenter.
        if (mTabPosition == -1) {
            mSearchUserPresenter.searchUserOrder(Constants.UID, mKeyword, mParamsMap, true);
        } else {
            mUserOrderPresenter.getUserOrder(Constants.UID, mParamsMap, true);
        }
    }

    @Override
    public void detachPresenter() {
        if (getArguments() == null) return;
        mUserOrderPresenter.detachView();
        mSearchUserPresenter.detachView();
        mCancelPresenter.detachView();
        mDeletePresenter.detachView();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in setListener, so refresh events stop arriving once the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    /**
     * Left empty because displayData, error and the empty view replace the loading view
     * themselves.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void error(String msg) {
        mStatusView.showError();
    }

    @Override
    public void displayData(ProductOrderUser productOrderUser) {
        // Code 0 carries data and 1006 switches to the empty view; any other code is only logged
        // as JSON and leaves the current view as it is.
        switch (productOrderUser.getCode()) {
            case 0://查询成功
                ProductOrderUser.DataBean data = productOrderUser.getData();
                if (data != null) {
                    // A server page lower than the one requested means there is nothing more: with
                    // mPage 3 and a reply of page 2, the footer shows the end and no rows are
                    // added.
                    if (data.getPage() < mPage) {
                        mUserOrderAdapter.loadMoreEnd();
                    } else {
                        List<ProductOrderUser.DataBean.OrdersBean> list = data.getOrders();
                        mUserOrderAdapter.addData(list);

                        mUserOrderAdapter.loadMoreComplete();
                    }
                }

                // The first successful reply replaces the loading view with content even when data
                // is null, and later pages leave the view as it is.
                if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                    mStatusView.showContent();
                }
                break;
            case 1006:
                mStatusView.showEmpty();
                break;
            default:
                Log.e("tag", JSON.toJSONString(productOrderUser));
                break;
        }
    }

    @Override
    public void cancelResult(Response productIssueResult) {
        // Only code 202 counts as success; the reload and the event make this tab and the others
        // show the new state.
        if (productIssueResult.getCode() == 202) {
            ToastUtil.showToast(mContext, "订单已取消");
            doBusiness();
            EventBus.getDefault().post(new UserOrderRefreshEvent(mTabPosition));
        } else {
            ToastUtil.showToast(mContext, "取消失败");
        }
    }

    @Override
    public void deleteResult(Response response) {
        if (response.getCode() == 203) {
            ToastUtil.showToast(mContext, "删除成功");

            // Removes the row stored when the delete dialog was confirmed; codes other than 203
            // leave the list and the view untouched.
            mUserOrderAdapter.remove(mPosition);
            EventBus.getDefault().post(new UserOrderRefreshEvent(mTabPosition));
            // Deleting the last row switches to the empty view.
            if (mOrderList.isEmpty()) {
                mStatusView.showEmpty();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // With the page back at its old value, the next load-more asks for the same page again.
        mPage--;
        mUserOrderAdapter.loadMoreFail();
    }
}
