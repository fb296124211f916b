package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRight;

import java.util.Map;

/**
 * 作者主页版权
 */
public interface AuthorCopyRightContract {
    interface View extends AbstractView {
        void authorCopyRightRefresh(CopyRight copyRight);
        void authorCopyRight(CopyRight copyRight);
        void refreshComplete();
        void loadMoreFail();

    }
    /**
     * Every load is keyed by an id plus a parameter map.
     */
    interface Presenter extends AbstractPresenter<View> {
        void refreshAuthorCopyRight(int id, Map<String, Object> map);
        void getAuthorCopyRight(int id, Map<String, Object> map);
        void getMoreAuthorCopyRight(int id, Map<String, Object> map);
    }
}
