/*
 * Links a presenter that searches authors by a key and query map to a view that receives Authors
 * in displayData, or is told through loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Authors;

import java.util.Map;

/**
 * <pre>
 *     desc   : 设计师搜索契约接口
 * </pre>
 */
public interface SearchAuthorContract {
    interface Presenter extends IPresenter<View> {
        void searchAuthor(String key, Map<String, Object> map);
        void searchAuthor(String key, Map<String, Object> map, boolean needLoading);
        /**
         * The key comes first, then needLoading and isLoadMore as plain booleans.
         */
        void searchAuthor(String key, Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(Authors authors);
        void loadMoreFail();
    }
}
