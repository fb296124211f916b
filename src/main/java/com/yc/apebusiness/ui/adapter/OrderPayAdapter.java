/*
 * Binds the orders of an OrderPostResponse into a list, showing each order code and its total
 * amount in the default locale's number format, for example 1234.5 as 1,234.5 in an English
 * locale.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.OrderPostResponse;

import java.text.NumberFormat;
import java.util.List;

public class OrderPayAdapter extends BaseQuickAdapter<OrderPostResponse.DataBean.OrdersBean, BaseViewHolder> {

    public OrderPayAdapter(int layoutResId, @Nullable List<OrderPostResponse.DataBean.OrdersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPostResponse.DataBean.OrdersBean item) {
        helper.setText(R.id.order_number_tv, item.getOrder_code())
                .setText(R.id.order_price_tv, NumberFormat.getInstance().format(item.getTotal_amount()));
    }
}
