package com.yc.apebusiness.event;

/**
 * 刷新作者的订制列表
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class AuthorCustomizedRefreshEvent {

}
