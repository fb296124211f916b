/*
 * Two-level tag selection: the presenter loads the tag types, then the children of one type by id,
 * each delivered to its own view callback.
 */
package com.yc.apebusiness.ui.hierarchy.common.contract;

import com.yc.apebusiness.data.bean.TagChild;
import com.yc.apebusiness.data.bean.TagType;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface TagContract {

    interface Presenter extends AbstractPresenter<View> {
        void getTagType();

        /**
         * The id is expected to come from a type that tagType() delivered.
         */
        void getTagChild(int tagTypeId);
    }

    interface View extends AbstractView {
        void tagType(TagType tagType);

        void tagChild(TagChild tagChild);
    }
}
