/*
 * Shows the outcome of an author verification request using a bean passed in the launching Intent,
 * with no data request of its own. toActivity packs the bean under the "bean" key, initView
 * unpacks it and picks one of three display states by its state code, and setListener wires the
 * back and retry buttons. On the success state it also updates the shared user fields in
 * Constants, saves them to preferences and posts an EventBus event so subscribers can refresh user
 * info.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.AuthorIdentifyInfo;
import com.yc.apebusiness.event.RequestUserInfoEvent;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:作者认证结果页
 */
public class AuthorIdentifyResultActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.state_iv)
    ImageView mStateIv;
    @BindView(R.id.state_tv)
    TextView mStateTv;
    @BindView(R.id.identify_result_tv)
    TextView mIdentifyResultTv;
    @BindView(R.id.re_identify_tv)
    TextView mReIdentifyTv;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * The key "bean" must match the one read in initView; the bean travels as a Parcelable extra.
     */
    public static void toActivity(Context context, AuthorIdentifyInfo.DataBean bean) {
        Intent intent = new Intent(context, AuthorIdentifyResultActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_identify_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra leaves the layout's default views untouched instead of failing.
        AuthorIdentifyInfo.DataBean bean = getIntent().getParcelableExtra("bean");
        if (bean == null) return;
        // Codes other than 1, 2 or 3 fall through without changing any view.
        switch (bean.getAuth_state_code()) {
            case 1:
                mReIdentifyTv.setVisibility(View.GONE);
                mStateIv.setImageResource(R.drawable.ic_identity_ing);
                mStateTv.setText("认证中");
                mIdentifyResultTv.setText("我们正在快马加鞭为你认证，请稍等哦~");
                break;
            case 2:
                mReIdentifyTv.setVisibility(View.GONE);
                mStateIv.setImageResource(R.drawable.ic_identify_success);
                mStateTv.setText("认证成功");
                mIdentifyResultTv.setText("恭喜您，认证通过啦！");
                // Only a user type of 36 is moved to 37, so after the first success view the
                // stored values are not rewritten again, yet the event below is still posted every
                // time state 2 is shown.
                if (Constants.USER_TYPE == 36) {
                    Constants.USER_TYPE = 37;
                    Constants.AUTHOR_ID = bean.getShop_id();
                    Constants.SHOP_NAME = bean.getShop_name();
                    // Preferences are written after the Constants fields, so the saved keys hold
                    // the new author id, shop name and type.
                    SPUtils.saveInt(mActivity, "sp_key_author_id", Constants.AUTHOR_ID);
                    SPUtils.saveString(mActivity, "sp_key_shop_name", Constants.SHOP_NAME);
                    SPUtils.saveInt(mActivity, "sp_key_user_type", Constants.USER_TYPE);
                }
                EventBus.getDefault().post(new RequestUserInfoEvent());
                break;
            case 3:
                // Retry is offered only in the failure state; states 1 and 2 hide it.
                mReIdentifyTv.setVisibility(View.VISIBLE);
                mStateIv.setImageResource(R.drawable.ic_identify_failed);
                mStateTv.setText("认证失败");
                mIdentifyResultTv.setText(bean.getFailure_description());
                break;
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        // Opens the verification form and closes this screen so that pressing back does not return
        // to the old result.
        mReIdentifyTv.setOnClickListener(v -> {
            toActivity(AuthorIdentifyActivity.class);
            finish();
        });
    }

    @Override
    protected void requestData() {

    }
}
