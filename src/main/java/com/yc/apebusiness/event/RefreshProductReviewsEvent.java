package com.yc.apebusiness.event;

/**
 * 刷新商品评价 (after a reply)
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class RefreshProductReviewsEvent {

}
