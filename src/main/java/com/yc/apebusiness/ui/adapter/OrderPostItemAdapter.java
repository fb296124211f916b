/*
 * Binds the cart products inside one group's nested list. Each row shows the cover image, title,
 * subtitle, first category name, formatted price, and a length text and type icon chosen by file
 * type code. OrderPostAdapter creates one of these for each group's product list.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.ShoppingCart;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;
import java.util.List;

public class OrderPostItemAdapter extends BaseQuickAdapter<ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean , BaseViewHolder> {

    public OrderPostItemAdapter(int layoutResId, @Nullable List<ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean item) {
        ImageView imageView = helper.getView(R.id.cover_iv);
        // An item without an image still calls glideImage, passing an empty path, so the call is
        // made for every row rather than being skipped.
        if (item.getImage() != null)
            CommonUtil.glideImage(imageView, item.getImage().getSmall_file_url());
        else
            CommonUtil.glideImage(imageView, "");
        // Needs a non-empty tag list whose first tag has a child tag, or get(0) throws. The price
        // uses the default locale's number format.
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.intro_tv, item.getSubtitle())
                .setText(R.id.category_tv, item.getTags().get(0).getChild_tags().get(0).getTag_name())
                .setText(R.id.price_tv, NumberFormat.getInstance().format(item.getPrice()));
        TextView lengthTv = helper.getView(R.id.length_tv);
        ImageView typeIv = helper.getView(R.id.type_iv);
        // Length is read by file type: code 4 as a word count through formatNum, codes 5 and 6 as
        // audio or video durations. Other codes clear the length text and icon.
        switch (item.getFile_type_code()) {
            case (4):
                // The word string resource takes as its argument the count formatted by
                // CommonUtil.formatNum, with false passed as the second argument.
                lengthTv.setText(mContext.getResources().getString(R.string.word, CommonUtil.formatNum(item.getLength(),false)));
                typeIv.setImageResource(R.drawable.ic_article);
                break;
            case (5):
                lengthTv.setText(TimeUtil.getAudioFormatTime(item.getLength()));
                typeIv.setImageResource(R.drawable.ic_audio);
                break;
            case (6):
                lengthTv.setText(TimeUtil.getVideoFormatTime(item.getLength()));
                typeIv.setImageResource(R.drawable.ic_video);
                break;
            default:
                lengthTv.setText("");
                // Clearing both the text and the drawable keeps a recycled row from showing a
                // previous item's length or icon.
                typeIv.setImageDrawable(null);
                break;
        }
    }
}
