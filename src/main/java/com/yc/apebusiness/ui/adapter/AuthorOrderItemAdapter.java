/*
 * Binds one product of an author's order to a recycler row: cover image, a length label and type
 * icon picked by file type code, title, first sub-category, price, and three action views that are
 * hidden on every row. BaseQuickAdapter inflates the layout passed to the constructor and calls
 * convert once for each bound row, so each call sets the views again over whatever a recycled row
 * showed.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;
import java.util.List;

public class AuthorOrderItemAdapter extends BaseQuickAdapter<ProductOrderAuthor.DataBean.OrdersBean.ProductsBean, BaseViewHolder> {


    public AuthorOrderItemAdapter(int layoutResId, @Nullable List<ProductOrderAuthor.DataBean.OrdersBean.ProductsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductOrderAuthor.DataBean.OrdersBean.ProductsBean item) {

        // When images is null an empty URL is used, so glideImage is still called for cover_iv on
        // every row.
        String imgUrl = item.getImages() == null ? "" : item.getImages().getSmall_file_url();
        CommonUtil.glideImage((ImageView) helper.getView(R.id.cover_iv), imgUrl);


        TextView lengthTv = (TextView) helper.getView(R.id.length_tv);
        ImageView typeIv = (ImageView)helper.getView(R.id.type_iv);

        // Code 4 shows a word count through the word string, 5 and 6 show a formatted duration;
        // any other code sets neither the text nor the icon.
        switch (item.getFile_type_code()){
            case 4:
                lengthTv.setText(mContext.getResources().getString(R.string.word, CommonUtil.formatNum(item.getLength(),false)));
                typeIv.setImageResource(R.drawable.ic_article);
                break;
            case 5:
                lengthTv.setText(TimeUtil.getAudioFormatTime(item.getLength()));
                typeIv.setImageResource(R.drawable.ic_audio);
                break;
            case 6:
                lengthTv.setText(TimeUtil.getVideoFormatTime(item.getLength()));
                typeIv.setImageResource(R.drawable.ic_video);
                break;
        }

        helper.setText(R.id.title_tv, item.getTitle());


        // Only the first child tag of the first tag is shown. With no tags, or no child tags, the
        // category text is cleared.
        helper.setText(R.id.category_tv, null);
        if (item.getTags() != null && !item.getTags().isEmpty()){
            ProductOrderAuthor.DataBean.OrdersBean.ProductsBean.TagsBean tagsBean = item.getTags().get(0);
            if (tagsBean != null && !tagsBean.getChild_tags().isEmpty()){
                helper.setText(R.id.category_tv, tagsBean.getChild_tags().get(0).getTag_name());
            }
        }


        // NumberFormat follows the default locale, so a price of 1234.5 shows as "1,234.5" in an
        // English locale.
        helper.setText(R.id.price_tv, NumberFormat.getInstance().format(item.getPrice()));


        TextView leftTv = (TextView) helper.getView(R.id.left_tv);
        TextView middleTv = (TextView) helper.getView(R.id.middle_tv);
        TextView rightTv = (TextView) helper.getView(R.id.right_tv);

        // All three action views are hidden for every row, so none of them can be tapped in this
        // list.
        leftTv.setVisibility(View.GONE);
        middleTv.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);


    }
}
