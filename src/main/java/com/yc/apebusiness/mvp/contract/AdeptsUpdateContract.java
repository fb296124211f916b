/*
 * Pairs a presenter that takes an id and an AdeptsUpdateBody with a view that receives the
 * resulting Response through updateResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AdeptsUpdateBody;

/**
 * 更新高手信息
 */
public interface AdeptsUpdateContract {

    interface Presenter extends IPresenter<View>{
        void updateAdepts(int id, AdeptsUpdateBody adeptsUpdateBody);
    }

    interface View extends IView{
        void updateResult(Response response);
    }

}
