package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.author.bean.CopyRightReviewBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface CopyRightReviewContract {
    interface View extends AbstractView{
        void reviewResult(Response result);
    }
    interface Presenter extends AbstractPresenter<View>{
        void review(int copyRightReviewId, CopyRightReviewBody body);
    }
}
