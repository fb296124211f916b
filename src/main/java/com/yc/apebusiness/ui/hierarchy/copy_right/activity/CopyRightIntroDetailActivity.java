/*
 * Shows a block of text handed over in the "content" extra on a light status-bar screen, with a
 * back icon that closes it.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;

public class CopyRightIntroDetailActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.content_tv)
    TextView mContentTv;

    /**
     * Starting the screen through here keeps the extra key in step with the one initView reads.
     */
    public static void toActivity(Context context, String content) {
        Intent intent = new Intent(context, CopyRightIntroDetailActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the extra is absent the text is null, and the text view shows nothing.
        mContentTv.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_intro_detail;
    }

    /**
     * Nothing to fetch: all the content arrives in the intent.
     */
    @Override
    protected void requestData() {

    }
}
