/*
 * Pairs an agreement presenter with its view: the presenter requests an agreement by type, and the
 * result comes back through agreement().
 */
package com.yc.apebusiness.ui.hierarchy.common.contract;

import com.yc.apebusiness.data.bean.Agreement;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface AgreementContract {

    interface Presenter extends AbstractPresenter<View> {
        void getAgreement(int agreementType);
    }

    interface View extends AbstractView {
        void agreement(Agreement agreement);
    }
}
