/*
 * Lists an author's own products with a layout per item type: types 0 and 1 use the audit layout,
 * 2 the published layout and 3 the failed layout. convert fills the fields every layout shares
 * (date, title, price, sub-category, subtitle, region, sales, cover, length and type icon), then
 * registers the action views that the row's type allows. Taps on those views reach the host
 * through the adapter's child click listener, which tells them apart by view id.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.AuthorProducts;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;
import java.util.List;

public class AuthorProductsAdapter extends BaseMultiItemQuickAdapter<AuthorProducts.DataBean.ProductsBean, BaseViewHolder> {

    public AuthorProductsAdapter(@Nullable List<AuthorProducts.DataBean.ProductsBean> data) {
        super(data);
        // Each addItemType maps a value returned by an item's getItemType to a layout id; 0 and 1
        // share one layout.
        addItemType(0, R.layout.adapter_author_products_audit);
        addItemType(1, R.layout.adapter_author_products_audit);
        addItemType(2, R.layout.adapter_author_products_published);
        addItemType(3, R.layout.adapter_author_products_failed);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorProducts.DataBean.ProductsBean item) {

        // The sale string is a format pattern, filled by String.format with the sale count; the
        // category needs a first tag with a first child tag, or get(0) throws.
        helper.setText(R.id.post_date_tv, TimeUtil.getDate(item.getPub_time()))
                .setText(R.id.title_tv, item.getTitle())
                .setText(R.id.price_tv, NumberFormat.getInstance().format(item.getPrice()))
                .setText(R.id.category_tv, item.getTags().get(0).getChild_tags().get(0).getTag_name())
                .setText(R.id.intro_tv, item.getSubtitle())
                .setText(R.id.region_name_tv, CommonUtil.subStringMergerName(item.getMerger_name()))
                .setText(R.id.sold_tv, String.format(mContext.getResources().getString(R.string.sale), item.getSale_count()));


        ImageView coverIv = (ImageView)helper.getView(R.id.cover_iv);
        if (item.getImages() != null){
            CommonUtil.glideImage(coverIv, item.getImages().getSmall_file_url());
        }else {
            CommonUtil.glideImage(coverIv, "");
        }


        TextView lengthTv = (TextView) helper.getView(R.id.length_tv);
        ImageView typeIv = (ImageView)helper.getView(R.id.type_iv);

        // Code 4 shows a word count; 5 and 6 both show the length through getVideoFormatTime and
        // differ only in the icon.
        switch (item.getFile_type_code()){
            case 4:
                lengthTv.setText(mContext.getResources().getString(R.string.word, CommonUtil.formatNum(item.getFile_length(),false)));
                typeIv.setImageResource(R.drawable.ic_article);
                break;
            case 5:
                lengthTv.setText(TimeUtil.getVideoFormatTime(item.getFile_length()));
                typeIv.setImageResource(R.drawable.ic_audio);
                break;
            case 6:
                lengthTv.setText(TimeUtil.getVideoFormatTime(item.getFile_length()));
                typeIv.setImageResource(R.drawable.ic_video);
                break;
        }



        // Type 0 registers no action here, types 1 and 2 add delete, and type 3 adds delete,
        // republish and the failure icon; edit_tv is registered below for every type.
        switch (helper.getItemViewType()){
            case 0:
                break;
            case 1:
                helper.addOnClickListener(R.id.delete_tv);
                break;
            case 2:
                helper.addOnClickListener(R.id.delete_tv);
                break;
            case 3:
                helper.addOnClickListener(R.id.delete_tv)
                        .addOnClickListener(R.id.republish_tv)
                        .addOnClickListener(R.id.post_fail_iv);
                break;
        }

        helper.addOnClickListener(R.id.edit_tv);


    }

}
