/*
 * Contract for loading tags: getTag asks the presenter, and tagData delivers the result to the
 * view.
 */
package com.yc.apebusiness.ui.hierarchy.common.contract;

import com.yc.apebusiness.data.bean.Tags;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface MainTagContract {

    interface Presenter extends AbstractPresenter<View> {
        void getTag();
    }

    interface View extends AbstractView {
        void tagData(Tags tags);
    }
}
