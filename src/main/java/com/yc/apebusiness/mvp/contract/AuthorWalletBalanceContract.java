/*
 * Pairs a presenter that requests a WalletBalance for an id with a view that receives it in
 * walletBalanceData.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.WalletBalance;

public interface AuthorWalletBalanceContract {

    interface Presenter extends IPresenter<View>{
        void getWalletBalance(int id);
    }

    interface View extends IView{
        void walletBalanceData(WalletBalance walletBalance);
    }

}
