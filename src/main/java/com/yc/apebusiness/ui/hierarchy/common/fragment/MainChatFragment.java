/*
 * Chat tab that shows the session list from SessionPanel with its default setup and opens
 * ChatActivity for the session the user taps. It makes no requests of its own.
 */
package com.yc.apebusiness.ui.hierarchy.common.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.base.fragment.BaseFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.ChatActivity;

public class MainChatFragment extends BaseFragment {

    /**
     * The index is stored as an argument, but this class never reads it back.
     */
    public static MainChatFragment newInstance(int index) {
        MainChatFragment mainChatFragment = new MainChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        mainChatFragment.setArguments(bundle);
        return mainChatFragment;
    }

    @BindView(R.id.session_panel)
    SessionPanel mSessionPanel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mian_chat;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // initDefault runs once the panel is bound, so the field must be bound before initView.
        mSessionPanel.initDefault();
    }

    @Override
    public void setListener() {
        // The tapped session's peer is all that ChatActivity receives.
        mSessionPanel.setSessionClick(sessionInfo ->
                ChatActivity.toActivity(mContext, sessionInfo.getPeer())
        );
    }

    @Override
    protected void requestData() {

    }
}
