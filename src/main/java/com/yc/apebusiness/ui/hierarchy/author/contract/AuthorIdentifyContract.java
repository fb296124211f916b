/*
 * Declares a view and presenter for real-name identification. An AuthorIdentifyBody is submitted,
 * and the view gets the server Response.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorIdentifyBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 * 实名认证
 */

public interface AuthorIdentifyContract {
    interface View extends AbstractView {
        void identifyResult(Response result);
    }

    interface Presenter extends AbstractPresenter<View> {
        void identify(AuthorIdentifyBody body);
    }
}
