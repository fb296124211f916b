/*
 * Binds the user's own customization entries into a list with several item types, where the type
 * code picks both the layout and the extras that convert fills in. Every row gets the posting
 * date, title, formatted budget, region and first category. Each type then sets a state label and
 * wires the child buttons its layout shows. Most types also set the file-type tab and the time
 * text from the tender expiry date, and some add the contribution count or the winning author.
 * notifyExpiryDateChanged lets the host refresh only the time text of one row in place after the
 * expiry date changes.
 */
package com.yc.apebusiness.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.UserCustomized;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;
import java.util.List;

public class CustomizedUserAdapter extends BaseMultiItemQuickAdapter<UserCustomized.DataBean.CustomizationsBean, BaseViewHolder> {

    public CustomizedUserAdapter(List<UserCustomized.DataBean.CustomizationsBean> data) {
        // Types 0 and 1 share the audit layout, and types 3 and 39 share the invalid layout. Each
        // code registered here needs a matching case in convert.
        super(data);
        addItemType(0, R.layout.adapter_customized_audit);
        addItemType(2, R.layout.adapter_customized_wait_pay);
        addItemType(1, R.layout.adapter_customized_audit);
        addItemType(3, R.layout.adapter_customized_invalid);
        addItemType(10, R.layout.adapter_customized_post);
        addItemType(11, R.layout.adapter_customized_custom);
        addItemType(12, R.layout.adapter_customized_delivery);
        addItemType(13, R.layout.adapter_customized_completed);
        addItemType(39, R.layout.adapter_customized_invalid);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCustomized.DataBean.CustomizationsBean item) {
        // These fields are set for every type, so each registered layout is expected to contain
        // all five views. The category needs a non-empty tag list whose first tag has a child tag.
        helper.setText(R.id.post_date_tv, TimeUtil.getDate(item.getPub_time()) + "发布")
                .setText(R.id.title_tv, item.getTitle())
                .setText(R.id.budget_tv, NumberFormat.getInstance().format(item.getBudget()))
                .setText(R.id.region_name_tv, item.getRegion_name())
                .setText(R.id.category_tv, item.getTags().get(0).getChild_tags().get(0).getTag_name());
        switch (helper.getItemViewType()) {
            // Type 0 shares the audit layout with type 1 but gets no state label, tab, time text
            // or click hooks.
            case 0:
                break;
            case 1:
                helper.setText(R.id.state_tv, R.string.state_audit_ing);
                setCustomizedType(helper, item);
                setCustomizedDate(helper, item);
                helper.addOnClickListener(R.id.delete_tv);
                break;
            case 2:
                helper.setText(R.id.state_tv, R.string.state_wait_pay);
                setCustomizedType(helper, item);
                setCustomizedDate(helper, item);
                helper.addOnClickListener(R.id.advance_tv);
                helper.addOnClickListener(R.id.delete_tv);
                break;
            // Types 3 and 39 set no type tab or time text, only a state label and their edit and
            // delete hooks.
            case 3:
                helper.setText(R.id.state_tv, R.string.state_publish_fail);
                helper.addOnClickListener(R.id.delete_tv).addOnClickListener(R.id.edit_tv).addOnClickListener(R.id.post_fail_iv);
                break;
            case 10:
                helper.setText(R.id.state_tv, R.string.state_post_ing);
                // The choose-author button is hidden while there are no contributions: a count of
                // 0 gives GONE and a count of 3 gives VISIBLE. Both branches set visibility, so a
                // recycled row never keeps the previous row's state.
                helper.getView(R.id.choose_author_tv).setVisibility(item.getContribution_count() == 0 ? View.GONE : View.VISIBLE);
                setCustomizedType(helper, item);
                setCustomizedDate(helper, item);
                setCustomizedPostNum(helper, item);
                helper.addOnClickListener(R.id.modify_time_tv).addOnClickListener(R.id.choose_author_tv);
                break;
            case 11:
                helper.setText(R.id.state_tv, R.string.state_custom_ing);
                setCustomizedType(helper, item);
                setCustomizedDate(helper, item);
                setCustomizedBidder(helper, item);
                helper.addOnClickListener(R.id.modify_time_tv).addOnClickListener(R.id.chat_tv);
                break;
            case 12:
                helper.setText(R.id.state_tv, R.string.state_delivery_ing);
                setCustomizedType(helper, item);
                setCustomizedDate(helper, item);
                setCustomizedBidder(helper, item);
                helper.addOnClickListener(R.id.modify_time_tv).addOnClickListener(R.id.chat_tv).addOnClickListener(R.id.preview_tv).addOnClickListener(R.id.payment_tv);
                break;
            case 13:
                helper.setText(R.id.state_tv, R.string.state_complete);
                // The label switches between two fixed texts depending on whether the item has
                // been reviewed, so the same button serves both cases.
                helper.setText(R.id.evaluation_tv, item.isReviewed() ? "查看评价" : "评价");
                setCustomizedType(helper, item);
                setCustomizedDate(helper, item);
                setCustomizedBidder(helper, item);
                helper.addOnClickListener(R.id.evaluation_tv).addOnClickListener(R.id.download_tv);
                break;
            case 39:
                helper.setText(R.id.state_tv, R.string.state_invalid);
                helper.addOnClickListener(R.id.delete_tv).addOnClickListener(R.id.edit_tv);
                break;
        }
    }

    private void setCustomizedType(BaseViewHolder helper, UserCustomized.DataBean.CustomizationsBean item) {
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

    private void setCustomizedDate(BaseViewHolder helper, UserCustomized.DataBean.CustomizationsBean item) {
        helper.setText(R.id.time_tv, TimeUtil.dateMinus(item.getTender_expiry_date()));
    }

    private void setCustomizedPostNum(BaseViewHolder helper, UserCustomized.DataBean.CustomizationsBean item) {
        helper.setText(R.id.posted_tv, mContext.getString(R.string.contribution_count, item.getContribution_count()));
    }

    /**
     * Appends a fixed suffix to the author name. A null name is joined by Java string
     * concatenation as the text null.
     */
    private void setCustomizedBidder(BaseViewHolder helper, UserCustomized.DataBean.CustomizationsBean item) {
        helper.setText(R.id.bidder_tv, (item.getAuthor_name()) + "中标");
    }

    /**
     * Refreshes one row's time text without rebinding the row. view must be a child of the same
     * ViewGroup that holds time_tv, such as a button clicked in that row, and position indexes
     * getData(). The method reads the bean's current tender expiry date, so the caller must update
     * the bean first or the old value is shown again.
     */
    public void notifyExpiryDateChanged(View view, int position) {
        ((TextView) ((ViewGroup) view.getParent()).findViewById(R.id.time_tv)).setText(TimeUtil.dateMinus(getData().get(position).getTender_expiry_date()));
    }
}
