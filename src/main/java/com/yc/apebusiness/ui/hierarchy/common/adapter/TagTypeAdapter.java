/*
 * Renders tag types as rows whose look depends on each item's checked flag, using the row layout
 * passed to the constructor.
 */
package com.yc.apebusiness.ui.hierarchy.common.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.TagType;

public class TagTypeAdapter extends BaseQuickAdapter<TagType.DataBean.TagsBean, BaseViewHolder> {

    public TagTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagType.DataBean.TagsBean item) {
        helper.setText(R.id.type_tv, item.getTag_type_name());
        // A checked row shows checked_view, a white background and blue text; an unchecked row
        // hides the marker and shows a grey background with grey text.
        helper.setVisible(R.id.checked_view, item.isChecked());
        helper.setBackgroundColor(R.id.container_layout, item.isChecked() ? Color.parseColor("#ffffff") : Color.parseColor("#f0f4f7"));
        helper.setTextColor(R.id.type_tv, item.isChecked() ? Color.parseColor("#4688c9") : Color.parseColor("#878b8e"));
    }
}
