/*
 * Relays WeChat sign-in and share callbacks. On creation, and on each later intent, the IWXAPI
 * parses the intent and calls back into this activity. onResp posts the response on the default
 * EventBus and finishes at once. Requests coming from WeChat (onReq) are ignored.
 */
package com.yc.apebusiness.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.apebusiness.event.WXEntryOnRespEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录、分享回调: WeChat hands the sign-in or share result to this activity, which posts it as a
 * WXEntryOnRespEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because onNewIntent reuses it to parse any later callback delivered to
        // this same instance.
        mApi = WXAPIFactory.createWXAPI(this, null);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest callback rather than the intent that created
        // the activity.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new WXEntryOnRespEvent(resp));
        finish();
    }
}
