/*
 * The Presenter sends an AuthorShopInfoUpdateBody for one author id, and the View receives the
 * outcome as a Response through updateResult, with no loading-dialog calls in this View.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorShopInfoUpdateBody;

/**
 * 作者店铺信息修改
 */
public interface AuthorShopInfoUpdateContract {
    interface View extends IView {
        void updateResult(Response response);
    }

    interface Presenter extends IPresenter<View> {
        void updateAuthorShopInfo(int authorId, AuthorShopInfoUpdateBody body);
    }
}
