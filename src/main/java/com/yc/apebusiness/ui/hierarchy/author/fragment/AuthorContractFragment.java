/*
 * Lists the author's contracts in a pull-to-refresh, load-more RecyclerView, optionally filtered
 * by an accredit state code chosen from the position argument. requestData builds the query map at
 * page 1 and asks the presenter for the first page. Refresh and AuthorContractEvent reset to page
 * 1, load-more raises the page, and the contract, contractRefresh and loadMoreFail callbacks fold
 * each result back into the adapter. Row buttons copy the contract code, download and open a
 * contract file, or pick a document; after its upload is confirmed in a dialog, it is sent to the
 * presenter as an accredit request. A successful accredit posts AuthorContractEvent, which brings
 * this fragment back through its own refresh.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.AuthorContract;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AccreditBody;
import com.yc.apebusiness.event.AuthorContractEvent;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.adapter.AuthorContractAdapter;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorContractContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorContractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.WordViewActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.DocumentSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.utils.ClipboardUtil;
import com.yc.apebusiness.utils.FileDownloadUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthorContractFragment extends MvpFragment<AuthorContractPresenter> implements AuthorContractContract.View {

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Page last requested. Load-more raises it before the request and loadMoreFail lowers it
     * again, so a failed page is asked for once more on the next load-more.
     */
    private int mPage;
    /**
     * Query sent with every request, created in requestData. The listeners and the event handler
     * write its page entry, so they expect requestData to have run first.
     */
    private Map<String, Object> mMap;
    private AuthorContractAdapter mAdapter;
    /**
     * Tab position read from the arguments; requestData uses it to pick the accredit_state_code
     * filter.
     */
    private int mPosition;
    /**
     * Row whose button was tapped last. The confirm step in uploadFile reads its contract code, so
     * tapping another row before confirming changes which contract is accredited.
     */
    private AuthorContract.DataBean.ContractsBean mContractsBean;

    /**
     * Stores the position under the key initView reads back. Without arguments the position stays
     * 0 and no state filter is applied.
     */
    public static Fragment newInstance(int position){
        Fragment fragment = new AuthorContractFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null){
            mPosition = getArguments().getInt("position");
        }

        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        // Starts with no rows; data arrives through contract and contractRefresh.
        mAdapter = new AuthorContractAdapter(null);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // Paired with the unregister in onDestroyView, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().register(this);
        // Retry reuses mMap as it stands, including whatever page it last held.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getContract(Constants.AUTHOR_ID, mMap));
        mRefreshLayout.setOnRefreshListener(() -> {
            mPage = 1;
            mMap.put("page", mPage);
            mPresenter.refreshContract(Constants.AUTHOR_ID, mMap);
        });
        // The page is raised before the call; if the request fails, loadMoreFail steps it back.
        mAdapter.setOnLoadMoreListener(() -> {
            mMap.put("page", ++mPage);
            mPresenter.getMoreContract(Constants.AUTHOR_ID, mMap);
        }, mRecyclerview);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AuthorContract.DataBean.ContractsBean contractsBean = mAdapter.getData().get(position);
            ProductDetailActivity.toActivity(mContext, contractsBean.getProduct_id());
        });

        // Records the tapped row before acting on it, because the upload branch only finishes
        // later, in onActivityResult and uploadFile.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mContractsBean = mAdapter.getData().get(position);
            switch (view.getId()){
                case R.id.copy_tv:
                    ClipboardUtil.clipText(mContext, mContractsBean.getContract_code());
                    break;
                case R.id.download_tv:
                    downloadFile(mContractsBean.getContract_file_url());
                    break;
                case R.id.view_tv:
                    downloadFile(mContractsBean.getContract_accredit_file());
                    break;
                case R.id.upload_tv:
                    // Request code 1 is the value onActivityResult matches to start the upload.
                    DocumentSelectActivity.toActivity(this, 1);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Receives every AuthorContractEvent, including the one accreditResult posts, and reloads from
     * page 1 so the presenter answers through the refresh callback.
     */
    @Subscribe
    public void refresh(AuthorContractEvent event) {
        mPage = 1;
        mMap.put("page", mPage);
        mPresenter.refreshContract(Constants.AUTHOR_ID, mMap);
    }

    @Override
    protected AuthorContractPresenter createPresenter() {
        return new AuthorContractPresenter();
    }

    @Override
    protected void requestData() {
        mMap = new HashMap<>();
        mPage = 1;
        mMap.put("page", mPage);
        // Position 1 adds state filter 82 and position 2 adds 84. Any other position, such as the
        // default 0, leaves only the page entry in the map.
        switch (mPosition){
            case 1:
                mMap.put("accredit_state_code", 82);
                break;
            case 2:
                mMap.put("accredit_state_code", 84);
                break;
            default:
                break;
        }

        // Hands the status view to the base class field before the first request is made.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mPresenter.getContract(Constants.AUTHOR_ID, mMap);
    }

    @Override
    public void contract(AuthorContract authorContract) {
        AuthorContract.DataBean data = authorContract.getData();
        if (data != null) {
            // Load-more has gone past the returned page value. With mPage 3 and a returned page of
            // 2, 2 < 3, so the list is marked finished and nothing is added.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            }
            else {
                mAdapter.addData(data.getContracts());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void contractRefresh(AuthorContract authorContract) {
        AuthorContract.DataBean data = authorContract.getData();
        if (data != null) {
            // Replaces all rows instead of appending, then switches from any non-content state,
            // such as an error or empty view, back to the content view.
            mAdapter.setNewData(data.getContracts());
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT){
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment made by the load-more listener: mPage 3 fails, drops to 2, and the
        // next load-more asks for page 3 again.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void accreditResult(Response response) {
        // Only code 202 counts as success. The event it posts reaches every registered subscriber,
        // this fragment included, which then refreshes from page 1. Any other code shows the
        // server's message instead.
        if (response.getCode() == 202){
            ToastUtil.showToast(mContext, "授权成功");
            EventBus.getDefault().post(new AuthorContractEvent());
        }
        else {
            ToastUtil.showToast(mContext, response.getMessage());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with request code 1, from the document picker, leads to an upload; a
        // null document is ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    Document document = DocumentSelectActivity.getDocument(data);
                    if (document != null) {
                        uploadFile(document.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void downloadFile(String url) {
        showProgressDialog();
        // The local name is the URL's last path segment, before any query or fragment, so
        // different URLs ending in the same name share one cached file. A URL with no slash uses
        // the whole string. An existing file is opened without downloading.
        String localFilePath = Constants.LOCAL_FILE_PATH + FileDownloadUtil.localName(url);
        File file = new File(localFilePath);
        if (file.exists()) {
            hideProgressDialog();
            WordViewActivity.toActivity(mContext, localFilePath);
        }
        else {
            FileDownloadUtil.getInstance().downLoad(url, null, new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                    // Download callbacks switch to the UI thread. Nothing is done if the
                    // fragment is no longer attached when the download ends.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        hideProgressDialog();
                        // The authority string has to match a FileProvider declared for the app,
                        // or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(mContext, "com.yc.apebusiness.fileprovider", file);
                        // Announces the downloaded file to the media scanner before opening it in
                        // WordViewActivity.
                        mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                        WordViewActivity.toActivity(mContext, localFilePath);
                    });
                }

                @Override
                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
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

    /**
     * Uploads the picked file and, on success, asks for confirmation before accrediting. The
     * progress dialog shown here is hidden in both the success and failure callbacks.
     */
    private void uploadFile(String filePath) {
        showProgressDialog();

        OssManager.getInstance().sampleUpload(filePath, new UploadListener() {
            @Override
            public void success(String resultUrl) {
                hideProgressDialog();
                new TipDialog(mContext)
                        .setMsg("合同上传成功，是否确认授权？")
                        .setDialogListener(new TipDialog.DialogListener() {
                            @Override
                            public void onSure() {
                                // The accredit request pairs the uploaded file's URL with the
                                // contract code of the last tapped row.
                                AccreditBody accreditBody = new AccreditBody();
                                accreditBody.setContract_accredit_file(resultUrl);
                                accreditBody.setContract_code(mContractsBean.getContract_code());
                                mPresenter.accredit(accreditBody);
                            }

                            @Override
                            public void onCancel() {
                                // Declining removes the file that was just uploaded, and no
                                // accredit request is sent for it.
                                OssManager.getInstance().deleteFile(resultUrl);
                            }
                        })
                        .show();
            }

            @Override
            public void fail(String code, String errorMsg) {
                hideProgressDialog();
                ToastUtil.showToast(mContext, "上传失败");
            }
        });
    }
}
