/*
 * Binds one cart product inside a shop's nested list: cover, checked icon, title, subtitle, first
 * child tag, formatted price, region text, and a length label and icon by file type code. The
 * check icon is a child click, which ShopCartAdapter turns into a (shop, product) callback. It
 * fills the same view ids as ProductSelectAdapter, reading getImage and getLength from the cart
 * product type.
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

public class ShopCartGoodsAdapter extends BaseQuickAdapter<ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean, BaseViewHolder> {

    public ShopCartGoodsAdapter(int layoutResId, @Nullable List<ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean item) {
        ImageView coverIv = helper.getView(R.id.cover_iv);

        // A missing image object still results in a glideImage call with an empty URL, so the
        // cover view gets a request on every bind.
        if (item.getImage() != null) {
            CommonUtil.glideImage(coverIv, item.getImage().getSmall_file_url());
        } else {
            CommonUtil.glideImage(coverIv, "");
        }

        ImageView checkIv = helper.getView(R.id.check_iv);
        // The checked image is recomputed from isChecked on every bind, so a recycled row never
        // shows another product's state.
        checkIv.setImageResource(item.isChecked() ? R.drawable.ic_checked : R.drawable.ic_uncheck);

        // Both the tag list and the first tag's child list must be non-empty for the category
        // lookup. The price is formatted for the default locale, e.g. 1234.5 gives "1,234.5".
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.intro_tv, item.getSubtitle())
                .setText(R.id.category_tv, item.getTags().get(0).getChild_tags().get(0).getTag_name())
                .setText(R.id.price_tv, NumberFormat.getInstance().format(item.getPrice()))
                .setText(R.id.region_name_tv, CommonUtil.subStringMergerName(item.getMerger_name()))
                .addOnClickListener(R.id.check_iv);

        TextView lengthTv = helper.getView(R.id.length_tv);
        ImageView typeIv = helper.getView(R.id.type_iv);

        // Length comes from getLength: a formatted count in the word string for code 4, and
        // TimeUtil durations for 5 and 6. Any other code leaves the length text and icon unset in
        // this bind.
        switch (item.getFile_type_code()) {
            case 4: // 文章
                lengthTv.setText(mContext.getResources().getString(R.string.word,
                        CommonUtil.formatNum(item.getLength(), false)));
                typeIv.setImageResource(R.drawable.ic_article);
                break;
            case 5: // 音频
                lengthTv.setText(TimeUtil.getAudioFormatTime(item.getLength()));
                typeIv.setImageResource(R.drawable.ic_audio);
                break;
            case 6: // 视频
                lengthTv.setText(TimeUtil.getVideoFormatTime(item.getLength()));
                typeIv.setImageResource(R.drawable.ic_video);
                break;
        }
    }
}
