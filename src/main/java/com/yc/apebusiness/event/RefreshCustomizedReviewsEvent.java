package com.yc.apebusiness.event;

/**
 * 刷新订制评价 (after a reply)
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class RefreshCustomizedReviewsEvent {

}
