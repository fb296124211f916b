package com.yc.apebusiness.base;

/**
 * 旧版MVP Fragment基类
 * <p>
 * initPresenter runs with every new view, after setListener and right before doBusiness;
 * detachPresenter runs in onDestroyView, so each view gets its own attach/detach pair.
 */
public abstract class BaseMvpFragment extends BaseFragment {

    /**
     * 创建Presenter并attachView
     */
    public abstract void initPresenter();

    /**
     * detachView
     */
    public abstract void detachPresenter();

    @Override
    void beforeBusiness() {
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachPresenter();
    }
}
