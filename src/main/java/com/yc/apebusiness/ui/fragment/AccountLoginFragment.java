/*
 * Account-and-password login screen: the confirm button is enabled only while both fields hold
 * text. A click hides the keyboard and passes both strings to a presenter, which answers through
 * loginResult and the progress and error callbacks. On a successful response the user record is
 * saved, and its ids, tokens and credentials are copied into the static Constants fields and
 * written through SPUtils. The fragment then opens a screen picked by Constants flags and finishes
 * its activity. The presenter is created in doBusiness and detached in onDestroyView, so a click
 * relies on doBusiness having run first.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.UserBean;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.body.UserLoginBody;
import com.yc.apebusiness.mvp.contract.UserLoginContract;
import com.yc.apebusiness.mvp.presenter.UserLoginPresenter;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.activity.MainActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.customview.ProgressDialog;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.SPUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.Objects;

/**
 * @describe :账号登录
 */

public class AccountLoginFragment extends BaseFragment implements TextWatcher, UserLoginContract.View {

    @BindView(R.id.account_et)
    EditText mAccountEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.sure_btn)
    Button mSureBtn;

    private UserLoginPresenter mUserLoginPresenter;
    private ProgressDialog mProgressDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        mAccountEt.addTextChangedListener(this);
        mPasswordEt.addTextChangedListener(this);
        // Built once here; it is shown and dismissed only by the presenter callbacks below.
        mProgressDialog = new ProgressDialog(mContext,R.style.ProgressDialogStyle);
    }

    @Override
    public void setListener() {
        mSureBtn.setOnClickListener(v -> {
            // requireNonNull throws if the fragment is no longer attached to an activity.
            KeyboardUtils.hideSoftInput(Objects.requireNonNull(getActivity()));
            // Field text is sent as typed, without trimming.
            mUserLoginPresenter.userLogin(new UserLoginBody(mAccountEt.getText().toString(), mPasswordEt.getText().toString()));
        });
    }

    @Override
    public void doBusiness() {
        mUserLoginPresenter = new UserLoginPresenter();
        mUserLoginPresenter.attachView(this);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_account_login;
    }

    //用户登录
    @Override
    public void loginResult(UserLoginResponse loginResponse) {
        // Only code 0 leads anywhere. Code 1028 and every other code just show a toast and keep
        // the user on this screen.
        switch (loginResponse.getCode()) {
            case 0:
                UserLoginResponse.DataBean dataBean = loginResponse.getData();
                // Code 0 with null data does nothing at all, not even a toast.
                if (dataBean != null) {
                    ToastUtil.showToast(mContext, "登录成功");
                    UserBean userBean = dataBean.getUser();
                    //保存用户数据
                    userBean.save();
                    // AUTHOR_ID set here is the value AuthorCustomizedReviewsFragment compares
                    // shop ids with to choose its mode.
                    Constants.login = true;//登陆完成
                    Constants.UID = userBean.getUser_id();
                    Constants.AUTHOR_ID = userBean.getAuthor_id();
                    Constants.HEAD_URL = userBean.getFigure_image_url();
                    Constants.SHOP_NAME = userBean.getShop_name();
                    Constants.USER_TYPE = userBean.getStatus_code();
                    // Assumes the user record carries an oauth object; both tokens come from it.
                    Constants.ACCESS_TOKEN = userBean.getOauth().getAccess_token();
                    Constants.REFRESH_TOKEN = userBean.getOauth().getRefresh_token();
                    // The uid and both tokens are also written through SPUtils under fixed keys,
                    // next to the in-memory Constants copy.
                    SPUtils.saveInt(mContext, "sp_key_login_uid", Constants.UID);
                    SPUtils.saveString(mContext, "sp_key_access_token", Constants.ACCESS_TOKEN);
                    SPUtils.saveString(mContext, "sp_key_refresh_token", Constants.REFRESH_TOKEN);
                    // Account and password are read from the fields again at response time, not
                    // taken from the request body.
                    Constants.ACCOUNT = mAccountEt.getText().toString();
                    Constants.PSW = mPasswordEt.getText().toString();
                    SPUtils.saveString(mContext, "sp_key_account", Constants.ACCOUNT);
                    SPUtils.saveString(mContext, "sp_key_pws", Constants.PSW);
                    //判断相应的跳转
                    if (Constants.IS_WEB) {
                        ProductDetailActivity.toActivity(mContext, Constants.PRODUCT_ID);
                    } else {
                        // Codes 1, 2 and 3 pick product detail, customization detail or author
                        // home. Any other value, including 0, falls back to MainActivity.
                        switch (Constants.ACTIVITY_Code){
                            case 1://进入产品详情
                                toActivity(ProductDetailActivity.class);
                                break;
                            case 2:
                                toActivity(CustomizedDetailsActivity.class);
                                break;
                            case 3:
                                toActivity(AuthorHomeActivity.class);
                                break;
                                default:
                                    toActivity(MainActivity.class);
                                    break;
                        }
                    }
                    //关闭当前页面
                    Objects.requireNonNull(getActivity()).finish();
                }
                break;
            case 1028:
                ToastUtil.showToast(mContext, "账号或密码错误");
                break;
            default:
                ToastUtil.showToast(mContext, "登录失败");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in doBusiness.
        mUserLoginPresenter.detachView();
    }

    //加载进度
    @Override
    public void showProgress() {
        mProgressDialog.show();
    }

    //隐藏进度
    @Override
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    //请求失败
    @Override
    public void error(String value) {
        // A failed request only closes the dialog; the message in value is not shown.
        mProgressDialog.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so the button state is recomputed after an edit to
        // either one.
        mSureBtn.setEnabled(mAccountEt.length() > 0 && mPasswordEt.length() > 0);
    }
}
