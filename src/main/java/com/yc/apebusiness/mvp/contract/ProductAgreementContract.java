/*
 * Pairs a presenter that requests an Agreement for an id with a view that receives it in
 * productAgreementData.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Agreement;

public interface ProductAgreementContract {

    interface Presenter extends IPresenter<View>{
        void getProductAgreement(int id);
    }

    interface View extends IView{
        void productAgreementData(Agreement agreement);
    }

}
