/* Replacement (stubs/) for Tencent IM SDK's TIMMessageListener: written from this app's calls. */
package com.tencent.imsdk;

import java.util.List;

/**
 * Gets the messages that arrive while logged in, on the main thread. Returning true keeps them from
 * the listeners added after this one.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
