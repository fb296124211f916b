/*
 * Fills each product row of a completed order: cover image, title, formatted price, first category
 * name, a download button, and a length label with a type icon. The download button's state shows
 * whether a file with the URL's last path segment already exists under Constants.FILE_PATH_DOC.
 * Taps on the download button go to the adapter's child click listener.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.ui.customview.downloadbutton.DownloadButton;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

/**
 * Description : 订单明细 —— 已完成
 */
public class OrderUserItemCompletedAdapter extends BaseQuickAdapter<ProductOrderUser.DataBean.OrdersBean.ProductsBean, BaseViewHolder> {
  public OrderUserItemCompletedAdapter(int layoutResId, @Nullable List<ProductOrderUser.DataBean.OrdersBean.ProductsBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ProductOrderUser.DataBean.OrdersBean.ProductsBean item) {
    CommonUtil.glideImage((ImageView) helper.getView(R.id.cover_iv), item.getImages().getSmall_file_url());
    // The price uses the default locale's number format, e.g. 1234.5 becomes "1,234.5" in an
    // English locale; the category reads the first child of the first tag, so both lists must be
    // non-empty or an IndexOutOfBoundsException is thrown.
    helper.setText(R.id.title_tv, item.getTitle())
            .setText(R.id.price_tv, NumberFormat.getInstance().format(item.getPrice()))
            .setText(R.id.category_tv, item.getTags().get(0).getChild_tags().get(0).getTag_name())
            .addOnClickListener(R.id.download_tv);

    DownloadButton downloadButton = helper.getView(R.id.download_tv);
    // A recycled view may hold another product's state, so each row starts from STATE_NORMAL.
    downloadButton.setState(DownloadButton.STATE_NORMAL);
    String fileUrl = item.getFileUrl();
    if (!TextUtils.isEmpty(fileUrl)) {
      // The local name is the URL text after the last slash, e.g. "files/report.doc" gives
      // "report.doc"; a URL with no slash is used whole.
      String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
      File file = new File(Constants.FILE_PATH_DOC + fileName);
      // STATE_FINISH is set only when the file exists.
      if (file.exists()) {
        //文件已下载
        downloadButton.setState(DownloadButton.STATE_FINISH);
      }
    }

    TextView lengthTv = helper.getView(R.id.length_tv);
    ImageView typeIv = helper.getView(R.id.type_iv);
    // Only codes 4, 5 and 6 set the label and icon: 4 shows the length as a count through the word
    // string resource, while 5 and 6 format it as audio and video time. Any other code leaves both
    // views unchanged.
    switch (item.getFile_type_code()) {
      case 4:
        lengthTv.setText(mContext.getResources().getString(R.string.word, CommonUtil.formatNum(item.getLength(), Boolean.FALSE)));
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
  }
}
