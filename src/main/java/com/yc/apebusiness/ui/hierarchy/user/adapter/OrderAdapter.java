/*
 * Binds each user order to a card showing the order number, date, state name, shop logo and name,
 * the total and, when it differs, the changed amount, plus a nested list of the order's products.
 * The order state code picks the labels and visibility of three action buttons and the prefix of
 * the changed amount. Taps on header and button views are registered as child clicks for the
 * adapter's owner. Taps inside the nested list are handled in setItemAdapter: rows open product
 * details, the middle button opens the review screen, and the left and right buttons go to the
 * optional ProductItemChildListener.
 */
package com.yc.apebusiness.ui.hierarchy.user.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.ui.activity.OrderProductReviewActivity;
import com.yc.apebusiness.ui.adapter.UserOrderItemAdapter;
import com.yc.apebusiness.ui.customview.moneyview.CurrencyTextView;
import com.yc.apebusiness.ui.decoration.BottomItemDecoration;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;

public class OrderAdapter extends BaseQuickAdapter<ProductOrderUser.DataBean.OrdersBean, BaseViewHolder> {

    public OrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductOrderUser.DataBean.OrdersBean item) {
        helper.setText(R.id.order_number_tv, mContext.getString(R.string.order_number, item.getOrder_code()));
        helper.setText(R.id.order_date_tv, TimeUtil.getDate(item.getOrder_time()));
        helper.setText(R.id.order_status_tv, item.getOrder_state_name());

        CommonUtil.glideImage((ImageView) helper.getView(R.id.shop_head_iv), item.getShop_logo_image());
        helper.setText(R.id.shop_name_tv, item.getShop_name());
        // Uses the default locale's number format, so 1234.5 shows as 1,234.5 in a US locale.
        helper.setText(R.id.price_tv, NumberFormat.getInstance().format(item.getTotal_amount()));

        //设置总价是否显示，当实付和应付两个值不相等时显示
        CurrencyTextView priceChangeTv = helper.getView(R.id.price_change_tv);
        // A changed amount of 0 counts as no change. With a total of 100, a change of 100 hides
        // the line and a change of 80 shows 80. The switch below hides the line for code 18.
        if (item.getChange_total_amount() == 0 || item.getChange_total_amount() == item.getTotal_amount()) {
            priceChangeTv.setVisibility(View.GONE);
        } else {
            priceChangeTv.setVisibility(View.VISIBLE);
            priceChangeTv.setText(NumberFormat.getInstance().format(item.getChange_total_amount()));
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A recycled card keeps its nested RecyclerView, and a decoration count of zero marks one
        // that was never set up; without this check every rebind would stack another
        // BottomItemDecoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new BottomItemDecoration(mContext));
        }
        // A fresh item adapter is built on every bind, replacing the one the recycled view held.
        setItemAdapter(item, recyclerView);

        TextView leftTv = helper.getView(R.id.left_tv);
        TextView middleTv = helper.getView(R.id.middle_tv);
        TextView rightTv = helper.getView(R.id.right_tv);
        // Codes other than 16, 17, 18 and 20 match no case, so the buttons and the prefix keep
        // whatever this holder last showed.
        switch (item.getOrder_state_code()) {
            case 16:
                priceChangeTv.setPrefixText("应付");
                leftTv.setVisibility(View.VISIBLE);
                middleTv.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.VISIBLE);
                leftTv.setText("聊聊");
                middleTv.setText("取消");
                rightTv.setText("付款");
                break;
            case 17:
            case 20:
                priceChangeTv.setPrefixText("实付");
                leftTv.setVisibility(View.GONE);
                middleTv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                // Hidden buttons also lose their text, so a recycled holder carries no stale
                // label.
                leftTv.setText(null);
                middleTv.setText(null);
                rightTv.setText("聊聊");
                break;
            case 18:
                priceChangeTv.setPrefixText(null);
                priceChangeTv.setVisibility(View.GONE);
                leftTv.setVisibility(View.GONE);
                middleTv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                leftTv.setText(null);
                middleTv.setText(null);
                rightTv.setText("删除");
                break;
        }
        // These ids reach the owner's item child click listener; this adapter does not handle them
        // itself.
        helper
                .addOnClickListener(R.id.copy_tv)
                .addOnClickListener(R.id.shop_head_iv)
                .addOnClickListener(R.id.shop_name_tv)
                .addOnClickListener(R.id.left_tv)
                .addOnClickListener(R.id.middle_tv)
                .addOnClickListener(R.id.right_tv);
    }


    private void setItemAdapter(ProductOrderUser.DataBean.OrdersBean item, RecyclerView recyclerView) {
        UserOrderItemAdapter adapter = new UserOrderItemAdapter(R.layout.adapter_order_item, item.getOrder_state_code());
        adapter.addData(item.getProducts());
        recyclerView.setAdapter(adapter);
        // Positions index the order's own product list, the same list handed to addData, so each
        // row maps to its product id.
        adapter.setOnItemClickListener(((adapter1, view, position) -> ProductDetailActivity.toActivity(mContext, item.getProducts().get(position).getId())));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ProductOrderUser.DataBean.OrdersBean.ProductsBean productsBean = item.getProducts().get(position);
            switch (view.getId()) {
                case R.id.left_tv:
                    // The left and right buttons do nothing until setProductItemChildListener has
                    // been called; the middle button needs no listener.
                    if (mProductItemChildListener != null) {
                        mProductItemChildListener.auth(item, productsBean);
                    }
                    break;
                case R.id.middle_tv:
                    OrderProductReviewActivity.toActivity(mContext, item.getOrder_id(), productsBean);
                    break;
                case R.id.right_tv:
                    if (mProductItemChildListener != null) {
                        mProductItemChildListener.file(productsBean, view);
                    }
                    break;
            }
        });
    }


    /**
     * Callbacks for the nested product buttons: file receives the tapped product and the clicked
     * view, and auth also receives the enclosing order.
     */
    public interface ProductItemChildListener {

        void file(ProductOrderUser.DataBean.OrdersBean.ProductsBean productsBean, View view);

        void auth(ProductOrderUser.DataBean.OrdersBean ordersBean, ProductOrderUser.DataBean.OrdersBean.ProductsBean productsBean);
    }

    private ProductItemChildListener mProductItemChildListener;

    public void setProductItemChildListener(ProductItemChildListener productItemChildListener) {
        mProductItemChildListener = productItemChildListener;
    }
}
