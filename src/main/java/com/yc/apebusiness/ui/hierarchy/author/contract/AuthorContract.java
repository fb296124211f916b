/*
 * Declares the view and presenter for the author list. Each presenter call takes only a map of
 * query parameters, with no id. The view receives Authors results for refresh and for further
 * pages, plus refresh-complete and load-more-failure signals.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 作者列表
 */
public interface AuthorContract {
    interface View extends AbstractView {
        void authorRefresh(Authors authors);
        void author(Authors authors);
        void refreshComplete();
        void authorLoadMoreFail();
    }
    interface Presenter extends AbstractPresenter<View> {
        void refreshAuthor(Map<String, Object> map);
        void getAuthor(Map<String, Object> map);
        void getMoreAuthor(Map<String, Object> map);
    }
}
