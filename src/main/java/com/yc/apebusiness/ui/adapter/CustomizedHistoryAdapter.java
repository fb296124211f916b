/*
 * Binds CustomizedHistory entries into a list with one layout. Each row shows the title, first
 * category name, budget, region text shortened by CommonUtil.subStringMergerName, time text from
 * the tender expiry date, and a file-type icon and label. Only the delete button is wired for
 * child clicks.
 */
package com.yc.apebusiness.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.CustomizedHistory;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;

public class CustomizedHistoryAdapter extends BaseQuickAdapter<CustomizedHistory.DataBean.CustomizationsBean,BaseViewHolder> {
    public CustomizedHistoryAdapter(int layoutResId){super(layoutResId);}

    @Override
    protected void convert(BaseViewHolder helper, CustomizedHistory.DataBean.CustomizationsBean item){
        // Needs at least one tag with at least one child tag, or get(0) throws. NumberFormat uses
        // the default locale, so 12345 shows as 12,345 in an English locale.
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.category_tv, item.getTags().get(0).getChild_tags().get(0).getTag_name())
                .setText(R.id.budget_tv, NumberFormat.getInstance().format(item.getBudget()))
                .setText(R.id.region_name_tv, CommonUtil.subStringMergerName(item.getMerger_name()))
                .setText(R.id.time_tv, TimeUtil.dateMinus(item.getTender_expiry_date()));
        // Codes other than 4, 5 and 6 leave the type icon and label as the recycled row last set
        // them.
        switch (item.getFile_type_code()) {
            case 4:
                helper.setImageResource(R.id.type_iv, R.drawable.ic_article).setText(R.id.type_tv, mContext.getResources().getString(R.string.demand_type_article));
                break;
            case 5:
                helper.setImageResource(R.id.type_iv, R.drawable.ic_audio).setText(R.id.type_tv, mContext.getResources().getString(R.string.demand_type_audio));
                break;
            case 6:
                helper.setImageResource(R.id.type_iv, R.drawable.ic_video).setText(R.id.type_tv, mContext.getResources().getString(R.string.demand_type_video));
                break;
        }
        helper.addOnClickListener(R.id.delete_btn);
    }
}
