package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;

import java.util.Map;

/**
 * <pre>
 *     desc   : 店铺定制评论契约接口
 * </pre>
 */
public interface ShopCustomizedReviewsContract {
    interface Presenter extends IPresenter<View> {
        /**
         * authorId comes first, then the map. The longer overloads add needLoading, then
         * isLoadMore, two booleans whose order matters.
         */
        void getShopCustomizedReviews(int authorId, Map<String, Object> map);
        void getShopCustomizedReviews(int authorId, Map<String, Object> map, boolean needLoading);
        void getShopCustomizedReviews(int authorId, Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(AuthorCustomizedReviews authorCustomizedReviews);
        void loadMoreFail();
    }
}
