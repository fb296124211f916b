/*
 * Shows one agreement's title and HTML body, fetched by a presenter for the code given in the
 * launching intent. toActivity stores the code under the "agreement_code" extra, and initView
 * reads it back. Both doBusiness and the status view's retry action ask the presenter for that
 * same code. The presenter replies through the View callbacks: showProgress and hideProgress
 * switch the status view between loading and content, error shows the error state, and
 * productAgreementData fills the two text views.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseMvpActivity;
import com.yc.apebusiness.data.bean.Agreement;
import com.yc.apebusiness.mvp.contract.ProductAgreementContract;
import com.yc.apebusiness.mvp.presenter.ProductAgreementPresenter;
import com.yc.apebusiness.ui.customview.AlignTextView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class AgreementActivity extends BaseMvpActivity implements ProductAgreementContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.agreement_title_tv)
    TextView mAgreementTitleTv;
    @BindView(R.id.agreement_content_tv)
    AlignTextView mAgreementContentTv;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private ProductAgreementPresenter mAgreementPresenter;
    private int mAgreementCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    public static void toActivity(Context context, int code) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("agreement_code", code);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing. Every later request, including each retry,
        // reuses this value.
        mAgreementCode = getIntent().getIntExtra("agreement_code", 0);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        // The lambda reads mAgreementPresenter only when clicked, so the presenter has to exist by
        // the first retry, not when the listener is registered.
        mStatusView.setOnRetryClickListener(view -> mAgreementPresenter.getProductAgreement(mAgreementCode));
    }

    @Override
    protected void initPresenter() {
        mAgreementPresenter = new ProductAgreementPresenter();
        mAgreementPresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {
        mAgreementPresenter.getProductAgreement(mAgreementCode);
    }

    @Override
    protected void detachPresenter() {
        mAgreementPresenter.detachView();
    }

    @Override
    public void productAgreementData(Agreement agreement) {
        Agreement.DataBean dataBean = agreement.getData();
        // A response without data leaves both text views unchanged, and the status view is not
        // touched here.
        if (dataBean != null) {
            mAgreementTitleTv.setText(dataBean.getTitle());
            // The content is parsed as HTML, so its markup is rendered instead of being shown as
            // raw tags.
            mAgreementContentTv.setText(Html.fromHtml(dataBean.getContent()));
        }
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
    public void error(String msg) {
        // The message is ignored and only the error state is shown. Its retry button re-requests
        // mAgreementCode.
        mStatusView.showError();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_agreement;
    }
}
