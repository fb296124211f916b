/*
 * The Presenter deletes the collection given by collectionId, passing an AuthorId; the View has
 * deleteProgress before the result and deleteResult for the returned Response, with no separate
 * dismiss call.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;

public interface CollectionDeleteContract {
    interface View extends IView {
        /**
         * 显示删除中
         */
        void deleteProgress();

        /**
         * 显示删除结果
         *
         * @param data 请求结果
         */
        void deleteResult(Response data);
    }

    interface Presenter extends IPresenter<View> {
        void deleteCollection(int collectionId, AuthorId authorId);
    }
}
