/*
 * Checks out shopping-cart items: shows the cart groups handed in by the caller with the total
 * price they pass, then submits them as an order through OrderPostPresenter. The submit tap turns
 * each cart group into a list of product ids and sends it for Constants.UID. postResult opens
 * OrderPayActivity with the orders the server created, as an order payment, and closes this
 * screen. The presenter drives the loading dialog, and error closes it and shows the message.
 */
package com.yc.apebusiness.ui.activity;

import am.widget.multiactiontextview.MultiActionClickableSpan;
import am.widget.multiactiontextview.MultiActionTextView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.bean.ShoppingCart;
import com.yc.apebusiness.data.body.OrderPostBody;
import com.yc.apebusiness.mvp.contract.OrderPostContract;
import com.yc.apebusiness.mvp.presenter.OrderPostPresenter;
import com.yc.apebusiness.ui.adapter.OrderPostAdapter;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.utils.ToastUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：订单结算界面
 *
 */
public class OrderPostActivity extends BaseActivity implements OrderPostContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.total_price_tv)
    TextView mTotalPriceTv;
    @BindView(R.id.operation_tv)
    TextView mOperationTv;

    private OrderPostAdapter mOrderPostAdapter;
    private List<ShoppingCart.DataBean.ProductsBean> mProductsBeanList;
    private OrderPostPresenter mPostPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_post_order;
    }

    public static void toActivity(Context context, ArrayList<ShoppingCart.DataBean.ProductsBean> list, double totalPrice){
        Intent intent = new Intent(context, OrderPostActivity.class);
        intent.putParcelableArrayListExtra("list", list);
        intent.putExtra("total_price", totalPrice);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(mContext);

        ArrayList<ShoppingCart.DataBean.ProductsBean> list = getIntent().getParcelableArrayListExtra("list");
        // The total is shown exactly as passed and is not recomputed from the list. A missing
        // extra shows 0.
        double totalPrice = getIntent().getDoubleExtra("total_price", 0);
        mTotalPriceTv.setText(NumberFormat.getInstance().format(totalPrice));
        mProductsBeanList = new ArrayList<>();
        // The caller must pass the list through toActivity. It is copied so the adapter owns a
        // separate list.
        mProductsBeanList.addAll(list);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        mOrderPostAdapter = new OrderPostAdapter(R.layout.adapter_post_order, mProductsBeanList);
        // Inflated without a parent, so the header's root layout params are not applied from a
        // container.
        View headView = getLayoutInflater().inflate(R.layout.layout_head_item_post_order, null);

        MultiActionTextView headTextView = headView.findViewById(R.id.head_tv);
        String headStr = getResources().getString(R.string.post_order_head_str);
        // The clickable span runs from a fixed character offset to the end of the string resource,
        // so that offset must still match if the text is edited. A tap opens AgreementActivity
        // with 2.
        headTextView.setText(headStr, new MultiActionClickableSpan[]{new MultiActionClickableSpan(21, headStr.length(),
                getResources().getColor(R.color.colorPrimary),false,false,
                (view, clickedSpan) -> {
                    AgreementActivity.toActivity(mContext, 2);
                })});
        mOrderPostAdapter.setHeaderView(headView);

        mRecyclerview.setAdapter(mOrderPostAdapter);
    }


    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        // Builds one SelectedProducts per cart group, holding one Product per cart-item id. For
        // example, groups with 2 and 1 items give two SelectedProducts with 2 and 1 products.
        mOperationTv.setOnClickListener(v -> {
            //组装请求提交订单参数
            List<OrderPostBody.SelectedProducts> selectedProducts = new ArrayList<>();
            for (ShoppingCart.DataBean.ProductsBean productsBean : mProductsBeanList) {
                List<OrderPostBody.SelectedProducts.Product> productList = new ArrayList<>();
                for (ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean cartProductsBean : productsBean.getShoppingCartProducts()) {
                    OrderPostBody.SelectedProducts.Product product = new OrderPostBody.SelectedProducts.Product(cartProductsBean.getId());
                    productList.add(product);
                }
                OrderPostBody.SelectedProducts selectedProduct = new OrderPostBody.SelectedProducts(productList);
                selectedProducts.add(selectedProduct);
            }

            //请求
            OrderPostBody orderPostBody = new OrderPostBody(selectedProducts);
            Log.e("tag", JSON.toJSONString(orderPostBody));
            // The request is sent for the user id held in Constants.UID. The presenter reports
            // back through showProgressDialog, error and postResult.
            mPostPresenter.orderPostProduct(Constants.UID, orderPostBody);
        });
    }

    @Override
    protected void doBusiness() {
        mPostPresenter = new OrderPostPresenter();
        mPostPresenter.attachView(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除数据
        mOrderPostAdapter.getData().clear();
        mPostPresenter.detachView();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void error(String errorMsg) {
        // On error the loading dialog is closed and the message is shown.
        mLoadingDialog.dismiss();
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void postResult(OrderPostResponse orderPostResponse) {
        // A nonzero top-level code is treated as failure. A zero code with null data does nothing.
        if (orderPostResponse.getCode() != 0)
            ToastUtil.showToast(mContext, "订单提交失败");
        else {
            OrderPostResponse.DataBean dataBean = orderPostResponse.getData();
            if (dataBean != null){
                //跳转到支付界面 1-订单支付 2-预算支付
                OrderPayActivity.toActivity(mContext, (ArrayList<OrderPostResponse.DataBean.OrdersBean>) dataBean.getOrders(), 1);
                // Finishing removes checkout from the back stack, so backing out of payment does
                // not return here.
                finish();
            }
        }
    }

    @Override
    public void showProgressDialog() {
        mLoadingDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        mLoadingDialog.dismiss();
    }


}
