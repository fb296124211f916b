/*
 * Pairs a presenter that sends a customized id and an AuthorId body with a view that receives the
 * Response in selectResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;

/**
 * 选中交付
 */
public interface ContributionSelectContract {

    interface Presenter extends IPresenter<View>{
        void selectContribution(int customizedId, AuthorId authorId);
    }

    interface View extends IView{
        void selectResult(Response response);
    }

}
