package com.yc.apebusiness.event;

/**
 * 刷新钱包余额 (posted after a withdrawal)
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class AuthorWalletRefreshEvent {

}
