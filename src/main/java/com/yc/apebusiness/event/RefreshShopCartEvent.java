package com.yc.apebusiness.event;

/**
 * 刷新购物车
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class RefreshShopCartEvent {

}
