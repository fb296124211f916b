/*
 * Lets the user change the password. The sure button stays disabled until the current password is
 * non-empty and both new fields hold at least six characters; on tap it checks that the two new
 * entries match and sends SHA-1 hashes of the current and new passwords through the presenter. One
 * icon toggles plain or masked text for all three fields together. A 202 response stores the new
 * password in Constants and preferences and closes the screen; other codes and errors show a
 * toast.
 */
package com.yc.apebusiness.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.PasswordUpdateBody;
import com.yc.apebusiness.mvp.contract.PasswordUpdateContract;
import com.yc.apebusiness.mvp.presenter.PasswordUpdatePresenter;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.SPUtils;
import com.yc.apebusiness.utils.ToastUtil;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity implements TextWatcher,
        PasswordUpdateContract.View {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.current_password_et)
    EditText mCurrentPasswordEt;
    @BindView(R.id.new_password_et)
    EditText mNewPasswordEt;
    @BindView(R.id.sure_new_password_et)
    EditText mSureNewPasswordEt;
    @BindView(R.id.sure_btn)
    Button mSureBtn;
    @BindView(R.id.psw_visibility_iv)
    ImageView mPswVisibilityIv;

    private LoadingDialog mLoadingDialog;
    private PasswordUpdatePresenter mUpdatePresenter;
    /**
     * State applied by the last toggle; starting at true, the first tap switches all three fields
     * to masked text.
     */
    private boolean mPswVisibility = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        KeyboardUtils.showSoftInput(mContext);
        mLoadingDialog = new LoadingDialog(mContext);
    }

    @Override
    public void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        // One watcher serves all three fields, so any edit rechecks the whole form in
        // afterTextChanged.
        mCurrentPasswordEt.addTextChangedListener(this);
        mNewPasswordEt.addTextChangedListener(this);
        mSureNewPasswordEt.addTextChangedListener(this);
        mPswVisibilityIv.setOnClickListener(v -> {
            // The focused field's caret position is saved here and put back after the
            // transformation method changes, so the caret stays in place.
            View current = getCurrentFocus();
            EditText editText = null;
            int index = 0;
            if (current instanceof EditText) {
                editText = (EditText) current;
                index = editText.getSelectionStart();
            }
            mPswVisibility = !mPswVisibility;
            mPswVisibilityIv.setImageResource(mPswVisibility ? R.drawable.ic_psw_visible : R.drawable.ic_psw_gone);
            TransformationMethod method = mPswVisibility ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
            mCurrentPasswordEt.setTransformationMethod(method);
            mNewPasswordEt.setTransformationMethod(method);
            mSureNewPasswordEt.setTransformationMethod(method);
            // A caret at position 0 is not restored, and neither is one in a field that isn't an
            // EditText.
            if (editText != null && index != 0) {
                editText.setSelection(index);
            }
        });
        mSureBtn.setOnClickListener(v -> {
            String current = mCurrentPasswordEt.getText().toString();
            String newPws = mNewPasswordEt.getText().toString();
            String rePws = mSureNewPasswordEt.getText().toString();
            // Length rules are already enforced by the button state, so only equality is checked
            // here; a mismatch shows a toast and sends no request.
            if (!TextUtils.equals(newPws, rePws)) {
                ToastUtil.showToast(mContext, "两次密码输入不一致");
                return;
            }
            // Only SHA-1 digests of the current and new passwords go into the body, sent for
            // Constants.UID.
            mUpdatePresenter.updatePassword(Constants.UID, new PasswordUpdateBody(CommonUtil.getSha1(current), CommonUtil.getSha1(newPws)));
        });
    }

    @Override
    protected void doBusiness() {
        mUpdatePresenter = new PasswordUpdatePresenter();
        mUpdatePresenter.attachView(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUpdatePresenter.detachView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: current "a", new "abcdef", confirm "abcde" gives 1 > 0 and 6 >= 6 but 5 < 6, so
        // the button stays disabled.
        boolean enable = mCurrentPasswordEt.length() > 0 &&
                mNewPasswordEt.length() >= 6 &&
                mSureNewPasswordEt.length() >= 6;
        mSureBtn.setEnabled(enable);
    }

    @Override
    public void updateResult(Response response) {
        // Only code 202 counts as success; the text of the new field, not its hash, is stored in
        // Constants.PSW and under "sp_key_pws".
        if (response.getCode() == 202) {
            ToastUtil.showToast(mContext, "修改成功");
            Constants.PSW = mNewPasswordEt.getText().toString();
            SPUtils.saveString(mContext, "sp_key_pws", mNewPasswordEt.getText().toString());
            finish();
        } else {
            ToastUtil.showToast(mContext, response.getMessage());
        }
    }

    @Override
    public void showProgress() {
        // Hides the keyboard before the loading dialog is shown for the request.
        KeyboardUtils.hideSoftInput(this);
        mLoadingDialog.show();
    }

    @Override
    public void hideProgress() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void error(String errorMsg) {
        // On failure the loading dialog is dismissed here before the message is shown.
        mLoadingDialog.dismiss();
        ToastUtil.showToast(mContext, errorMsg);
    }

}
