/*
 * Declares the view and presenter pair for shop settings. The presenter fetches shop info for a
 * shop id or sends an AuthorShopInfoUpdateBody, and the view offers authorInfo for the ShopInfo
 * and updateResult for the Response.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ShopInfo;
import com.yc.apebusiness.data.body.AuthorShopInfoUpdateBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface ShopSettingContract {
    interface View extends AbstractView{

        void authorInfo(ShopInfo shopInfo);

        void updateResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View>{

        void getAuthorInfo(int shopId);

        void updateInfo(int shopId, AuthorShopInfoUpdateBody body);
    }
}
