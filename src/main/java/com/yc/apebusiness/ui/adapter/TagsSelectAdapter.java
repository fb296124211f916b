/*
 * Binds each tag group to a row that shows the group's type name and a TagFlowLayout of its child
 * tags. The checked flag of each child tag is stored on the child bean itself. In single-select
 * mode, one remembered child and the inner TagAdapter that owns it are shared by every row.
 * Checking a tag in one group therefore unchecks the previous tag, even in another group, and
 * refreshes that group's layout. Initial selection comes from isChecked through setSelected, and a
 * click toggles the flag.
 */
package com.yc.apebusiness.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Tags;
import com.yc.apebusiness.ui.customview.flowlayout.FlowLayout;
import com.yc.apebusiness.ui.customview.flowlayout.TagAdapter;
import com.yc.apebusiness.ui.customview.flowlayout.TagFlowLayout;

public class TagsSelectAdapter extends BaseQuickAdapter<Tags.DataBean.TagsBean, BaseViewHolder> {

    private boolean multiSelect;
    /**
     * The last checked child in single-select mode. It is set during binding when a checked child
     * is reported, and again on each click.
     */
    private Tags.DataBean.TagsBean.ChildTagsBean lastChildTagsBean;
    /**
     * The TagAdapter that owns lastChildTagsBean. It is kept with it so that the owning group's
     * flow layout can be refreshed after that child is unchecked.
     */
    private TagAdapter lastAdapter;

    public TagsSelectAdapter(int layoutResId, boolean multiSelect) {
        super(layoutResId);
        this.multiSelect = multiSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tags.DataBean.TagsBean item) {
        helper.setText(R.id.category_tv, item.getTag_type_name());

        TagFlowLayout tagFlowLayout = helper.getView(R.id.tag_flow_layout);
        // Passes -1 in multi-select mode and 1 in single-select mode.
        tagFlowLayout.setMaxSelectCount(multiSelect?-1:1);
        TagAdapter adapter = new TagAdapter<Tags.DataBean.TagsBean.ChildTagsBean>(item.getChild_tags()) {
            @Override
            public View getView(FlowLayout parent, int position, Tags.DataBean.TagsBean.ChildTagsBean childTagsBean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tags_multi_select_child, parent, false);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(childTagsBean.getTag_name());
                return view;
            }

            @Override
            public boolean setSelected(int position, Tags.DataBean.TagsBean.ChildTagsBean childTagsBean) {
                boolean selected = childTagsBean.isChecked();
                // While binding, a child that is already checked is remembered, so that a later
                // click in any group can clear it.
                if(!multiSelect && selected){
                    lastChildTagsBean = childTagsBean;
                    lastAdapter = this;
                }
                return selected;
            }

            @Override
            public void onSelected(int position, View view) {
                TextView textView = view.findViewById(R.id.textView);
                textView.setSelected(true);
            }

            @Override
            public void unSelected(int position, View view) {
                TextView textView = view.findViewById(R.id.textView);
                textView.setSelected(false);
            }
        };
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            //重置选中状态
            Tags.DataBean.TagsBean.ChildTagsBean childTagsBean = getData().get(helper.getAdapterPosition()).getChild_tags().get(position);
            childTagsBean.setChecked(!childTagsBean.isChecked());
            if(!multiSelect){
                // Example: tag A is checked in group 1 and tag B in group 2 is clicked. B becomes
                // checked, A is set unchecked, group 1's adapter is refreshed, and B and group 2's
                // adapter become the remembered pair. Clicking A itself only toggles A.
                if(lastChildTagsBean != null && lastChildTagsBean != childTagsBean){
                    lastChildTagsBean.setChecked(false);
                    lastAdapter.notifyDataChanged();
                }
                lastChildTagsBean = childTagsBean;
                lastAdapter = adapter;
            }
            return false;
        });
        tagFlowLayout.setAdapter(adapter);

    }
}
