/*
 * Declares the view and presenter for an author's collections. Every list call takes an int id
 * plus a map of query parameters, with separate refresh, first-load and next-page variants. The
 * view receives ProductCollection results, refresh and load-more status, and a Response for
 * deleteCollection, which takes only an id.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 作品合集
 */
public interface AuthorCollectionContract {
    interface View extends AbstractView {
        void collectionRefresh(ProductCollection ProductCollection);
        void collection(ProductCollection ProductCollection);
        void refreshComplete();
        void loadMoreFail();

        void deleteResult(Response result);
    }
    interface Presenter extends AbstractPresenter<View> {
        void refreshCollection(int id, Map<String, Object> map);
        void getCollection(int id, Map<String, Object> map);
        void getMoreCollection(int id, Map<String, Object> map);
        void deleteCollection(int id);
    }
}
