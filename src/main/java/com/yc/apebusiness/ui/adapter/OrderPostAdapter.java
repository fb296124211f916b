/*
 * Binds shopping-cart groups, one row per group with its logo image and author name. Each row
 * holds a nested RecyclerView that lists that group's cart products through OrderPostItemAdapter.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.ShoppingCart;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.utils.CommonUtil;

import java.util.List;

public class OrderPostAdapter extends BaseQuickAdapter<ShoppingCart.DataBean.ProductsBean, BaseViewHolder> {

    public OrderPostAdapter(int layoutResId, @Nullable List<ShoppingCart.DataBean.ProductsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCart.DataBean.ProductsBean item) {
        CommonUtil.glideImage((ImageView) helper.getView(R.id.shop_head_iv), item.getShop_Logo_image_url());
        helper.setText(R.id.shop_name_tv, item.getAuthor_name());
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A decoration count of 0 marks a freshly inflated inner list. Focus, layout manager and
        // decoration are therefore set once per view, instead of a new decoration stacking up on
        // every rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new TopItemDecoration(mContext, true));
        }
        // A new inner adapter is built on every bind, so a recycled row always shows the current
        // group's products.
        OrderPostItemAdapter adapter = new OrderPostItemAdapter(R.layout.adapter_post_order_item, item.getShoppingCartProducts());
        recyclerView.setAdapter(adapter);
    }
}
