package com.yc.apebusiness.data.bean;

/**
 * One tile of the Mine screen: a drawable resource id and a caption. Built in code, not parsed.
 */
public class Tab {

    private int tabIcon;
    private String tabName;

    public Tab() {
    }

    public Tab(int tabIcon, String tabName) {
        this.tabIcon = tabIcon;
        this.tabName = tabName;
    }

    public int getTabIcon() {
        return tabIcon;
    }

    public void setTabIcon(int tabIcon) {
        this.tabIcon = tabIcon;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
