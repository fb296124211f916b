package com.yc.apebusiness.data.flag;

/**
 * Marks a list request as a plain load, a next-page load or a refresh.
 */
public enum RequestMethod {
    NORMAL, //正常请求网络数据
    LOAD_MORE, //加载更多
    REFRESH_DATA //刷新数据
}
