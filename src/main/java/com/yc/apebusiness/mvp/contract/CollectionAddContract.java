/*
 * Drives two writes of a CollectionBody: addCollection sends a new one, updateCollection targets
 * the one given by collectionId, and each reports its Response back through its own View callback,
 * addResult or updateResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CollectionBody;

public interface CollectionAddContract {
    interface View extends IView {
        /**
         * 显示添加结果
         *
         * @param data 请求结果
         */
        void addResult(Response data);

        /**
         * 显示更新鉴藏结果
         *
         * @param data 请求结果
         */
        void updateResult(Response data);
    }

    interface Presenter extends IPresenter<View> {
        void addCollection(CollectionBody body);

        void updateCollection(int collectionId, CollectionBody body);
    }
}
