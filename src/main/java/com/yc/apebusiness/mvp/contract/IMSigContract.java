package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Sig;

public interface IMSigContract {
    interface Presenter extends IPresenter<View> {
        /**
         * Requests a sig for one user. The result arrives in sigResult.
         */
        void getIMSig(int userId);
    }

    interface View extends IView {
        void sigResult(Sig data);
    }
}
