/*
 * Binds each Document row for video files: a cover image loaded from the file itself, then the
 * name, the size with a unit, and a year-month-day date.
 */
package com.yc.apebusiness.ui.hierarchy.file_select.adapter;

import android.text.format.Formatter;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.GlideApp;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.utils.TimeUtil;

public class VideoSelectAdapter extends BaseQuickAdapter<Document, BaseViewHolder> {

    public VideoSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Document item) {
        ImageView imageView = helper.getView(R.id.cover_iv);
        // The source is the local file path rather than a separate thumbnail, so Glide decodes the
        // cover straight from the video file into cover_iv.
        GlideApp.with(mContext)
                .load(item.getPath())
                .into(imageView);

        helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.size_tv, Formatter.formatFileSize(mContext, item.getSize()));
        // This uses TimeUtil.getDate_y_M_d, a different date formatter from the one in the
        // document adapter.
        helper.setText(R.id.time_tv, TimeUtil.getDate_y_M_d(item.getDate()));
    }
}
