/*
 * Shows an author's product orders, choosing each row's layout from the order's item type. Every
 * row gets the buyer's avatar and name, order date, number and total, plus the new amount when the
 * price was changed. A nested list shows the order's products and opens a product's detail on tap.
 * Each status registers its own buttons for the host's child click listener. changePrice lets the
 * host refresh the changed-price text in place after modifying an order's amount.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.ui.decoration.BottomItemDecoration;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;
import java.util.List;

/**
 * 创作者订单多条目类型适配器
 */

public class AuthorOrderAdapter extends BaseMultiItemQuickAdapter<ProductOrderAuthor.DataBean.OrdersBean, BaseViewHolder> {

    /**
     * Item types are order status codes. Type 0 shares the wait-for-pay layout and is handled
     * like 16.
     */
    public AuthorOrderAdapter(@Nullable List<ProductOrderAuthor.DataBean.OrdersBean> data) {
        super(data);
        addItemType(0, R.layout.adapter_author_order_wait_for_pay);
        // 待付款
        addItemType(16, R.layout.adapter_author_order_wait_for_pay);
        // 待评价
        addItemType(20, R.layout.adapter_author_order_wait_for_evaluation);

        // 交易完成
        addItemType(17, R.layout.adapter_author_order_completed);
        // 交易取消
        addItemType(18, R.layout.adapter_author_order_cancelled);

    }


    @Override
    protected void convert(BaseViewHolder helper, ProductOrderAuthor.DataBean.OrdersBean item) {

        CommonUtil.glideImage((ImageView) helper.getView(R.id.user_head_iv), item.getFigure_image_url());

        // 设置订单日期、编号、金额与用户昵称
        helper.setText(R.id.order_date_tv, TimeUtil.getDate(item.getOrder_time()))
                .setText(R.id.order_number_tv, mContext.getString(R.string.order_number, item.getOrder_code()))
                .setText(R.id.price_tv, NumberFormat.getInstance().format(item.getTotal_amount()))
                .setText(R.id.user_name_tv, item.getUser_nickname())
                .addOnClickListener(R.id.copy_tv)
                .addOnClickListener(R.id.user_head_iv)
                .addOnClickListener(R.id.user_name_tv);
        // 设置改价内容
        TextView priceChangeTv = helper.getView(R.id.price_change_tv);
        // The new amount shows only when one is set and differs from the total. With a total of
        // 100, a change of 80 shows 80, while a change of 0 or 100 hides the text.
        if (item.getChange_total_amount() != 0 && item.getChange_total_amount() != item.getTotal_amount()) {
            priceChangeTv.setVisibility(View.VISIBLE);
            priceChangeTv.setText(NumberFormat.getInstance().format(item.getChange_total_amount()));
        } else {
            priceChangeTv.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // Rows are recycled, so the nested list is set up only on first bind. The decoration count
        // serves as the marker, which keeps decorations from stacking up.
        if (recyclerView.getItemDecorationCount() == 0) {
            // Nested scrolling is off so the product list scrolls with the outer list instead of
            // on its own.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new BottomItemDecoration(mContext));
        }
        // The listed statuses all rebuild the product list and differ only in their buttons. Only
        // types 0 and 16 expose the price-change button, and only type 18 exposes delete.
        switch (helper.getItemViewType()) {
            // 待付款
            case 0:
            case 16:
                setAdapter(item, recyclerView);
                // 聊天，改价
                helper.addOnClickListener(R.id.chat_tv).addOnClickListener(R.id.modify_price_tv);
                break;
            // 交易完成
            case 17:
                setAdapter(item, recyclerView);
                // 聊天
                helper.addOnClickListener(R.id.chat_tv);
                break;
            // 交易取消
            case 18:
                setAdapter(item, recyclerView);
                // 删除，聊天
                helper.addOnClickListener(R.id.delete_tv).addOnClickListener(R.id.chat_tv);
                break;
            // 待评价
            case 20:
                setAdapter(item, recyclerView);
                // 聊天
                helper.addOnClickListener(R.id.chat_tv);
                break;
            // Any other type gets no product adapter and no button clicks.
            default:
                break;
        }
    }

    private void setAdapter(ProductOrderAuthor.DataBean.OrdersBean item, RecyclerView recyclerView) {
        // A fresh adapter per bind replaces the recycled row's products. The tap handler reads the
        // product by position from this order's own list.
        AuthorOrderItemAdapter authorOrderItemAdapter = new AuthorOrderItemAdapter(R.layout.adapter_order_item, item.getProducts());
        authorOrderItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转到作品详情界面
            ProductDetailActivity.toActivity(mContext, item.getProducts().get(position).getId());
        });
        recyclerView.setAdapter(authorOrderItemAdapter);
    }

    /**
     * 修改价格
     * @param view
     * @param position
     */
    public void changePrice(View view, int position) {
        // Finds the changed-price text among the clicked view's siblings. It works only when the
        // clicked view shares a parent with price_change_tv, and otherwise returns without change.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        TextView priceChangeTv = viewGroup.findViewById(R.id.price_change_tv);
        // The order is read from the adapter data by position, so the caller must update that
        // order's change amount before calling.
        ProductOrderAuthor.DataBean.OrdersBean ordersBean = getData().get(position);
        if (priceChangeTv == null) {
            return;
        }
        // Applies the same visibility rule as convert to the visible row, without rebinding it.
        if (ordersBean.getChange_total_amount() != 0 && ordersBean.getChange_total_amount() != ordersBean.getTotal_amount()) {
            priceChangeTv.setVisibility(View.VISIBLE);
            priceChangeTv.setText(NumberFormat.getInstance().format(ordersBean.getChange_total_amount()));
        } else {
            priceChangeTv.setVisibility(View.GONE);
        }
    }
}
