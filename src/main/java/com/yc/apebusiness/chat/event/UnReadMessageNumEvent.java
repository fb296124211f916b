/*
 * Event type with no fields, so its class alone carries the signal.
 */
package com.yc.apebusiness.chat.event;

public class UnReadMessageNumEvent {

}
