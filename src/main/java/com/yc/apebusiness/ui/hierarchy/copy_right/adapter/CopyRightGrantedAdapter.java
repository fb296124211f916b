package com.yc.apebusiness.ui.hierarchy.copy_right.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.utils.TimeUtil;

/**
 * 已授权版权列表适配器
 *
 */
public class CopyRightGrantedAdapter extends BaseQuickAdapter<CopyRightGrant.DataBean.AccreditsBean, BaseViewHolder> {
    /**
     * Shared by all rows and false by default, so check icons stay hidden until delete mode is
     * switched on.
     */
    private boolean deleteMode;

    public CopyRightGrantedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CopyRightGrant.DataBean.AccreditsBean t) {
        holder.setText(R.id.title_tv, t.getAccredit_user_name());
        holder.setText(R.id.time_tv, String.format("生效时间：%s 至 %s", TimeUtil.getDate_y_M_d(t.getAccredit_start_time()),
                TimeUtil.getDate_y_M_d(t.getAccredit_end_time())));
        ImageView checkIv = holder.getView(R.id.check_iv);
        checkIv.setImageResource(t.isChecked() ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        checkIv.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        // A full refresh rebinds every visible row, so each check icon's visibility follows the
        // new mode.
        notifyDataSetChanged();
    }
}
