package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ProductEditInfo;

/**
 * <pre>
 *     desc   : 产品完善信息契约接口
 * </pre>
 */
public interface ProductEditInfoContract {
    interface Presenter extends IPresenter<View> {
        /**
         * Both ids are plain ints with authorId first, so swapped arguments still compile.
         */
        void getProductEditInfo(int authorId, int productId);
    }
    interface View extends IView {
        void displayData(ProductEditInfo productEditInfo);
    }
}
