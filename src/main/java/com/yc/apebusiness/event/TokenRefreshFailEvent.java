package com.yc.apebusiness.event;

/**
 * token 刷新失败, the user has to log in again.
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class TokenRefreshFailEvent {

}
