package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.UserCustomized;

import java.util.Map;

/**
 * <pre>
 *     desc   : 获取用户发布的需求契约接口
 * </pre>
 */
public interface UserCustomizedContract {
    interface Presenter extends IPresenter<View> {
        /**
         * userId comes first, then the map. The longer overloads add needLoading, then
         * isLoadMore, two booleans whose order matters.
         */
        void getUserCustomized(int userId, Map<String, Object> map);
        void getUserCustomized(int userId, Map<String, Object> map, boolean needLoading);
        void getUserCustomized(int userId, Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(UserCustomized userCustomized);
        void loadMoreFail();
    }
}
