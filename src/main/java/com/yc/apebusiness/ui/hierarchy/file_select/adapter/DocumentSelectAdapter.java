/*
 * Binds each Document to one row of a BaseQuickAdapter list. convert picks a type icon from the
 * item's FileType, then fills the name, the size with a unit, and the modification date.
 */
package com.yc.apebusiness.ui.hierarchy.file_select.adapter;

import android.text.format.Formatter;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

public class DocumentSelectAdapter extends BaseQuickAdapter<Document, BaseViewHolder> {

    public DocumentSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Document item) {
        ImageView typeIv = helper.getView(R.id.type_iv);

        // There is no case for VIDEO, so a VIDEO item gets no glideImage call on type_iv.
        switch (item.getType()) {
            case DOCUMENT_DOC:
                CommonUtil.glideImage(typeIv, R.drawable.ic_file_doc);
                break;
            case DOCUMENT_XLS:
                CommonUtil.glideImage(typeIv, R.drawable.ic_file_exl);
                break;
            case DOCUMENT_PDF:
                CommonUtil.glideImage(typeIv, R.drawable.ic_file_pdf);
                break;
            case DOCUMENT_TXT:
                CommonUtil.glideImage(typeIv, R.drawable.ic_file_txt);
                break;
            case AUDIO:
                CommonUtil.glideImage(typeIv, R.drawable.ic_file_audio);
                break;
        }

        helper.setText(R.id.name_tv, item.getTitle());
        // getSize is a byte count; formatFileSize scales it to the largest unit that fits and
        // formats it for the locale of mContext.
        helper.setText(R.id.size_tv, Formatter.formatFileSize(mContext, item.getSize()));
        helper.setText(R.id.time_tv, TimeUtil.getDate(item.getDate()));
    }
}
