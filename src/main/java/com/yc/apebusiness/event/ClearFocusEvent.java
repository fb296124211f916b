package com.yc.apebusiness.event;

/**
 * 清除输入框焦点
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class ClearFocusEvent {

}
