package com.yc.apebusiness.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信授权结果
 * <p>
 * The response WXEntryActivity received, unchanged; a log-in answer is a SendAuth.Resp.
 */
public class WXEntryOnRespEvent {

    private BaseResp resp;

    public WXEntryOnRespEvent(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
