/*
 * Declares the view and presenter pair for a withdrawal described by WithDrawBodyWx: the
 * presenter's wxWithDraw takes the body, and the view offers wxWithDrawResult to receive a
 * Response.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.WithDrawBodyWx;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface WalletWithDrawWxContract {
    interface View extends AbstractView {

        void wxWithDrawResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View> {

        void wxWithDraw(WithDrawBodyWx body);
    }
}
