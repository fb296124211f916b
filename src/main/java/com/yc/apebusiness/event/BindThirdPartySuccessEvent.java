package com.yc.apebusiness.event;

/**
 * 第三方账号绑定成功; the log-in screen then retries the social log-in.
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class BindThirdPartySuccessEvent {

}
