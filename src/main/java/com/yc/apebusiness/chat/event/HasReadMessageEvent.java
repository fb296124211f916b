/*
 * Event carrying one count, taken in as the current message number and returned unchanged as the
 * read-message number.
 */
package com.yc.apebusiness.chat.event;

public class HasReadMessageEvent {


    private long hasReadMessageNum;

    public HasReadMessageEvent(long currentMessageNum) {
        this.hasReadMessageNum = currentMessageNum;
    }

    public long getHasReadMessageNum() {
        return hasReadMessageNum;
    }

    public void setHasReadMessageNum(long hasReadMessageNum) {
        this.hasReadMessageNum = hasReadMessageNum;
    }
}
