/*
 * Binds one product collection to a row: cover image, name, summary, creation date and a child
 * count built from the product_collection_child_num string. BaseQuickAdapter inflates the layout
 * passed to the constructor and calls convert for each bound row.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<ProductCollection.DataBean.CollectionsBean, BaseViewHolder> {

    public CollectionAdapter(int layoutResId, @Nullable List<ProductCollection.DataBean.CollectionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCollection.DataBean.CollectionsBean item) {

        ImageView coverIv = (ImageView)helper.getView(R.id.cover_iv);
        // Both branches call glideImage, so every row makes a load request for cover_iv, with an
        // empty URL when there are no images.
        if (item.getImages() != null){
            CommonUtil.glideImage(coverIv, item.getImages().getSmall_file_url());
        }else {
            CommonUtil.glideImage(coverIv, "");
        }

        helper.setText(R.id.title_tv, item.getCollection_name())
                .setText(R.id.intro_tv, item.getSummary())
                .setText(R.id.date_tv, TimeUtil.getDate_y_M_d(item.getCreate_time()))
                .setText(R.id.childres_num_tv, mContext.getString(R.string.product_collection_child_num, item.getProduct_count()));

    }
}
