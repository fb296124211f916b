package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.PbrIdsBody;

/**
 * <pre>
 *     desc   : 产品浏览删除历史契约接口
 * </pre>
 */
public interface ProductHistoryDeleteContract {
    interface Presenter extends IPresenter<View> {
        /**
         * The history ids to delete travel in PbrIdsBody. Only userId is a plain argument.
         */
        void deleteProductHistory(int userId, PbrIdsBody pbrIdsBody);
    }
    interface View extends IView {
        void deleteResult(Response response);
    }
}
