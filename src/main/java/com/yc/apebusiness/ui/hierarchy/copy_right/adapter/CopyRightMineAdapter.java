package com.yc.apebusiness.ui.hierarchy.copy_right.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightMine;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.util.List;

/**
 * 我的版权列表适配器
 *
 */
public class CopyRightMineAdapter extends BaseMultiItemQuickAdapter<CopyRightMine.DataBean.CopyrightsBean, BaseViewHolder> {
    public CopyRightMineAdapter(List<CopyRightMine.DataBean.CopyrightsBean> data) {
        super(data);
        // These type numbers must match both the values getItemType returns for each bean and the
        // cases in convert.
        addItemType(1, R.layout.adapter_copy_right_mine_audit);
        addItemType(2, R.layout.adapter_copy_right_mine_published);
        addItemType(3, R.layout.adapter_copy_right_mine_failed);
    }


    @Override
    protected void convert(BaseViewHolder holder, CopyRightMine.DataBean.CopyrightsBean t) {
        CommonUtil.glideImage((ImageView) holder.getView(R.id.cover_iv), t.getLogo_image_url());
        // The create time is formatted by the shared date helper, and "发布" (published) is appended
        // to it.
        holder.setText(R.id.post_date_tv, TimeUtil.getDate(t.getCreate_time()) + "发布");
        holder.setText(R.id.title_tv, t.getProduct_name());
        holder.setText(R.id.intro_tv, t.getProduct_intro());
        holder.setText(R.id.copy_right_type_tv, t.getCopyright_type_name());
        holder.setText(R.id.category_tv, t.getProduct_type_name());
        // Only the first child tag of the first tag group is shown. When either list is null or
        // empty, the tag text stays empty.
        holder.setText(R.id.tag_tv, "");
        if (t.getCopyright_product_tag() != null && !t.getCopyright_product_tag().isEmpty()) {
            CopyRightMine.DataBean.CopyrightsBean.CopyrightProductTagBean tagBean = t.getCopyright_product_tag().get(0);
            if (tagBean.getChild_tags() != null && !tagBean.getChild_tags().isEmpty()) {
                holder.setText(R.id.tag_tv, tagBean.getChild_tags().get(0).getTag_name());
            }
        }
        TextView stateTv = holder.getView(R.id.state_tv);
        switch (t.getItemType()) {
            // Items under review only get a state label, and none of their buttons are wired.
            case 1:
                stateTv.setText("审核中");
                break;
            case 2:
                stateTv.setText("已发布");
                holder.addOnClickListener(R.id.delete_tv);
                holder.addOnClickListener(R.id.edit_tv);
                holder.addOnClickListener(R.id.auth_tv);
                break;
            // Failed items wire the failure icon in place of the authorize button that published
            // items get.
            case 3:
                stateTv.setText("发布失败");
                holder.addOnClickListener(R.id.delete_tv);
                holder.addOnClickListener(R.id.edit_tv);
                holder.addOnClickListener(R.id.publish_fail_iv);
                break;
        }
    }
}
