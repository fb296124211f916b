/*
 * Fills each row of an author list with the shop logo, name and summary. It also shows four
 * counts, each formatted into its own string resource.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.utils.CommonUtil;

import java.util.List;

/**
 * 创作者列表适配器
 */
public class AuthorAdapter extends BaseQuickAdapter<Authors.DataBean.AuthorsBean, BaseViewHolder> {

    public AuthorAdapter(int layoutResId, @Nullable List<Authors.DataBean.AuthorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Authors.DataBean.AuthorsBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        // A missing logo object still leads to a glideImage call, with an empty url, so every row
        // issues an image load for head_iv.
        if (item.getShop_logo_image() != null) {
            CommonUtil.glideImage(headIv, item.getShop_logo_image().getSmall_file_url());
        } else {
            CommonUtil.glideImage(headIv, "");
        }

        // Each count is filled into a format string resource. For example, a product count of 12
        // becomes the product_count text with 12 inserted. The calls chain because each setText
        // returns the holder.
        helper.setText(R.id.name_tv, item.getShop_name())
                .setText(R.id.intro_tv, item.getShop_summary())
                .setText(R.id.product_count_tv, mContext.getResources().getString(R.string.product_count, item.getProduct_count()))
                .setText(R.id.volume_count_tv, mContext.getResources().getString(R.string.volume_count, item.getVolume_count()))
                .setText(R.id.customized_complete_count_tv, mContext.getResources().getString(R.string.customized_complete_count, item.getCustomized_completed_count()))
                .setText(R.id.serve_employer_count_tv, mContext.getResources().getString(R.string.serve_employer_count, item.getServe_employer_count()));
    }
}
