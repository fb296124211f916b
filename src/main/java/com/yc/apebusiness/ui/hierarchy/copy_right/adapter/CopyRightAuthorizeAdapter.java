/*
 * Binds a grant list row with the grantee's name and the grant start time, formatted as
 * year-month-day.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.utils.TimeUtil;

/**
 * 版权授权列表适配器
 *
 */
public class CopyRightAuthorizeAdapter extends BaseQuickAdapter<CopyRightGrant.DataBean.AccreditsBean, BaseViewHolder> {
    public CopyRightAuthorizeAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, CopyRightGrant.DataBean.AccreditsBean t) {
        holder.setText(R.id.name_tv, t.getAccredit_user_name());
        // Only the start time is rendered here. The end time is not shown in this row.
        holder.setText(R.id.time_tv, TimeUtil.getDate_y_M_d(t.getAccredit_start_time()));
    }
}
