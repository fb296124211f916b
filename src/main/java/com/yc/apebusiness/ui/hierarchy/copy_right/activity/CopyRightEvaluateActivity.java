package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluateBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightEvaluateContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightEvaluatePresenter;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.ToastUtil;

/**
 * Describe:评论
 */
public class CopyRightEvaluateActivity extends MvpActivity<CopyRightEvaluatePresenter> implements CopyRightEvaluateContract.View {
    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.ok_btn)
    Button mOkBtn;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.content_et)
    EditText mContentEt;
    private int mCopyRightId;

    /**
     * Started for a result with request code 1, so the calling activity can tell from RESULT_OK
     * that a review was accepted.
     */
    public static void toActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, CopyRightEvaluateActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCopyRightId = getIntent().getIntExtra("id", 0);
        KeyboardUtils.showSoftInput(mActivity);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        // The text is trimmed before both the empty check and the body, so input of only spaces is
        // rejected and the stored content has no leading or trailing whitespace.
        mOkBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mContentEt.getText().toString().trim())) {
                ToastUtil.showToast(mActivity, "请输入评论内容");
                return;
            }
            KeyboardUtils.hideSoftInput(mActivity);
            CopyRightEvaluateBody bean = new CopyRightEvaluateBody();
            bean.setCopyright_id(mCopyRightId);
            // The user id is read from Constants.UID at click time, not from the intent.
            bean.setUser_id(Constants.UID);
            bean.setReview_content(mContentEt.getText().toString().trim());
            mPresenter.evaluate(bean);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_evaluate;
    }

    @Override
    protected CopyRightEvaluatePresenter createPresenter() {
        return new CopyRightEvaluatePresenter();
    }

    @Override
    protected void requestData() {
        // Only attaches the view; nothing is fetched here, and the only request is the one the OK
        // button makes.
        mPresenter.attachView(this);
    }

    @Override
    public void evaluateResult(Response bean) {
        // Only code 201 counts as success. Any other code, including 200, shows the failure toast,
        // logs the response and keeps the screen open so the text can be resubmitted.
        if (bean.getCode()==201){
            ToastUtil.showToast(mActivity, "评论成功，待审核");
            setResult(RESULT_OK);
            finish();
        }else {
            ToastUtil.showToast(mActivity, "评论失败");
            LogUtil.i(bean.toString());
        }
    }
}
