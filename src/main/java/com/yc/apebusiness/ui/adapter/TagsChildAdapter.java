package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Tags;

import java.util.List;

/**
 * Shows the name of each child tag. TagsAdapter uses it inside a group's nested four-column grid,
 * where taps are handled.
 */
public class TagsChildAdapter extends BaseQuickAdapter<Tags.DataBean.TagsBean.ChildTagsBean, BaseViewHolder> {
    public TagsChildAdapter(int layoutResId, @Nullable List<Tags.DataBean.TagsBean.ChildTagsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tags.DataBean.TagsBean.ChildTagsBean item) {
        helper.setText(R.id.secondary_category_tv, item.getTag_name());
    }
}
