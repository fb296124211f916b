package com.yc.apebusiness.event;

/**
 * 刷新我的版权列表
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class CopyRightMineRefreshEvent {

}
