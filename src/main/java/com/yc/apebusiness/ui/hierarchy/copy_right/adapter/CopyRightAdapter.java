package com.yc.apebusiness.ui.hierarchy.copy_right.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRight;
import com.yc.apebusiness.utils.CommonUtil;

/**
 * 版权项目列表适配器
 *
 */
public class CopyRightAdapter extends BaseQuickAdapter<CopyRight.DataBean.CopyrightsBean, BaseViewHolder> {
    public CopyRightAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, CopyRight.DataBean.CopyrightsBean t) {
        // The region shows only the first child tag of the first tag group. When either level is
        // null or empty, the region text is left empty.
        CommonUtil.glideImage((ImageView) holder.getView(R.id.cover_iv), t.getLogo_image_url());
        holder.setText(R.id.title_tv, t.getProduct_name());
        holder.setText(R.id.intro_tv, t.getProduct_recommend());
        holder.setText(R.id.author_tv, t.getCopyright_own());
        holder.setText(R.id.copy_right_type_tv, t.getCopyright_type_name());
        holder.setText(R.id.category_tv, t.getProduct_type_name());
        // Clearing first keeps a recycled row from showing the previous project's region when this
        // project has no tag.
        holder.setText(R.id.region_name_tv, "");
        if (t.getCopyright_product_tag() != null && !t.getCopyright_product_tag().isEmpty()) {
            CopyRight.DataBean.CopyrightsBean.CopyrightProductTagBean tagBean = t.getCopyright_product_tag().get(0);
            // The first tag group is null-checked too, so a null entry in the list also leaves the
            // region empty instead of failing.
            if (tagBean != null && tagBean.getChild_tags() != null && !tagBean.getChild_tags().isEmpty()) {
                holder.setText(R.id.region_name_tv, tagBean.getChild_tags().get(0).getTag_name());
            }
        }
    }
}
