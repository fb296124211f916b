/*
 * Declares the view and presenter pair for a withdrawal described by WithDrawBodyAli: the
 * presenter's aliWithDraw takes the body, and the view offers aliWithDrawResult to receive a
 * Response.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.WithDrawBodyAli;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface WalletWithDrawAliContract {
    interface View extends AbstractView{

        void aliWithDrawResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View>{

        void aliWithDraw(WithDrawBodyAli body);
    }
}
