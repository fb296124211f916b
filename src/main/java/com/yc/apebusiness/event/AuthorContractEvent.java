package com.yc.apebusiness.event;

/**
 * 授权合同状态改变, every AuthorContractFragment tab reloads.
 * <p>
 * Carries no data; the event type alone is the signal.
 */
public class AuthorContractEvent {

}
