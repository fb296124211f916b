package com.yc.apebusiness.base;

/**
 * 旧版MVP Activity基类
 * <p>
 * initPresenter runs after setListener and right before doBusiness; detachPresenter runs in
 * onDestroy, before the subclass's own onDestroy body.
 */
public abstract class BaseMvpActivity extends BaseActivity {

    /**
     * 创建Presenter并attachView
     */
    protected abstract void initPresenter();

    /**
     * detachView
     */
    protected abstract void detachPresenter();

    @Override
    void beforeBusiness() {
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detachPresenter();
    }
}
