/*
 * Binds one row per shop in the cart: logo, name and a select-all icon, plus a nested RecyclerView
 * listing that shop's products through a ShopCartGoodsAdapter built on each bind. Taps on a nested
 * product open its detail screen. Taps on a nested check icon are forwarded to the registered
 * OnItemChildCheckClickListener as the pair (shop row position, product position). The shop's
 * select-all icon and name are registered as child clicks on this outer adapter.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.ShoppingCart;
import com.yc.apebusiness.ui.decoration.BottomItemDecoration;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.utils.CommonUtil;

public class ShopCartAdapter extends BaseQuickAdapter<ShoppingCart.DataBean.ProductsBean, BaseViewHolder> {

    public ShopCartAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCart.DataBean.ProductsBean item) {
        CommonUtil.glideImage((ImageView) helper.getView(R.id.shop_head_iv), item.getShop_Logo_image_url());

        helper.setText(R.id.shop_name_tv, item.getAuthor_name())
                .addOnClickListener(R.id.check_all_iv)
                .addOnClickListener(R.id.shop_name_tv);

        ImageView checkIv = helper.getView(R.id.check_all_iv);
        // The select-all icon follows the shop-level isChecked flag, which is set on every bind,
        // so recycled rows are reset.
        checkIv.setImageResource(item.isChecked() ? R.drawable.ic_checked : R.drawable.ic_uncheck);

        RecyclerView goodsRv = helper.getView(R.id.goods_recyclerview);

        // The decoration count is used as a marker that this recycled RecyclerView was already set
        // up. Without the check, each rebind would add another BottomItemDecoration and stack the
        // spacing.
        if (goodsRv.getItemDecorationCount() == 0) {
            goodsRv.setNestedScrollingEnabled(false);
            goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
            goodsRv.addItemDecoration(new BottomItemDecoration(mContext));
        }

        // A new child adapter is created on each bind over this shop's product list, so the nested
        // rows always show the current item's products.
        ShopCartGoodsAdapter adapter = new ShopCartGoodsAdapter(R.layout.adapter_product_select, item.getShoppingCartProducts());
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            // 商品详情
            ProductDetailActivity.toActivity(mContext, item.getShoppingCartProducts().get(position).getId());
        }));

        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            // 商品选中
            if (mItemChildCheckClickListener != null) {
                // getAdapterPosition is read when the tap happens, so the outer index reflects the
                // shop row's current place in the list.
                mItemChildCheckClickListener.itemChildCheckClickListener
                        (helper.getAdapterPosition(), position);
            }
        });

        goodsRv.setAdapter(adapter);
    }

    private OnItemChildCheckClickListener mItemChildCheckClickListener;

    public void setItemChildCheckClickListener(OnItemChildCheckClickListener itemChildCheckClickListener) {
        mItemChildCheckClickListener = itemChildCheckClickListener;
    }

    /**
     * Callback for a product check tap inside a shop. currentPosition is the shop row, and
     * childPosition is the product within that shop.
     */
    public interface OnItemChildCheckClickListener {
        void itemChildCheckClickListener(int currentPosition, int childPosition);
    }
}
