/*
 * Renders product intro images in a list: the base adapter inflates the layout id given to the
 * constructor for each row, and convert loads each entry's intro image URL into that row's
 * intro_iv view.
 */
package com.yc.apebusiness.ui.hierarchy.product.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.utils.CommonUtil;

public class ProductIntroImageAdapter extends BaseQuickAdapter<Products.DataBean.ProductIntroImagesBean,BaseViewHolder>{

    public ProductIntroImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Products.DataBean.ProductIntroImagesBean item) {
        CommonUtil.glideImage((ImageView) helper.getView(R.id.intro_iv),item.getIntro_image_url());
    }
}
