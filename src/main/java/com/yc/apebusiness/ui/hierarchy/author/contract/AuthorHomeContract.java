/*
 * Declares a view and presenter for an author's home page. The presenter fetches info by author
 * id, and the view receives the result as a ShopInfo.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.ShopInfo;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 * 作者主页
 */
public interface AuthorHomeContract {
    interface View extends AbstractView {
        void authorInfo(ShopInfo data);

    }
    interface Presenter extends AbstractPresenter<View> {
        void getAuthorInfo(int id);
    }
}
