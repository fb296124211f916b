package com.yc.apebusiness.event;

/**
 * 刷新用户订制列表
 * <p>
 * pagePosition is the tab that posted it; -1 (not set) makes every tab reload.
 */
public class UserCustomizedRefreshEvent {

    private int pagePosition = -1;

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }
}
