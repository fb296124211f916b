/*
 * Lists the author's orders in a paged RecyclerView, either for one status tab or for a keyword
 * search, and lets the author delete an order, change its price, copy its code or chat with the
 * buyer. initView picks the query from the "position" argument, doBusiness clears the list and
 * fetches page 1, and the load-more listener fetches later pages through the same parameter map,
 * so filters and page number carry across requests. Delete and price changes record the row in
 * mPosition before calling their presenter. The result callbacks then act on that row and post an
 * AuthorOrderRefreshEvent so that fragments for other tabs reload.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseMvpFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.OrderPriceUpdateBody;
import com.yc.apebusiness.data.body.ShopId;
import com.yc.apebusiness.event.AuthorOrderRefreshEvent;
import com.yc.apebusiness.mvp.contract.AuthorOrderContract;
import com.yc.apebusiness.mvp.contract.OrderDeleteContract;
import com.yc.apebusiness.mvp.contract.OrderSearchAuthorContract;
import com.yc.apebusiness.mvp.contract.OrderUpdatePriceContract;
import com.yc.apebusiness.mvp.presenter.AuthorOrderPresenter;
import com.yc.apebusiness.mvp.presenter.OrderDeletePresenter;
import com.yc.apebusiness.mvp.presenter.OrderSearchAuthorPresenter;
import com.yc.apebusiness.mvp.presenter.OrderUpdatePricePresenter;
import com.yc.apebusiness.ui.activity.ChatActivity;
import com.yc.apebusiness.ui.adapter.AuthorOrderAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.dialog.EditDialog;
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
 * Serves as the view for four contracts, one presenter each; initPresenter creates and attaches
 * every presenter and detachPresenter detaches them.
 */
public class AuthorOrderFragment extends BaseMvpFragment implements
        AuthorOrderContract.View, OrderUpdatePriceContract.View, OrderDeleteContract.View, OrderSearchAuthorContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * Page number, starting at 1. doBusiness resets it, load-more raises it before each
     * request, and a failed load-more steps it back.
     */
    private int mPage;
    /**
     * Query parameters shared by first-page and load-more requests: "size" is fixed at 15, "state"
     * is set once per tab in initView, and "page" is overwritten before each request.
     */
    private Map<String, Object> mParamsMap;
    private AuthorOrderAdapter mOrderAllAdapter;
    private AuthorOrderPresenter mAuthorOrderPresenter;
    private OrderSearchAuthorPresenter mOrderSearchAuthorPresenter;
    OrderUpdatePricePresenter mUpdatePricePresenter;
    /**
     * The same list object is handed to the adapter, so the adapter's addData, remove and getData
     * change or read it directly; deleteResult checks its size after a removal.
     */
    private List<ProductOrderAuthor.DataBean.OrdersBean> mOrderList;
    /**
     * Index of the row whose delete or price change was last confirmed. updateResult and
     * deleteResult act on whatever index it holds when the server answers.
     */
    private int mPosition;
    /**
     * The clicked price view and the parsed new price are stored when the price dialog is
     * confirmed, and updateResult reads them when the server answers.
     */
    private View mPriceChangeView;
    double mPriceChange;
    /**
     * Search keyword, read from the arguments only when the tab position is -1; it is null when
     * newInstance(position) was used.
     */
    private String mKeyWord;
    /**
     * Tab index from the arguments: -1 selects search, 1 to 4 add a state filter, and 0 or any
     * other value sends no state.
     */
    private int mTabPosition;
    OrderDeletePresenter mDeletePresenter;

    /**
     * Creates a tab fragment with no keyword, so the "keyword" argument is null.
     */
    public static Fragment newInstance(int position) {
        return newInstance(position, null);
    }

    /**
     * Stores tab and keyword in the arguments bundle, which initView reads back under the same
     * keys.
     */
    public static Fragment newInstance(int position, String keyWord) {
        Fragment fragment = new AuthorOrderFragment();
        Bundle mArguments = new Bundle();
        mArguments.putInt("position", position);
        mArguments.putString("keyword", keyWord);
        fragment.setArguments(mArguments);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Arguments are required here: without them the list, adapter and parameter map stay null,
        // and setListener and doBusiness use them without checks.
        if (null == arguments) return;
        mOrderList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        mOrderAllAdapter = new AuthorOrderAdapter(mOrderList);
        mRecyclerview.setAdapter(mOrderAllAdapter);
        mParamsMap = new HashMap<>();
        mParamsMap.put("size", 15);
        mTabPosition = arguments.getInt("position");
        // For example, position 2 puts "state"=20 into every request for this tab, while position
        // 0 leaves the map with only "size" and "page".
        switch (mTabPosition) {
            default:
            case 0:
                //不传状态
                break;
            case 1:
                mParamsMap.put("state", 16);
                break;
            case 2:
                mParamsMap.put("state", 20);
                break;
            case 3:
                mParamsMap.put("state", 17);
                break;
            case 4:
                mParamsMap.put("state", 18);
                break;
            case -1: //搜索
                mKeyWord = arguments.getString("keyword");
                break;
        }
    }

    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        // mPage is incremented before it is stored, so after page 1 the first load-more asks for
        // page 2; if it fails, loadMoreFail steps back so the next attempt asks for page 2 again.
        // The trailing false, true arguments differ from the first-page call in doBusiness.
        mOrderAllAdapter.setOnLoadMoreListener(() -> {
            mParamsMap.put("page", ++mPage);
            if (mTabPosition == -1)
                mOrderSearchAuthorPresenter.searchAuthorOrder(Constants.AUTHOR_ID, mKeyWord, mParamsMap, false, true);
            else
                mAuthorOrderPresenter.getAuthorOrder(Constants.AUTHOR_ID, mParamsMap, false, true);
        }, mRecyclerview);

        // position indexes mOrderList directly, which matches the adapter rows because both use
        // the same list.
        mOrderAllAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProductOrderAuthor.DataBean.OrdersBean ordersBean = mOrderList.get(position);
            switch (view.getId()) {
                case R.id.delete_tv:
                    new TipDialog(mContext).setMsg("确定要删除该订单吗？删除后不可撤销").setDialogListener(
                            new TipDialog.DialogListener() {
                                @Override
                                public void onSure() {
                                    // mPosition is written only on confirmation, so cancelling the
                                    // dialog leaves the previously recorded row unchanged.
                                    mPosition = position;
                                    mDeletePresenter.deleteOrder(ordersBean.getOrder_id(), new ShopId(ordersBean.getShop_id()));
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                    break;
                case R.id.copy_tv:
                    ClipboardUtil.clipText(mContext, ordersBean.getOrder_code());
                    break;
                case R.id.chat_tv:
                case R.id.user_head_iv:
                case R.id.user_name_tv:
                    // The buyer is a user, not a shop: the avatar and name open the chat with the buyer.
                    ChatActivity.toActivity(mContext, String.valueOf(ordersBean.getUser_id()), ordersBean.getUser_nickname(), ordersBean.getFigure_image_url());
                    break;
                case R.id.modify_price_tv:
                    // The price dialog takes decimal input; on confirm the text is parsed with
                    // Double.valueOf, for example "12.5" gives 12.5, while the raw string is what
                    // goes to the server in OrderPriceUpdateBody.
                    new EditDialog(mContext).setTitle("修改价格").setEditHint("请输入新价格（元）").setEditInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL).setPriceMode(true).setDialogListener(new EditDialog.DialogListener() {
                        @Override
                        public void onSure(String content) {
                            mPriceChange = Double.valueOf(content);
                            mPosition = position;
                            mPriceChangeView = view;
                            mUpdatePricePresenter.updateOrderPrice(ordersBean.getOrder_id(), new OrderPriceUpdateBody(content, ordersBean.getShop_id()));
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    break;
            }
        });
        // Retry reruns doBusiness, so it always restarts from page 1 with an empty list.
        mStatusView.setOnRetryClickListener(v -> doBusiness());
    }

    /**
     * EventBus also delivers this fragment's own posts to it, so events carrying this tab's
     * position are skipped because the row was already updated locally; any other tab's event
     * triggers a full reload from page 1.
     */
    @Subscribe
    public void refreshEvent(AuthorOrderRefreshEvent event) {
        if (event.getPosition() != mTabPosition) {
            doBusiness();
        }
    }

    @Override
    public void initPresenter() {
        mAuthorOrderPresenter = new AuthorOrderPresenter();
        mAuthorOrderPresenter.attachView(this);
        mOrderSearchAuthorPresenter = new OrderSearchAuthorPresenter();
        mOrderSearchAuthorPresenter.attachView(this);
        mUpdatePricePresenter = new OrderUpdatePricePresenter();
        mUpdatePricePresenter.attachView(this);
        mDeletePresenter = new OrderDeletePresenter();
        mDeletePresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // Resetting the page and clearing the shared list before requesting keeps the page counter
        // and the shown rows in step; the single true argument marks a first-page load.
        mPage = 1;
        mParamsMap.put("page", mPage);
        mOrderAllAdapter.getData().clear();
        mOrderAllAdapter.notifyDataSetChanged();
        if (mTabPosition == -1)
            mOrderSearchAuthorPresenter.searchAuthorOrder(Constants.AUTHOR_ID, mKeyWord, mParamsMap, true);
        else
            mAuthorOrderPresenter.getAuthorOrder(Constants.AUTHOR_ID, mParamsMap, true);
    }

    @Override
    public void detachPresenter() {
        // Detaches only when arguments exist, the same condition initView checks before setting
        // anything up.
        if (getArguments() != null) {
            mAuthorOrderPresenter.detachView();
            mOrderSearchAuthorPresenter.detachView();
            mUpdatePricePresenter.detachView();
            mDeletePresenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the subscription registered in setListener, so refresh events stop reaching a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void displayData(ProductOrderAuthor productOrderAuthor) {
        // Logs every response as JSON at error level under the tag "tag".
        Log.e("tag", JSON.toJSONString(productOrderAuthor));
        switch (productOrderAuthor.getCode()) {
            case 0:
                ProductOrderAuthor.DataBean data = productOrderAuthor.getData();
                if (null != data) {
                    // The page reported in the response is compared with the page requested: if it
                    // is lower, for example page 2 returned for a request of page 3, nothing is
                    // added and load-more is ended; otherwise the orders are appended and
                    // load-more is marked complete.
                    if (data.getPage() < mPage) {
                        mOrderAllAdapter.loadMoreEnd();
                    } else {
                        mOrderAllAdapter.addData(data.getOrders());
                        mOrderAllAdapter.loadMoreComplete();
                    }
                }
                // The content view is shown only when the status view is not already in
                // STATUS_CONTENT.
                if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                    mStatusView.showContent();
                }
                break;
            // Code 1006 shows the empty state; any other non-zero code is only logged and leaves
            // the status view unchanged.
            case 1006:
                mStatusView.showEmpty();
                break;
            default:
                Log.e("tag", JSON.toJSONString(productOrderAuthor));
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment made in the load-more listener so the retried request asks for the
        // same page.
        mPage--;
        mOrderAllAdapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    /**
     * The status view is switched to content by displayData rather than here.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void error(String msg) {
        mStatusView.showError();
    }

    @Override
    public void updateResult(Response response) {
        // Only code 202 counts as success: the local row takes the parsed price, the adapter
        // redraws the stored price view, and other tabs are told to reload.
        if (response.getCode() == 202) {
            //修改成功
            ToastUtil.showToast(mContext, "修改成功");
            mOrderAllAdapter.getData().get(mPosition).setChange_total_amount(mPriceChange);
            mOrderAllAdapter.changePrice(mPriceChangeView, mPosition);
            EventBus.getDefault().post(new AuthorOrderRefreshEvent(mTabPosition));
        }
    }

    @Override
    public void deleteResult(Response response) {
        // Only code 203 counts as success; removing through the adapter shrinks mOrderList too, so
        // deleting the last row makes the list empty and shows the empty state.
        if (response.getCode() == 203) {
            ToastUtil.showToast(mContext, "删除成功");
            mOrderAllAdapter.remove(mPosition);
            EventBus.getDefault().post(new AuthorOrderRefreshEvent(mTabPosition));
            if (mOrderList.isEmpty()) {
                mStatusView.showEmpty();
            }
        }
    }
}
