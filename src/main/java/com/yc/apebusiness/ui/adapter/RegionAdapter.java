/*
 * Shows each region name and marks the checked one by both text colour and row background.
 */
package com.yc.apebusiness.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Region;

public class RegionAdapter extends BaseQuickAdapter<Region.DataBean, BaseViewHolder> {
    public RegionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Region.DataBean item) {
        // Each branch sets both colours, so a recycled row loses a previous item's highlight. A
        // checked row gets colorPrimary text on colorBg, and an unchecked row gets colorNormal on
        // colorWhite.
        helper.setText(R.id.region_tv, item.getRegion_name())
                .setTextColor(R.id.region_tv, item.isChecked() ?
                        mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.colorNormal));

        helper.itemView.setBackgroundColor(item.isChecked() ?
                mContext.getResources().getColor(R.color.colorBg) : mContext.getResources().getColor(R.color.colorWhite));
    }
}
