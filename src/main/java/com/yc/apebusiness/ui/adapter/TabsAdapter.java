/*
 * Fills each tab cell's icon and name through the ItemLayout custom view, which exposes its own
 * ImageView and TextView. The icon is loaded with Glide from a resource value, not a URL.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Tab;
import com.yc.apebusiness.ui.customview.ItemLayout;

import java.util.List;

public class TabsAdapter extends BaseQuickAdapter<Tab, BaseViewHolder> {
    public TabsAdapter(int layoutResId, @Nullable List<Tab> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab item) {
        ItemLayout itemLayout = helper.getView(R.id.tab_layout);

        ImageView TabIv = itemLayout.getTabIv();
        TextView TabTv = itemLayout.getTabTv();

        // Integer.valueOf makes the value an Integer, so Glide's load(Integer) overload treats it
        // as a drawable resource id.
        Glide.with(mContext)
                .load(Integer.valueOf(item.getTabIcon()))
                .into(TabIv);
        TabTv.setText(item.getTabName());
    }
}
