/*
 * Binds one purchased product of a user order to a row. The row shows a cover, a length and type
 * icon chosen by file type code, the title, a category label, the price and three action text
 * views. The order state code is fixed for the whole list and decides which action views are
 * shown. Each item's authorization state and whether its file exists locally set their texts.
 * Child click listeners on the three action views let the owner handle taps.
 */
package com.yc.apebusiness.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileDownloadUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.io.File;
import java.text.NumberFormat;

public class UserOrderItemAdapter extends BaseQuickAdapter<ProductOrderUser.DataBean.OrdersBean.ProductsBean, BaseViewHolder> {

    /**
     * Given once at construction and applied to every row.
     */
    private int orderStateCode;

    public UserOrderItemAdapter(int layoutResId, int orderStateCode) {
        super(layoutResId);
        this.orderStateCode = orderStateCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductOrderUser.DataBean.OrdersBean.ProductsBean item) {
        // A product with no images gets an empty URL for the cover load.
        String cover = item.getImages() == null ? "" : item.getImages().getSmall_file_url();
        ImageView coverIv = helper.getView(R.id.cover_iv);
        CommonUtil.glideImage(coverIv,cover);

        TextView lengthTv = helper.getView(R.id.length_tv);
        ImageView typeIv = helper.getView(R.id.type_iv);
        // Code 4 shows a word count, 5 an audio duration and 6 a video duration, each with a
        // matching icon. Any other code leaves both views as they were.
        switch (item.getFile_type_code()){
            case 4:
                lengthTv.setText(mContext.getResources().getString(R.string.word, CommonUtil.formatNum(item.getLength(), false)));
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
        helper.setText(R.id.title_tv,item.getTitle());

        // The category label is the first child tag of the first tag group. Without that group or
        // a child tag in it, the label is cleared.
        if(item.getTags() != null && !item.getTags().isEmpty() && item.getTags().get(0) != null && !(item.getTags().get(0)).getChild_tags().isEmpty()){
            ProductOrderUser.DataBean.OrdersBean.ProductsBean.TagsBean tagsBean = item.getTags().get(0);
            helper.setText(R.id.category_tv,tagsBean.getChild_tags().get(0).getTag_name());
        } else {
            helper.setText(R.id.category_tv,null);
        }
        // Uses the default-locale NumberFormat, which by default keeps up to three fraction
        // digits. For example, 1234.5 becomes "1,234.5" in a locale that groups with commas.
        helper.setText(R.id.price_tv,NumberFormat.getInstance().format(item.getPrice()));

        TextView leftTv = helper.getView(R.id.left_tv);
        TextView middleTv = helper.getView(R.id.middle_tv);
        TextView rightTv = helper.getView(R.id.right_tv);
        // States 16 and 18 hide and clear all three actions. State 17 shows the authorization
        // action and the file action. State 20 also shows "评价", but only when the product's own
        // order state is 20. Any other state leaves the views as they were.
        switch (orderStateCode){
            case 16:
            case 18:{
                leftTv.setVisibility(View.GONE);
                leftTv.setText(null);
                middleTv.setVisibility(View.GONE);
                middleTv.setText(null);
                rightTv.setVisibility(View.GONE);
                rightTv.setText(null);
                break;
            }
            case 17:{
                setLeftTvUi(leftTv,item.getAccredit_state_code());
                middleTv.setVisibility(View.GONE);
                middleTv.setText(null);
                setRightTvUi(rightTv,item.getFileUrl());
                break;
            }
            case 20:{
                setLeftTvUi(leftTv,item.getAccredit_state_code());
                middleTv.setVisibility(item.getProduct_order_state() == 20?View.VISIBLE:View.GONE);
                middleTv.setText("评价");
                setRightTvUi(rightTv,item.getFileUrl());
                break;
            }
        }
        // Registered on every bind so that taps on these views reach the adapter's child click
        // callback.
        helper.addOnClickListener(R.id.left_tv)
                  .addOnClickListener(R.id.middle_tv)
                  .addOnClickListener(R.id.right_tv);
    }

    /**
     * Makes the view visible first. Code 82 shows a disabled label, while 83 and 84 are enabled.
     * Any other code keeps the previous text and enabled state.
     */
    private void setLeftTvUi(TextView tv,int accredit_state_code){
        tv.setVisibility(View.VISIBLE);
        switch (accredit_state_code){
            case 82://授权中
                tv.setText("授权中");
                tv.setEnabled(false);
                tv.setVisibility(View.VISIBLE);
                break;
            case 83://申请授权
                tv.setText("申请授权");
                tv.setEnabled(true);
                tv.setVisibility(View.VISIBLE);
                break;
            case 84://查看授权
                tv.setText("查看授权");
                tv.setEnabled(true);
                tv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The action is always visible and defaults to download. It switches to "打开" when a file
     * already exists at LOCAL_FILE_PATH plus the local name derived from the URL. A null or empty
     * URL skips the check.
     */
    private void setRightTvUi(TextView tv,String url){
        tv.setVisibility(View.VISIBLE);
        tv.setText("下载文件");
        if(!TextUtils.isEmpty(url)) {
            File file = new File(Constants.LOCAL_FILE_PATH + FileDownloadUtil.localName(url));
            if(file.exists()){
                tv.setText("打开");
            }
        }
    }

}
