package com.yc.apebusiness.ui.hierarchy.copy_right.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.ProductNoAssociated;
import com.yc.apebusiness.utils.CommonUtil;

import java.text.NumberFormat;

/**
 * 版权管理的产品选择列表适配器
 *
 */
public class CopyRightProductSelectAdapter extends BaseQuickAdapter<ProductNoAssociated.DataBean.CopyrightsBean, BaseViewHolder> {
    public CopyRightProductSelectAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, ProductNoAssociated.DataBean.CopyrightsBean t) {
        CommonUtil.glideImage((ImageView) holder.getView(R.id.cover_iv), t.getOriginal_file_url());
        // The category line shows the first child tag of the first tag group, or stays empty when there is none.
        holder.setText(R.id.title_tv, t.getTitle())
                .setText(R.id.intro_tv, t.getSubtitle())
                .setText(R.id.category_tv,
                        t.getCopyright_product_tag() == null || t.getCopyright_product_tag().isEmpty()
                                || t.getCopyright_product_tag().get(0).getChild_tags() == null
                                || t.getCopyright_product_tag().get(0).getChild_tags().isEmpty()
                                ? "" : t.getCopyright_product_tag().get(0).getChild_tags().get(0).getTag_name())
                .setText(R.id.region_name_tv, t.getRegion_name())
                .setText(R.id.price_tv, NumberFormat.getInstance().format(t.getUnit_price()));
        // The icon is set on every bind, so a recycled row always shows the current item's
        // selection state.
        holder.setImageResource(R.id.check_iv, t.isChecked() ? R.drawable.ic_checked : R.drawable.ic_uncheck);
    }
}
