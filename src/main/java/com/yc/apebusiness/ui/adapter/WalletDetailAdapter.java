/*
 * Renders wallet transactions with two layouts chosen by item type. Type 28 is an income row with
 * the gross amount and the deduction, and type 29 is an outcome row with the remit state. One
 * shared NumberFormat formats every amount.
 */
package com.yc.apebusiness.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.WalletDetail;
import com.yc.apebusiness.utils.TimeUtil;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

public class WalletDetailAdapter extends BaseMultiItemQuickAdapter<WalletDetail.DataBean.TransactionsBean, BaseViewHolder> {

    /**
     * Set up in the constructor with no grouping, exactly two decimals and FLOOR rounding. For
     * example, 12.349 becomes "12.34", 1234 becomes "1234.00" and -0.005 becomes "-0.01".
     */
    private final NumberFormat mNumberFormat = NumberFormat.getInstance();

    public WalletDetailAdapter(List<WalletDetail.DataBean.TransactionsBean> list) {
        super(list);
        mNumberFormat.setGroupingUsed(false);
        mNumberFormat.setMinimumFractionDigits(2);
        mNumberFormat.setMaximumFractionDigits(2);
        mNumberFormat.setRoundingMode(RoundingMode.FLOOR);
        addItemType(28, R.layout.adapter_wallet_detail_income);
        addItemType(29, R.layout.adapter_wallet_detail_outcome);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetail.DataBean.TransactionsBean item) {
        // Name, time and order code are set for both item types.
        helper.setText(R.id.name_tv, item.getTitle())
              .setText(R.id.time_tv, TimeUtil.getDate(item.getTran_time()))
              .setText(R.id.order_code_tv,"订单编号："+item.getOrder_code());

        String amount = mNumberFormat.format(item.getAmount());
        // An item whose type is neither 28 nor 29 gets only the common fields above.
        switch (item.getItemType()) {
            case 28:{
                helper.setText(R.id.money_tv, "+" + amount);
                helper.setText(R.id.income_tv,"应收入："+mNumberFormat.format(item.getTotal_amount()));
                helper.setText(R.id.outcome_tv,"扣款："+mNumberFormat.format(item.getRate_amount()));
                break;
            }
            case 29:{
                helper.setText(R.id.money_tv,"-"+amount);
                helper.setText(R.id.state_tv,item.getRemit_state_name());
                break;
            }
        }
    }

}
