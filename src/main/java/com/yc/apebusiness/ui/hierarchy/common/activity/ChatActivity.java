/*
 * Opens a one-to-one chat panel for the peer id carried in the "peer_id" extra, which toActivity
 * writes and initView reads. initView sets the panel up and then gives it the peer id. The back
 * icon finishes the activity, and onDestroy exits the chat after the base teardown.
 */
package com.yc.apebusiness.ui.hierarchy.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;

public class ChatActivity extends BaseActivity {

    @BindView(R.id.chat_panel)
    C2CChatPanel mChatPanel;

    /**
     * The id is passed through the "peer_id" extra. initView reads the same key, so both sides
     * must change together.
     */
    public static void toActivity(Context context, String id) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("peer_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String id = getIntent().getStringExtra("peer_id");
        mChatPanel.initDefault();
        mChatPanel.setBaseChatId(id);
    }

    @Override
    protected void setListener() {
        mChatPanel.mBackIv.setOnClickListener(view -> this.finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mChatPanel.exitChat();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }
}
