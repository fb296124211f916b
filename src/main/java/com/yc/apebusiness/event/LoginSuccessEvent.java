package com.yc.apebusiness.event;

/**
 * 登录成功
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class LoginSuccessEvent {

}
