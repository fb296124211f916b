package com.yc.apebusiness.event;

/**
 * 刷新作者订单列表
 * <p>
 * position is the tab of the poster, so that tab can skip its own reload.
 */
public class AuthorOrderRefreshEvent {

    private int position;

    public AuthorOrderRefreshEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
