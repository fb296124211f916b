/*
 * The Presenter fetches WalletDetail pages for an author id with a params map, the longer
 * overloads adding load-more and show-loading flags; the View receives each page via
 * walletDetailData, not displayData, or a loadMoreFail call.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.WalletDetail;

import java.util.Map;

/**
 * 根据作者ID获取钱包详情
 */
public interface AuthorWalletDetailContract {
    interface View extends IView {
        void walletDetailData(WalletDetail data);
        void loadMoreFail();
    }

    interface Presenter extends IPresenter<AuthorWalletDetailContract.View> {
        void getWalletDetail(int authorId, Map<String, Object> params);

        void getWalletDetail(int authorId, Map<String, Object> params, boolean isLoadMore);

        void getWalletDetail(int authorId, Map<String, Object> params, boolean isLoadMore, boolean isShowLoading);
    }
}
