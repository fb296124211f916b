/*
 * Deletes one child, named by childId inside collectionId, with an AuthorId body; the View can
 * show and dismiss a loading dialog and gets the Response through deleteResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;

public interface CollectionChildDeleteContract {
    interface View extends IView {
        /** 显示加载框 */
        void showLoadingDialog();
        /** 关闭加载框 */
        void dismissLoadingDialog();

        /** 显示删除结果 */
        void deleteResult(Response data);
    }

    interface Presenter extends IPresenter<View> {
        void deleteCollectionChild(int collectionId, int childId, AuthorId authorId);
    }
}
