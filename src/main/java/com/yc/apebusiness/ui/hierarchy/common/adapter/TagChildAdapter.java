/*
 * Binds each tag-child item's name into the tag_child_name_tv text view of the row layout given to
 * the constructor.
 */
package com.yc.apebusiness.ui.hierarchy.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.TagChild;

public class TagChildAdapter extends BaseQuickAdapter<TagChild.DataBean.TagsBean, BaseViewHolder> {
    public TagChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagChild.DataBean.TagsBean item) {
        // Only the tag name is shown; rows keep no other state.
        helper.setText(R.id.tag_child_name_tv, item.getTag_name());
    }
}
