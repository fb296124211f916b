/*
 * Links a presenter that runs a customized search by key and query map to a view that gets
 * Customized in displayData, or is told through loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Customized;

import java.util.Map;

/**
 * <pre>
 *     desc   : 定制搜索契约接口
 * </pre>
 */
public interface SearchCustomizedContract {
    interface Presenter extends IPresenter<View> {
        void searchCustomized(String key, Map<String, Object> map);
        void searchCustomized(String key, Map<String, Object> map, boolean needLoading);
        /**
         * This follows the same overload order as the other searches: key, map, then needLoading
         * and isLoadMore.
         */
        void searchCustomized(String key, Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(Customized customized);
        void loadMoreFail();
    }
}
