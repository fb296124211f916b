/*
 * Declares the view and presenter pair for a shop's paged wallet detail list. The presenter gets,
 * refreshes or gets more for a shop id and query map, and the view takes a WalletDetail in
 * walletDetail or walletDetailRefresh, plus load-more failure and refresh-complete callbacks.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.WalletDetail;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

public interface WalletDetailContract {
    interface View extends AbstractView {
        void walletDetail(WalletDetail walletDetail);

        void walletDetailRefresh(WalletDetail walletDetail);

        void loadMoreFail();

        void refreshComplete();
    }

    interface Presenter extends AbstractPresenter<View> {

        void getWalletDetail(int shopId, Map<String, Object> map);

        void refreshWalletDetail(int shopId, Map<String, Object> map);

        void getMoreWalletDetail(int shopId, Map<String, Object> map);
    }
}
