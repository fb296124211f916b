/*
 * Relays the WeChat payment result. The IWXAPI is built from the static app_id and handed each
 * incoming intent. onResp posts the error code of pay-type responses as a WxOnRespEvent, then
 * finishes. Since app_id is only read in onCreate, it must be assigned before WeChat opens this
 * activity.
 */
package com.yc.apebusiness.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.apebusiness.event.WxOnRespEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调: WeChat hands the payment result to this activity, which posts it as a WxOnRespEvent.
 * app_id is set by the caller before the pay request is sent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static and shared by every instance; whatever value it holds when onCreate runs is what
     * createWXAPI receives.
     */
    public static String app_id;
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, app_id);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type still finish the activity but post nothing, so subscribers
        // only see payment outcomes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxOnRespEvent(resp.errCode));
        }
        finish();
    }
}
