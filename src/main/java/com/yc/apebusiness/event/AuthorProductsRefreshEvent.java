package com.yc.apebusiness.event;

/**
 * 刷新作者的商品列表
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class AuthorProductsRefreshEvent {

}
