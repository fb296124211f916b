/*
 * Binds each product into a row: cover image, title, subtitle, the first child tag's name, region
 * text, a locale-formatted price, and a length label, type icon and try-button label chosen by the
 * file type code. BaseQuickAdapter calls convert for each visible row with a recycled
 * BaseViewHolder, so each bind sets the views it owns again. The try button is registered as a
 * child click, so the host receives it through the adapter's item-child click listener with the
 * row position.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.Button;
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

public class ProductAdapter extends BaseQuickAdapter<Products.DataBean.ProductsBean, BaseViewHolder> {

    public ProductAdapter(int layoutResId, @Nullable List<Products.DataBean.ProductsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both branches of the null check call glideImage, so the cover view gets a load request on
     * every bind; a row without an images object passes an empty URL instead of skipping the call.
     */
    @Override
    protected void convert(BaseViewHolder helper, Products.DataBean.ProductsBean item) {
        ImageView coverIv = helper.getView(R.id.cover_iv);

        if (item.getImages() != null) {
            CommonUtil.glideImage(coverIv, item.getImages().getSmall_file_url());
        } else {
            CommonUtil.glideImage(coverIv, "");
        }

        // The category text reads the first child tag of the first tag, so both lists must be
        // non-empty. The price goes through the default-locale NumberFormat; for example, 1234.5
        // shows as "1,234.5" in an English locale.
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.intro_tv, item.getSubtitle())
                .setText(R.id.category_tv, item.getTags().get(0).getChild_tags().get(0).getTag_name())
                .setText(R.id.region_name_tv, CommonUtil.subStringMergerName(item.getMerger_name()))
                .setText(R.id.price_tv, NumberFormat.getInstance().format(item.getPrice()))
                .addOnClickListener(R.id.try_btn);

        TextView lengthTv = helper.getView(R.id.length_tv);
        ImageView typeIv = helper.getView(R.id.type_iv);
        Button tryBtn = helper.getView(R.id.try_btn);

        // Codes 4, 5 and 6 each set the length text, type icon and try-button label together. For
        // any other code, none of the three is written in this bind.
        switch (item.getFile_type_code()) {
            case 4: // 文章
                // For articles the length is a count, formatted by CommonUtil.formatNum and
                // inserted into the R.string.word template, rather than a duration.
                lengthTv.setText(mContext.getResources().getString(R.string.word,
                        CommonUtil.formatNum(item.getFile_length(), false)));
                typeIv.setImageResource(R.drawable.ic_article);
                tryBtn.setText(mContext.getResources().getString(R.string.sample_read));
                break;
            case 5: // 音频
                lengthTv.setText(TimeUtil.getAudioFormatTime(item.getFile_length()));
                typeIv.setImageResource(R.drawable.ic_audio);
                tryBtn.setText(mContext.getResources().getString(R.string.sample_hear));
                break;
            case 6: // 视频
                lengthTv.setText(TimeUtil.getVideoFormatTime(item.getFile_length()));
                typeIv.setImageResource(R.drawable.ic_video);
                tryBtn.setText(mContext.getResources().getString(R.string.sample_watch));
                break;
        }
    }
}
