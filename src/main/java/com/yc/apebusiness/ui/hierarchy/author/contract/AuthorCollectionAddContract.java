/*
 * Pairs a view and a presenter for a product collection editor. addCollection sends a
 * CollectionBody, while updateCollection also names the collection id. The view receives one
 * Response callback for each kind of request.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CollectionBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 * 添加作品合集
 */

public interface AuthorCollectionAddContract {

    interface View extends AbstractView {
        void addResult(Response result);

        void updateResult(Response result);
    }

    interface Presenter extends AbstractPresenter<View> {
        void addCollection(CollectionBody body);

        void updateCollection(int collectionId, CollectionBody body);
    }
}
