/*
 * Binds selectable options into a list. A selected option shows its name in the primary colour
 * with the check image visible, and an unselected option shows it in the normal colour with the
 * check hidden.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Option;

import java.util.List;

public class OptionAdapter extends BaseQuickAdapter<Option,BaseViewHolder> {

    public OptionAdapter(int layoutResId, @Nullable List<Option> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Option item) {
        helper.setText(R.id.option_name_tv, item.getName());
        // Both branches set the colour and the visibility, so a recycled row never keeps an
        // earlier option's selected look.
        helper.setTextColor(R.id.option_name_tv, item.isSelected() ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.colorNormal));
        helper.getView(R.id.option_selected_iv).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
