/*
 * Binds one customization request to a row: title, first sub-category, budget, count of
 * contributing authors, region, the text TimeUtil.dateMinus builds from the tender expiry date,
 * and a type icon and label. The file type code picks the icon and label; codes other than 4, 5
 * and 6 set neither.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;
import java.util.List;

public class CustomizedAdapter extends BaseQuickAdapter<Customized.DataBean.CustomizationsBean, BaseViewHolder> {

    public CustomizedAdapter(int layoutResId, @Nullable List<Customized.DataBean.CustomizationsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Customized.DataBean.CustomizationsBean item) {

        // The category reads the first child of the first tag unchecked, so a request with no tags
        // or no child tags makes get(0) throw.
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.category_tv, item.getTags().get(0).getChild_tags().get(0).getTag_name())
                .setText(R.id.budget_tv, NumberFormat.getInstance().format(item.getBudget()))
                .setText(R.id.posted_tv, "已有" + item.getContribution_count() + "个作者投稿")
                .setText(R.id.region_name_tv, CommonUtil.subStringMergerName(item.getMerger_name()))
                .setText(R.id.time_tv, TimeUtil.dateMinus(item.getTender_expiry_date()));

        switch (item.getFile_type_code()){
            case 4:
                helper.setImageResource(R.id.type_iv, R.drawable.ic_article)
                        .setText(R.id.type_tv, mContext.getResources().getString(R.string.demand_type_article));
                break;
            case 5:
                helper.setImageResource(R.id.type_iv, R.drawable.ic_audio)
                        .setText(R.id.type_tv, mContext.getResources().getString(R.string.demand_type_audio));
                break;
            case 6:
                helper.setImageResource(R.id.type_iv, R.drawable.ic_video)
                        .setText(R.id.type_tv, mContext.getResources().getString(R.string.demand_type_video));
                break;
        }


    }





}
