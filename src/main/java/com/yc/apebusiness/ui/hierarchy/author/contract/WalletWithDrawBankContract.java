/*
 * Declares the view and presenter pair for a withdrawal described by WithDrawBodyBank: the
 * presenter's bankWithDraw takes the body, and the view offers bankWithDrawResult to receive a
 * Response.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.WithDrawBodyBank;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface WalletWithDrawBankContract {
    interface View extends AbstractView{

        void bankWithDrawResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View>{

        void bankWithDraw(WithDrawBodyBank body);
    }
}
