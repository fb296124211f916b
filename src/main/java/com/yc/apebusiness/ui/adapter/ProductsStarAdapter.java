/*
 * Binds each product into a row with cover, title, subtitle, first child tag, formatted price, and
 * a length label and icon chosen by file type code, then registers the unlike button as a child
 * click. Two constructors let the host pass an initial list or leave the data to be set later on
 * the base adapter. Unlike the other product adapters here, no region text is bound.
 */
package com.yc.apebusiness.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;

import java.util.List;

public class ProductsStarAdapter extends BaseQuickAdapter<Products.DataBean.ProductsBean, BaseViewHolder> {
    public ProductsStarAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ProductsStarAdapter(int layoutResId, List<Products.DataBean.ProductsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Products.DataBean.ProductsBean item) {
        ImageView coverIv = helper.getView(R.id.cover_iv);

        // When there are no images, glideImage is still called, with an empty URL, so the cover
        // view gets a request on every bind.
        if (item.getImages() != null) {
            CommonUtil.glideImage(coverIv, item.getImages().getSmall_file_url());
        } else {
            CommonUtil.glideImage(coverIv, "");
        }

        // Reading getTags().get(0).getChild_tags().get(0) assumes both lists hold at least one
        // entry. NumberFormat uses the default locale, so 1234.5 shows as "1,234.5" in English.
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.intro_tv, item.getSubtitle())
                .setText(R.id.category_tv, item.getTags().get(0).getChild_tags().get(0).getTag_name())
                .setText(R.id.price_tv, NumberFormat.getInstance().format(item.getPrice()));

        TextView lengthTv = helper.getView(R.id.length_tv);
        ImageView typeIv = helper.getView(R.id.type_iv);

        // Each handled code sets both the length text and the icon, and codes other than 4, 5 and
        // 6 leave them as they were.
        switch (item.getFile_type_code()) {
            case 4: // 文章
                lengthTv.setText(mContext.getResources().getString(R.string.word,
                        CommonUtil.formatNum(item.getFile_length(), false)));
                typeIv.setImageResource(R.drawable.ic_article);
                break;
            case 5: // 音频
                lengthTv.setText(TimeUtil.getAudioFormatTime(item.getFile_length()));
                typeIv.setImageResource(R.drawable.ic_audio);
                break;
            case 6: // 视频
                lengthTv.setText(TimeUtil.getVideoFormatTime(item.getFile_length()));
                typeIv.setImageResource(R.drawable.ic_video);
                break;
        }

        // The unlike tap reaches the host through the item-child click listener with this row's
        // position.
        helper.addOnClickListener(R.id.unlike_btn);
    }
}
