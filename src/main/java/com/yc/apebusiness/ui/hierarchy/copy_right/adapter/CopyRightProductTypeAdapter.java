/*
 * Binds each row of the product type picker to that type's name.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightProductType;

/**
 * 版权管理选择产品类型界面的类型列表适配器
 *
 */
public class CopyRightProductTypeAdapter extends BaseQuickAdapter<CopyRightProductType.DataBean, BaseViewHolder> {
    public CopyRightProductTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CopyRightProductType.DataBean t) {
        // Only the type name is bound, into the layout passed to the constructor.
        holder.setText(R.id.name_tv, t.getType_name());
    }
}
