/*
 * Collects a text reply for one item, identified by an integer id from the launching fragment, and
 * submits it through the presenter. The fragment starts this screen for a result with toActivity,
 * and initView reads the id. The confirm button builds a request body from the typed text and the
 * author id. The presenter then calls reviewResult: a 202 response returns the reply text to the
 * caller with RESULT_OK, and any other code keeps the screen open.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.author.bean.CopyRightReviewBody;
import com.yc.apebusiness.ui.hierarchy.author.contract.CopyRightReviewContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.CopyRightReviewPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.ToastUtil;

public class CopyRightReviewActivity extends MvpActivity<CopyRightReviewPresenter>
        implements CopyRightReviewContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.reply_et)
    EditText mReplyEt;
    @BindView(R.id.sure_btn)
    Button mSureBtn;
    /**
     * Id of the item being replied to, read from the "id" extra; it is 0 when the extra is absent.
     */
    private int mReplyId;

    public static void toActivity(Fragment fromFragment, int id) {
        Intent intent = new Intent(fromFragment.getActivity(), CopyRightReviewActivity.class);
        intent.putExtra("id", id);
        // The calling fragment must match request code 1 in its onActivityResult to receive the
        // "reply" extra sent back on success.
        fromFragment.startActivityForResult(intent, 1); // 请求码填写1
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_review;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 改变状态栏图文颜色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        KeyboardUtils.showSoftInput(mActivity);
        mReplyId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mSureBtn.setOnClickListener(view -> {
            // Empty text is rejected before any request is built. Whitespace-only text still
            // passes, because isEmpty checks only the length.
            if (TextUtils.isEmpty(mReplyEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入回复内容");
                return;
            }
            KeyboardUtils.hideSoftInput(mActivity);
            CopyRightReviewBody body = new CopyRightReviewBody();
            body.setReply_content(mReplyEt.getText().toString());
            // The reply is attributed to the globally stored author id, not to anything passed in
            // the intent.
            body.setReply_author_id(Constants.AUTHOR_ID);
            mPresenter.review(mReplyId, body);
        });
    }

    @Override
    protected CopyRightReviewPresenter createPresenter() {
        return new CopyRightReviewPresenter();
    }

    @Override
    protected void requestData() {
        // Only attaches this activity as the presenter's view; nothing is fetched here, and the
        // one request is sent from the confirm button.
        mPresenter.attachView(this);
    }

    @Override
    public void reviewResult(Response response) {
        // Only code 202 counts as success. Any other code leaves the typed text in place so the
        // user can retry, and logs the whole response.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mActivity, "回复成功");
            Intent intent = new Intent();
            // The caller receives the text still in the field, under the "reply" key.
            intent.putExtra("reply", mReplyEt.getText().toString());
            setResult(RESULT_OK, intent); // 返回回复内容
            finish();
        } else {
            ToastUtil.showToast(mActivity, "回复失败");
            LogUtil.i(response.toString());
        }
    }
}
