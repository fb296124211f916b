package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;

/**
 * 撤回交付
 */
public interface ContributionDeleteContract {

    interface Presenter extends IPresenter<View>{
        /**
         * Withdraws the delivery made to customizedId; an AuthorId is sent as the body identifying
         * the author.
         */
        void deleteContribution(int customizedId, AuthorId authorId);
    }

    interface View extends IView{
        void deleteResult(Response response);
    }

}
