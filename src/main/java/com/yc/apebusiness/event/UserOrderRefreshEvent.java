package com.yc.apebusiness.event;

/**
 * 刷新用户订单列表
 * <p>
 * position is the tab of the poster (-1 when not posted by a tab), so that tab can skip its own
 * reload.
 */
public class UserOrderRefreshEvent {

    private int position;

    public UserOrderRefreshEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
