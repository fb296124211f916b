/*
 * Binds customization entries into a list with one layout, showing the title, first category name,
 * formatted budget and a file-type tab, and wires the unlike button for child clicks. One
 * constructor starts the list empty and the other starts it with given data.
 */
package com.yc.apebusiness.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.ui.customview.ItemLayout;

import java.text.NumberFormat;
import java.util.List;

public class CustomizedStarAdapter extends BaseQuickAdapter<Customized.DataBean.CustomizationsBean,BaseViewHolder> {
    public CustomizedStarAdapter(int layoutResId){super(layoutResId);}

    public CustomizedStarAdapter(int layoutResId, List<Customized.DataBean.CustomizationsBean> data){super(layoutResId, data);}

    @Override
    protected void convert(BaseViewHolder helper, Customized.DataBean.CustomizationsBean item){
        // Expects a non-empty tag list whose first tag has at least one child tag, or get(0)
        // throws.
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.category_tv, item.getTags().get(0).getChild_tags().get(0).getTag_name())
                .setText(R.id.budget_tv, NumberFormat.getInstance().format(item.getBudget()));
        // The type tab is an ItemLayout, so its icon and label are set through getTabIv and
        // getTabTv rather than by view id.
        ItemLayout itemLayout = helper.getView(R.id.type_layout);
        // Only codes 4, 5 and 6 change the tab. Other codes leave whatever the recycled row last
        // showed.
        switch (item.getFile_type_code()) {
            case 4:
                itemLayout.getTabIv().setImageResource(R.drawable.ic_article);
                itemLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_article));
                break;
            case 5:
                itemLayout.getTabIv().setImageResource(R.drawable.ic_audio);
                itemLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_audio));
                break;
            case 6:
                itemLayout.getTabIv().setImageResource(R.drawable.ic_video);
                itemLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_video));
                break;
        }
        helper.addOnClickListener(R.id.unlike_btn);
    }
}
