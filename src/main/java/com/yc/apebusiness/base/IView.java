package com.yc.apebusiness.base;

/**
 * 旧版MVP的View：加载进度与错误提示
 */
public interface IView {

    void showProgress();

    void hideProgress();

    /**
     * The message may be null, because presenters pass Throwable.getMessage() straight through.
     */
    void error(String msg);
}
