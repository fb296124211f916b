package com.yc.apebusiness.event;

/**
 * 微信支付结果
 * <p>
 * errCode as WeChat gives it: 0 paid, -1 failed, -2 cancelled by the user.
 */
public class WxOnRespEvent {

    private int errCode;

    public WxOnRespEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
