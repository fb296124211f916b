package com.yc.apebusiness.event;

/**
 * 重新获取用户信息 (the Mine tab reloads its counters)
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class RequestUserInfoEvent {

}
