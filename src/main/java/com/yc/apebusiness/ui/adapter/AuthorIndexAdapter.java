/*
 * Fills each row of a short author list with only the shop logo, name and summary. A missing logo
 * still triggers an image load with an empty url.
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
public class AuthorIndexAdapter extends BaseQuickAdapter<Authors.DataBean.AuthorsBean, BaseViewHolder> {

    public AuthorIndexAdapter(int layoutResId, @Nullable List<Authors.DataBean.AuthorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Authors.DataBean.AuthorsBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        if (item.getShop_logo_image() != null) {
            CommonUtil.glideImage(headIv, item.getShop_logo_image().getSmall_file_url());
        } else {
            CommonUtil.glideImage(headIv, "");
        }

        // Unlike the fuller author rows, no counts are set here, so the row layout needs only
        // name_tv and intro_tv besides head_iv.
        helper.setText(R.id.name_tv, item.getShop_name())
                .setText(R.id.intro_tv, item.getShop_summary());
    }
}
