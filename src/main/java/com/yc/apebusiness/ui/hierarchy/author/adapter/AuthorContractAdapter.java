/*
 * Binds author contract records to a two-layout list, where the bean's item type picks the layout:
 * 82 gets the awaiting-authorization row and 84 gets the authorized row. Each row shows the
 * contract code and creation date. When the contract carries an order, the row also shows the
 * cover, title, user name and a masked identity card number. Child views get click listeners, and
 * the hosting screen handles those clicks through the adapter's child-click callback.
 */
package com.yc.apebusiness.ui.hierarchy.author.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.AuthorContract;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.util.List;

/**
 * 作者合同
 */

public class AuthorContractAdapter extends BaseMultiItemQuickAdapter<AuthorContract.DataBean.ContractsBean, BaseViewHolder> {


    public AuthorContractAdapter(List<AuthorContract.DataBean.ContractsBean> data) {
        super(data);
        // A contract whose item type is neither 82 nor 84 has no layout registered here.
        addItemType(82, R.layout.adapter_author_contract_wait_auth);
        addItemType(84, R.layout.adapter_author_contract_authed);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorContract.DataBean.ContractsBean contractsBean) {
        helper.setText(R.id.order_number_tv, "合同编号：" + contractsBean.getContract_code())
                .setText(R.id.order_date_tv, TimeUtil.getDate(contractsBean.getCreate_time()));
        AuthorContract.DataBean.ContractsBean.ContractOrderBean order = contractsBean.getContract_order();
        if (order != null) {
            CommonUtil.glideImage((ImageView) helper.getView(R.id.cover_iv), order.getProduct_image_url());
            // The card regex keeps the first 10 and last 4 digits of any run of 18 digits and
            // masks the 4 between them. For example, 123456789012345678 becomes
            // 1234567890****5678. A value without 18 consecutive digits is shown unchanged.
            helper
                    .setText(R.id.title_tv, order.getTitle())
                    .setText(R.id.name_tv, order.getUser_name())
                    .setText(R.id.card_tv, order.getIdentity_card()
                            .replaceAll("(\\d{10})\\d{4}(\\d{4})", "$1****$2"));
        }

        // The copy button is wired in both states, before the per-state buttons below.
        helper.addOnClickListener(R.id.copy_tv);


        // The state sets the status label, its colour, and which extra buttons respond: download
        // and upload while waiting, view once authorized.
        switch (helper.getItemViewType()) {
            case 82://待授权
                helper
                        .setText(R.id.order_status_tv, "待授权")
                        .setTextColor(R.id.order_status_tv, 0xFFF632B2)
                        .addOnClickListener(R.id.download_tv)
                        .addOnClickListener(R.id.upload_tv);
                break;
            case 84://已授权
                helper
                        .setText(R.id.order_status_tv, "已授权")
                        .setTextColor(R.id.order_status_tv, 0xFF2088EC)
                        .addOnClickListener(R.id.view_tv);

                break;
        }
    }
}
