package com.yc.apebusiness.event;

/**
 * 投稿成功; the demand detail reloads.
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class PostContributionSuccessEvent {

}
