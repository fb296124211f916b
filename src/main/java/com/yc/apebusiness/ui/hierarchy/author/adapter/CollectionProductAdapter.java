/*
 * Binds the products of one collection to a list whose rows can be dragged to reorder, with a drag
 * handle that reports clicks. Each row shows the cover, title, subtitle, the first child tag of
 * the first tag, a region label, and a price formatted for the device locale. The file type code
 * then picks how the length is written and which icon is shown.
 */
package com.yc.apebusiness.ui.hierarchy.author.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;
import java.util.List;

/**
 * 作品合集
 */

public class CollectionProductAdapter extends BaseItemDraggableAdapter<Products.DataBean.ProductsBean, BaseViewHolder> {

    /**
     * The row layout is supplied by the caller, so it must contain every view id that convert
     * looks up.
     */
    public CollectionProductAdapter(int layoutResId, @Nullable List<Products.DataBean.ProductsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Products.DataBean.ProductsBean productsBeans) {
        ImageView cover_iv = helper.getView(R.id.cover_iv);
        // With no images, an empty URL is still passed, so both branches issue a load into the
        // cover view.
        if (productsBeans.getImages() != null) {
            CommonUtil.glideImage(cover_iv, productsBeans.getImages().getSmall_file_url());
        } else {
            CommonUtil.glideImage(cover_iv, "");
        }
        // The category requires at least one tag with at least one child tag. The price uses the
        // default locale's grouping, so 12345 shows as 12,345 under an English locale.
        helper
                .setText(R.id.title_tv, productsBeans.getTitle())
                .setText(R.id.intro_tv, productsBeans.getSubtitle())
                .setText(R.id.category_tv, productsBeans.getTags().get(0).getChild_tags().get(0).getTag_name())
                .setText(R.id.region_name_tv, CommonUtil.subStringMergerName(productsBeans.getMerger_name()))
                .setText(R.id.price_tv, NumberFormat.getInstance().format(productsBeans.getPrice()))
                .addOnClickListener(R.id.drag_iv);
        TextView length_tv = helper.getView(R.id.length_tv);
        ImageView type_iv = helper.getView(R.id.type_iv);

        // Code 4 shows a word count through a string resource, code 5 an audio duration, and code
        // 6 a video duration. Any other code leaves the length text and icon as set by whatever
        // was last bound to the recycled view.
        switch (productsBeans.getFile_type_code()) {
            case 4:
                length_tv.setText(mContext.getResources().getString(R.string.word, CommonUtil.formatNum(productsBeans.getFile_length(), false)));
                type_iv.setImageResource(R.drawable.ic_article);
                break;
            case 5:
                length_tv.setText(TimeUtil.getAudioFormatTime(productsBeans.getFile_length()));
                type_iv.setImageResource(R.drawable.ic_audio);
                break;
            case 6:
                length_tv.setText(TimeUtil.getVideoFormatTime(productsBeans.getFile_length()));
                type_iv.setImageResource(R.drawable.ic_video);
                break;
        }

    }
}
