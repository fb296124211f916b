/*
 * Shows the user's orders for one tab as a paged, pull-to-refresh list, where the tab position
 * adds a state filter or a keyword search to one shared query map. The view setup builds the
 * adapter and that map, the listener setup wires refresh, load-more, row buttons and file
 * handlers, and the first request sends page 1; the presenter then answers through the contract
 * callbacks. The page counter and the map's "page" entry move together: reset to 1 on refresh,
 * raised on load-more and stepped back when a load fails. Cancelling or deleting an order posts a
 * refresh event that every registered instance handles, including this one. Product files are
 * reused from a local folder when already present and otherwise downloaded, then opened by file
 * type.
 */
package com.yc.apebusiness.ui.hierarchy.user.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.bean.Person;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.event.UserOrderRefreshEvent;
import com.yc.apebusiness.ui.activity.OrderPayActivity;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialogWithMsg;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.ChatActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.WordViewActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductAuthInfoActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductAuthVerifyActivity;
import com.yc.apebusiness.ui.hierarchy.user.adapter.OrderAdapter;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserOrderContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.UserOrderPresenter;
import com.yc.apebusiness.utils.ClipboardUtil;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileDownloadUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.geometerplus.android.fbreader.FBReader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserOrderFragment extends MvpFragment<UserOrderPresenter> implements UserOrderContract.View {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;


    private OrderAdapter mAdapter;
    /**
     * Last page requested. It is written into mMap under "page" each time it changes, so the
     * presenter always sees the current value.
     */
    private int mPage;
    /**
     * Query parameters sent with every order request: "size" is always 15, "page" follows mPage,
     * and one of "state" or "keyword" may be added by tab position.
     */
    private Map<String, Object> mMap;
    /**
     * Product, file type and shop id of the product whose authorisation was last tapped. They are
     * stored before the person request and read back when the person callback arrives.
     */
    private int mAuthProductId;
    private int mAuthProductType;
    private int mAuthAuthorId;
    /**
     * Tab index from the arguments, sent back in the refresh event after a cancel or delete.
     */
    private int mTabPosition;

    public static Fragment newInstance(int position) {
        return newInstance(position, null);
    }

    /**
     * The keyword is stored even when it is null, which is what the one-argument overload passes;
     * it is read only for position -1.
     */
    public static Fragment newInstance(int position, String keyword) {
        Fragment fragment = new UserOrderFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments, neither mAdapter nor mMap is created, and the listener setup and data
        // request both dereference them.
        if (arguments == null) {
            return;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new TopItemDecoration(mContext, 10));
        mAdapter = new OrderAdapter(R.layout.adapter_user_order);
        mRecyclerView.setAdapter(mAdapter);

        mMap = new HashMap<>(16);
        mMap.put("size", 15);
        mTabPosition = arguments.getInt("position");
        // Positions 1 to 4 each add a fixed state code, -1 turns the list into a keyword search,
        // and 0 or any other value sends no filter. For example, position 3 sends state 17.
        switch (mTabPosition) {
            case 1: {
                mMap.put("state", 16);
                break;
            }
            case 2: {
                mMap.put("state", 20);
                break;
            }
            case 3: {
                mMap.put("state", 17);
                break;
            }
            case 4: {
                mMap.put("state", 18);
                break;
            }
            case -1: {
                String keyword = arguments.getString("keyword");
                mMap.put("keyword", keyword);
                break;
            }
            case 0:
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        // Registration here is paired with unregistration in onDestroyView, so events are only
        // received while the view exists.
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mAdapter.setOnLoadMoreListener(() -> {
            // Pre-increment, so after page 1 the first load-more asks for page 2. If that load
            // fails, loadMoreFail steps mPage back so the next attempt asks for page 2 again.
            mMap.put("page", ++mPage);
            mPresenter.getMoreOrder(mMap);
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is looked up by adapter position at click time, so every dialog and launch
            // below acts on the order shown in that row.
            ProductOrderUser.DataBean.OrdersBean dataBean = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.middle_tv: {
                    new TipDialog(mContext)
                            .setMsg("确定要取消该订单吗？")
                            .setDialogListener(new TipDialog.DialogListener() {
                                @Override
                                public void onSure() {
                                    // Only the order id is sent. The list is updated later through
                                    // cancelResult and the refresh event, not here.
                                    mPresenter.cancelOrder(dataBean.getOrder_id());
                                }

                                @Override
                                public void onCancel() {
                                }
                            })
                            .show();
                    break;
                }
                case R.id.left_tv: {
                    ChatActivity.toActivity(mContext, String.valueOf(dataBean.getAuthor_user_id()));
                    break;
                }
                case R.id.right_tv: {
                    // The same right-hand button does different work depending on the order's
                    // state code. Codes not listed do nothing.
                    switch (dataBean.getOrder_state_code()) {
                        case 16: {
                            OrderPostResponse.DataBean.OrdersBean ordersBean = new OrderPostResponse.DataBean.OrdersBean();
                            // The pay screen's author id is filled from the order's shop id.
                            ordersBean.setAuthor_id(dataBean.getShop_id());
                            ordersBean.setOrder_id(dataBean.getOrder_id());
                            ordersBean.setOrder_code(dataBean.getOrder_code());
                            // A non-zero changed amount takes priority over the original total.
                            // With a changed amount of 0 and a total of 50, 50 is paid; with a
                            // changed amount of 45, 45 is paid.
                            ordersBean.setTotal_amount(dataBean.getChange_total_amount() != 0 ?
                                    dataBean.getChange_total_amount() : dataBean.getTotal_amount());
                            ArrayList<OrderPostResponse.DataBean.OrdersBean> list = new ArrayList<>();
                            list.add(ordersBean);
                            // The single order is wrapped in a list because the pay screen takes a
                            // list of orders.
                            OrderPayActivity.toActivity(mContext, list, 1);
                            break;
                        }
                        case 18: {
                            new TipDialog(mContext)
                                    .setMsg("确定要删除该订单吗？删除后不可撤销")
                                    .setDialogListener(new TipDialog.DialogListener() {
                                        @Override
                                        public void onSure() {
                                            mPresenter.deleteOrder(dataBean.getOrder_id());
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    })
                                    .show();
                            break;
                        }
                        case 17:
                        case 20: {
                            ChatActivity.toActivity(mContext, String.valueOf(dataBean.getAuthor_user_id()));
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                case R.id.shop_head_iv:
                case R.id.shop_name_tv: {
                    AuthorHomeActivity.toActivity(mContext, dataBean.getShop_id());
                    break;
                }
                case R.id.copy_tv: {
                    ClipboardUtil.clipText(mContext, dataBean.getOrder_code());
                    break;
                }
                default:
                    break;
            }
        });

        mAdapter.setProductItemChildListener(new OrderAdapter.ProductItemChildListener() {
            @Override
            public void file(ProductOrderUser.DataBean.OrdersBean.ProductsBean productsBean, View view) {
                String fileUrl = productsBean.getFileUrl();
                // The local name is the last path segment of the URL, before any query, so two
                // URLs ending in the same file name share one local file. With no "/", the whole
                // URL is used.
                String localFilePath = Constants.LOCAL_FILE_PATH + FileDownloadUtil.localName(fileUrl);
                // Only an existing file is opened. Otherwise the file is downloaded and the tapped
                // view relabelled, and a later tap repeats this check.
                if (new File(localFilePath).exists()) {
                    openFile(localFilePath, productsBean.getFile_type_code());
                } else {
                    downloadResourceFile(productsBean.getFileUrl(), view);
                }
            }

            @Override
            public void auth(ProductOrderUser.DataBean.OrdersBean ordersBean,
                             ProductOrderUser.DataBean.OrdersBean.ProductsBean productsBean) {
                // Only codes 83 and 84 are acted on. Code 83 starts the person lookup; code 84
                // opens the authorisation contract file.
                switch (productsBean.getAccredit_state_code()) {
                    case 83: {
                        mAuthProductId = productsBean.getId();
                        mAuthProductType = productsBean.getFile_type_code();
                        mAuthAuthorId = ordersBean.getShop_id();
                        // The answer arrives in person(), which reads the three fields just set. A
                        // second tap before that answer overwrites them.
                        mPresenter.getPerson();
                        break;
                    }
                    case 84: {
                        viewAuthFile(productsBean.getContract_accredit_file());
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // Retry re-sends the map as it currently stands, including whatever page was last written
        // into it.
        mStatusView.setOnRetryClickListener(view -> mPresenter.getOrder(mMap));
    }

    @Subscribe
    public void refreshEvent(UserOrderRefreshEvent event) {
        refresh();
    }

    @Override
    protected UserOrderPresenter createPresenter() {
        return new UserOrderPresenter();
    }

    @Override
    protected void requestData() {
        // Page 1 is stored before the view is attached and the first request is sent, so the
        // request always asks for the first page.
        mMap.put("page", mPage = 1);
        // Hands the status view to the base class field for its loading, empty and error states.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mPresenter.getOrder(mMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void order(ProductOrderUser productOrderUser) {
        ProductOrderUser.DataBean data = productOrderUser.getData();
        // A response with no data body changes nothing, so the adapter's load-more state is left
        // as it was.
        if (data != null) {
            // If the page number in the response is below the one just requested (for example,
            // page 2 returned after asking for page 3), load-more is ended and nothing is added.
            // Otherwise the orders are appended.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getOrders());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void orderRefresh(ProductOrderUser productOrderUser) {
        ProductOrderUser.DataBean data = productOrderUser.getData();
        if (data != null) {
            // Replaces the whole list instead of appending, then scrolls to the top. The status
            // view is switched to content only if it is showing some other state.
            mAdapter.setNewData(data.getOrders());
            mRecyclerView.scrollToPosition(0);
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment made when the load started, so mPage matches the last page that
        // loaded.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        // Stops the pull-to-refresh spinner started by the gesture.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void cancelResult(Response response) {
        // Only response code 202 counts as a successful cancel; any other code shows a generic
        // failure toast.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mContext, "订单已取消");
            EventBus.getDefault().post(new UserOrderRefreshEvent(mTabPosition));
        } else {
            ToastUtil.showToast(mContext, "取消失败");
        }
    }

    @Override
    public void deleteResult(Response response) {
        // Only code 203 counts as a successful delete. Otherwise the server's own message is
        // shown.
        if (response.getCode() == 203) {
            ToastUtil.showToast(mContext, "删除成功");
            EventBus.getDefault().post(new UserOrderRefreshEvent(mTabPosition));
        } else {
            ToastUtil.showToast(mContext, response.getMessage());
        }
    }

    @Override
    public void person(Person person) {
        Person.DataBean data = person.getData();
        // Without person data the user is sent to the info screen; with data, that data goes to
        // the verify screen together with the stored product and shop ids.
        if (data == null) {
            ProductAuthInfoActivity.toActivity(mContext, mAuthProductId, mAuthProductType, mAuthAuthorId);
        } else {
            ProductAuthVerifyActivity.toActivity(mContext, data, mAuthProductId,
                    mAuthProductType, mAuthAuthorId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void refresh() {
        // Resets both the counter and the map entry so that later load-mores continue from page 2.
        mMap.put("page", mPage = 1);
        mPresenter.refreshOrder(mMap);
    }

    private void viewAuthFile(String resUrl) {
        // The local path is built the same way as for product files, so a contract already
        // downloaded is opened without another download.
        String localFilePath = Constants.LOCAL_FILE_PATH + FileDownloadUtil.localName(resUrl);
        if (new File(localFilePath).exists()) {
            WordViewActivity.toActivity(mContext, localFilePath);
        } else {
            showProgressDialog();
            // No progress listener is passed, so only the plain progress dialog is shown until the
            // download ends.
            FileDownloadUtil.getInstance().downLoad(resUrl, null, new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // Download callbacks are marshalled onto the UI thread. Nothing is done if the
                    // fragment is no longer attached when the download ends.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        hideProgressDialog();
                        WordViewActivity.toActivity(mContext, localFilePath);
                    });
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                                   CosXmlServiceException serviceException) {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        hideProgressDialog();
                        ToastUtil.showToast(mContext, "下载失败");
                    });
                }
            });
        }
    }

    private void downloadResourceFile(String resUrl, View view) {
        // One dialog per download, captured by the progress and result callbacks so each can
        // update or dismiss it.
        LoadingDialogWithMsg loadingDialog = new LoadingDialogWithMsg(mContext);
        loadingDialog.setMessage("下载中...");
        loadingDialog.show();
        FileDownloadUtil.getInstance().downLoad(resUrl, (long currentSize, long totalSize) -> {
            // Progress is shown as a whole percentage, truncated by the int cast. For example, 512
            // of 2048 bytes gives 25.
            loadingDialog.setMsgText("下载中" + (int) (currentSize * 100F / totalSize) + "%");
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // Nothing is done if the fragment is detached when the download ends, so the
                // dialog is left undismissed in that case.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtil.showToast(mContext, "下载完成");
                    ((TextView) view).setText("打开");
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtil.showToast(mContext, "下载失败");
                });
            }
        });
    }

    private void openFile(String localFilePath, int fileTypeCode) {
        // Only file type 4 is sorted by extension. Every other type goes to the shared opener.
        if (fileTypeCode == 4) {
            // Office documents open in the document viewer, anything else in the e-book reader
            String fileSuffix = localFilePath.substring(localFilePath.lastIndexOf("."));
            if (fileSuffix.toLowerCase().contains("pdf")
                    || fileSuffix.toLowerCase().contains("doc")
                    || fileSuffix.toLowerCase().contains("docx")
                    || fileSuffix.toLowerCase().contains("xls")
                    || fileSuffix.toLowerCase().contains("xlsx")) {
                WordViewActivity.toActivity(mContext, localFilePath);
            } else {
                FBReader.openBookActivity(mContext, localFilePath);
            }
        } else {
            CommonUtil.openFile(mContext, localFilePath);
        }
    }
}
