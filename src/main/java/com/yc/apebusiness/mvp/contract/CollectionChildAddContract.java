/*
 * Pairs a presenter that adds the products listed in a ProductIdListBody under a collection id and
 * an author id with a view that can show and dismiss a loading dialog and receives the Response.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductIdListBody;

/**
 * 向合辑中添加产品
 */
public interface CollectionChildAddContract {

    interface Presenter extends IPresenter<View>{
        void addCollectionChild(int collectionId, int authorId, ProductIdListBody productIdListBody);
    }

    interface View extends IView{
        void showLoadingDialog();
        void dismissLoadingDialog();
        void addResult(Response response);
    }

}
