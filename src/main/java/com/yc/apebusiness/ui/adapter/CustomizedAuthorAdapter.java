/*
 * Binds an author's customization entries into a list with several item types, and each entry's
 * type code picks its layout; codes 0 and 40 share one layout. convert first fills the fields that
 * every layout shares: posting date, title, budget, first category name and the file-type tab. It
 * then adds extras for each type: the time text from the tender expiry date, the contribution
 * count for type 40, and child-click hooks for the buttons that layout shows. Clicks on those
 * child views go to whatever OnItemChildClickListener the host sets on the adapter.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;
import java.util.List;

public class CustomizedAuthorAdapter extends BaseMultiItemQuickAdapter<AuthorCustomized.DataBean.CustomizationsBean, BaseViewHolder> {

    public CustomizedAuthorAdapter(@Nullable List<AuthorCustomized.DataBean.CustomizationsBean> data) {
        super(data);
        // Type codes map to layouts here, and convert switches on the same codes, so a new code
        // needs both an entry here and a case below.
        addItemType(0, R.layout.adapter_work_bench_post);
        addItemType(40, R.layout.adapter_work_bench_post);
        addItemType(41, R.layout.adapter_work_bench_custom);
        addItemType(42, R.layout.adapter_work_bench_delivery);
        addItemType(43, R.layout.adapter_work_bench_completed);
        addItemType(44, R.layout.adapter_work_bench_lose_bid);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorCustomized.DataBean.CustomizationsBean item) {
        // These fields are set for every type, so every registered layout is expected to hold
        // these views. The category comes from the first tag's first child tag, so each item needs
        // at least one of each or get(0) throws.
        helper.setText(R.id.post_date_tv, TimeUtil.getDate(item.getPub_time()) + "发布")
                .setText(R.id.title_tv, item.getTitle())
                .setText(R.id.budget_tv, NumberFormat.getInstance().format(item.getBudget()))
                .setText(R.id.category_tv, item.getTags().get(0).getChild_tags().get(0).getTag_name());
        setCustomizedType(helper, item);
        switch (helper.getItemViewType()) {
            // Type 0 uses the same layout as type 40 but gets no time text, no count and no click
            // hooks.
            case 0:
                break;
            case 40:
                setCustomizedDate(helper, item);
                setCustomizedPostNum(helper, item);
                helper.addOnClickListener(R.id.chat_tv);
                break;
            case 41:
                setCustomizedDate(helper, item);
                helper.addOnClickListener(R.id.chat_tv).addOnClickListener(R.id.post_tv);
                break;
            case 42:
                setCustomizedDate(helper, item);
                helper.addOnClickListener(R.id.contact_platform_tv).addOnClickListener(R.id.chat_tv).addOnClickListener(R.id.re_delivery_tv);
                break;
            case 43:
                setCustomizedDate(helper, item);
                helper.addOnClickListener(R.id.income_tv);
                break;
            case 44:
                setCustomizedDate(helper, item);
                helper.addOnClickListener(R.id.delete_tv);
                break;
        }
    }

    /**
     * Codes 4, 5 and 6 set the tab's icon and label. Any other code sets nothing, so the tab keeps
     * whatever the recycled row last showed.
     */
    private void setCustomizedType(BaseViewHolder helper, AuthorCustomized.DataBean.CustomizationsBean item) {
        ItemLayout itemLayout = helper.getView(R.id.type_layout);
        switch (item.getFile_type_code()) {
            case 4:
                itemLayout.getTabIv().setImageResource(R.drawable.ic_article);
                itemLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_article));
                break;
            case 5:
                itemLayout.getTabIv().setImageResource(R.drawable.ic_audio);
                itemLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_audio));
                break;
            case 6:
                itemLayout.getTabIv().setImageResource(R.drawable.ic_video);
                itemLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_video));
                break;
        }
    }

    private void setCustomizedDate(BaseViewHolder helper, AuthorCustomized.DataBean.CustomizationsBean item) {
        helper.setText(R.id.time_tv, TimeUtil.dateMinus(item.getTender_expiry_date()));
    }

    private void setCustomizedPostNum(BaseViewHolder helper, AuthorCustomized.DataBean.CustomizationsBean item) {
        helper.setText(R.id.posted_tv, mContext.getString(R.string.contribution_count, item.getContribution_count()));
    }
}
