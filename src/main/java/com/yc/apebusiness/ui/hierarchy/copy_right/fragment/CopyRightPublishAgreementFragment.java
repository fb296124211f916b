package com.yc.apebusiness.ui.hierarchy.copy_right.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Agreement;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.common.contract.AgreementContract;
import com.yc.apebusiness.ui.hierarchy.common.presenter.AgreementPresenter;

/**
 * 版权管理 版权发布流程 服务协议
 */
public class CopyRightPublishAgreementFragment extends MvpFragment<AgreementPresenter>
        implements AgreementContract.View {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.web_layout)
    LinearLayout mWebLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * Created in initView and owned by this fragment; it lives in mWebLayout only after a response
     * arrives.
     */
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_right_publish_agreement;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mWebView = new WebView(mContext);
        // Nested scrolling is turned off so the WebView does not take part in the surrounding
        // scroll handling.
        mWebView.setNestedScrollingEnabled(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Content is shown only after the HTML has rendered, not when the response
                // arrives.
                mStatusView.showContent();
            }
        });
    }

    @Override
    protected void setListener() {
        // Retry requests the same agreement argument, 1, as requestData.
        mStatusView.setOnRetryClickListener(view -> mPresenter.getAgreement(1));
    }

    @Override
    protected AgreementPresenter createPresenter() {
        return new AgreementPresenter();
    }

    @Override
    protected void requestData() {
        // Sets the inherited status-view field before the presenter is attached and the request
        // starts.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mPresenter.getAgreement(1);
    }

    @Override
    public void agreement(Agreement agreement) {
        Agreement.DataBean data = agreement.getData();
        // A null data body changes nothing, so the status view stays as it was.
        if (data != null) {
            mTitleTv.setText(data.getTitle());
            // Base URL and history URL are null; the page is built from the returned HTML string
            // alone.
            mWebView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
            mWebLayout.addView(mWebView);
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Detached from its parent before destroy, so no layout keeps a destroyed view.
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}
