/*
 * Shows each stored file path as its bare file name, with a delete button reported as a child
 * click.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;

/**
 * 版权文件列表适配器
 *
 */
public class CopyRightFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CopyRightFileAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, String t) {
        // For "docs/a.pdf" this gives "a.pdf". Without any slash, lastIndexOf is -1, so the whole
        // string shows.
        holder.setText(R.id.file_name_tv, t.substring(t.lastIndexOf("/")+1));
        holder.addOnClickListener(R.id.delete_iv);
    }
}
