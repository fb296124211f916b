/*
 * Declares the view and presenter for an author's contracts. List calls take an id and a query
 * map, and results come back as the AuthorContract data bean along with refresh and load-more
 * status. accredit sends an AccreditBody and is answered with a Response.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AccreditBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 作者合同
 */
public interface AuthorContractContract {
    interface View extends AbstractView {
        /**
         * The bean is written fully qualified because the AuthorContract interface in this same
         * package has the same simple name.
         */
        void contractRefresh(com.yc.apebusiness.data.bean.AuthorContract contract);
        void contract(com.yc.apebusiness.data.bean.AuthorContract contract);
        void refreshComplete();
        void loadMoreFail();

        void accreditResult(Response result);
    }
    interface Presenter extends AbstractPresenter<View> {
        void refreshContract(int id, Map<String, Object> map);
        void getContract(int id, Map<String, Object> map);
        void getMoreContract(int id, Map<String, Object> map);

        void accredit(AccreditBody body);
    }
}
