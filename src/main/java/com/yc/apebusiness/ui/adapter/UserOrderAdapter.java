/*
 * Binds each user order to a row layout chosen by its item type. It fills the shared header fields
 * (shop, date, order code, prices), then attaches a nested RecyclerView that lists the order's
 * products with an adapter suited to that type. In rows of types 17 and 20, the download child
 * button first asks for storage permission as one combined request. A grant leads to
 * downloadProductFile, which starts a download or opens the finished file; a denial shows a
 * TipDialog that points to system settings. Header and action-button clicks are only registered
 * here, and whoever listens on this adapter handles them.
 */
package com.yc.apebusiness.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.ui.activity.OrderProductReviewActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.downloadbutton.DownloadButton;
import com.yc.apebusiness.ui.decoration.BottomItemDecoration;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductAuthApplyActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileDownloadUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;
import java.util.List;

public class UserOrderAdapter extends BaseMultiItemQuickAdapter<ProductOrderUser.DataBean.OrdersBean, BaseViewHolder> {
    /**
     * Types 0 and 16 share one layout. Any item type not registered here has no layout from this
     * adapter, so a new type must be added both here and in the switch in convert.
     */
    public UserOrderAdapter(@Nullable List<ProductOrderUser.DataBean.OrdersBean> data) {
        super(data);
        addItemType(0, R.layout.item_user_order_wait_for_pay);
        addItemType(16, R.layout.item_user_order_wait_for_pay);//待付款
        addItemType(20, R.layout.item_user_order_wait_for_evaluation);//待评价
        addItemType(17, R.layout.item_user_order_completed);
        addItemType(18, R.layout.item_user_order_cancelled);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductOrderUser.DataBean.OrdersBean bean) {
        CommonUtil.glideImage(((ImageView) helper.getView(R.id.shop_head_iv)), bean.getShop_logo_image());
        // Prices use the default-locale NumberFormat, so grouping and decimal marks follow the
        // device. For example, 1234.5 shows as "1,234.5" in a US locale.
        helper.setText(R.id.order_date_tv, TimeUtil.getDate(bean.getOrder_time()))
                .setText(R.id.order_number_tv, mContext.getString(R.string.order_number, bean.getOrder_code()))
                .setText(R.id.price_tv, NumberFormat.getInstance().format(bean.getTotal_amount()))
                .setText(R.id.shop_name_tv, bean.getShop_name())
                .addOnClickListener(R.id.copy_tv)
                .addOnClickListener(R.id.shop_head_iv)
                .addOnClickListener(R.id.shop_name_tv);

        TextView priceChangeTv = helper.getView(R.id.price_change_tv);
        // The changed amount is shown only when it is nonzero and differs from the total. With
        // total 100, a change of 80 shows "80", while a change of 0 or 100 hides the view. Both
        // branches set visibility explicitly because a recycled view keeps the previous row's
        // state.
        if (bean.getChange_total_amount() == 0 || bean.getChange_total_amount() == bean.getTotal_amount()) {
            priceChangeTv.setVisibility(View.GONE);
        } else {
            priceChangeTv.setVisibility(View.VISIBLE);
            priceChangeTv.setText(NumberFormat.getInstance().format(bean.getChange_total_amount()));
        }

        // 复用时避免重复初始化列表
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // The decoration count serves as the "already set up" marker. The layout manager and
        // decoration are attached once per recycled view, but the nested adapter below is replaced
        // on every bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new BottomItemDecoration(mContext));
        }
        // Every type registered in the constructor has a case. Each case installs a fresh nested
        // adapter, so product rows never carry over from an order bound earlier to the same view.
        switch (helper.getItemViewType()) {
            case 18:
                setItemAdapter(bean, recyclerView);
                // Only cancelled-layout rows expose the delete action.
                helper.addOnClickListener(R.id.delete_tv);
                break;
            case 0:
            case 16://待支付
                setItemAdapter(bean, recyclerView);

                // Pending-payment rows expose chat, cancel and payment; the outer click listener
                // handles them.
                helper.addOnClickListener(R.id.chat_tv)
                        .addOnClickListener(R.id.cancel_tv)
                        .addOnClickListener(R.id.payment_tv);
                break;
            case 17:
                // Nested clicks look up the product in bean.getProducts() by nested row position.
                // This assumes the nested adapter shows that list in the same order.
                OrderUserItemCompletedAdapter completedAdapter = new OrderUserItemCompletedAdapter(R.layout.item_order_item_completed, bean.getProducts());
                completedAdapter.setOnItemClickListener((adapter, view, position) -> ProductDetailActivity.toActivity(mContext, bean.getProducts().get(position).getId()));
                completedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.download_tv:
                            // The cast requires the adapter's context to be a FragmentActivity.
                            // requestEachCombined emits one result, which is granted only when
                            // both read and write storage are granted.
                            new RxPermissions(((FragmentActivity) mContext))
                                    .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            // The clicked view is cast to DownloadButton, so
                                            // download_tv in the nested layout must be that
                                            // widget.
                                            downloadProductFile(bean, (DownloadButton) view, position);
                                        } else {
                                            showPermissionTipDialog();
                                        }
                                    });
                            break;
                    }
                });
                recyclerView.setAdapter(completedAdapter);
                helper.addOnClickListener(R.id.chat_tv);
                break;
            case 20://待评价
                OrderUserItemEvaluationAdapter itemEvaluationAdapter = new OrderUserItemEvaluationAdapter(R.layout.item_order_item_wait_for_evaluation, bean.getProducts());
                itemEvaluationAdapter.setOnItemClickListener((adapter, view, position) -> ProductDetailActivity.toActivity(mContext, bean.getProducts().get(position).getId()));
                itemEvaluationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.evaluation_tv:
                            // The review screen receives the order id together with the tapped
                            // product.
                            OrderProductReviewActivity.toActivity(mContext, bean.getOrder_id(), bean.getProducts().get(position));
                            break;
                        case R.id.auth_tv:
                            // The authorization apply screen is opened with no extras, so it does
                            // not learn which product was tapped.
                            Intent intent = new Intent(mContext, ProductAuthApplyActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case R.id.download_tv:
                            // This is the same permission-then-download flow as in the completed
                            // case.
                            new RxPermissions(((FragmentActivity) mContext))
                                    .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            downloadProductFile(bean, (DownloadButton) view, position);
                                        } else {
                                            showPermissionTipDialog();
                                        }
                                    });
                            break;
                    }
                });
                recyclerView.setAdapter(itemEvaluationAdapter);
                helper.addOnClickListener(R.id.chat_tv);
                break;
        }
    }

    /**
     * The button state decides the action: STATE_NORMAL starts a download, STATE_FINISH opens the
     * local file, and any other state does nothing. A product with an empty file URL is ignored.
     */
    private void downloadProductFile(ProductOrderUser.DataBean.OrdersBean ordersBean, DownloadButton button, int position) {
        // The product is picked by the nested row position. The same URL later names the local
        // file to open.
        String downloadUrl = ordersBean.getProducts().get(position).getFileUrl();
        if (TextUtils.isEmpty(downloadUrl)) return;
        switch (button.getState()) {
            case DownloadButton.STATE_NORMAL:
                // Progress is applied to the button inside runOnUiThread, which requires mContext
                // to be an Activity. The second download argument is passed as null.
                FileDownloadUtil.getInstance().download(downloadUrl, null, (progress, maxProgress) -> ((Activity) mContext).runOnUiThread(() -> {
                    button.setMaxProgress(maxProgress);
                    button.setProgress(progress);
                }));
                break;
            case DownloadButton.STATE_FINISH:
                // A URL ending in /files/a.pdf opens FILE_PATH_DOC + "a.pdf". A URL with no slash
                // gives lastIndexOf -1, so the whole URL is appended.
                String path = Constants.FILE_PATH_DOC + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
                CommonUtil.openFile(mContext, path);
                break;
        }
    }

    /**
     * Confirming opens the system app-list settings screen, where the user can grant storage.
     * Cancelling only closes the dialog, because TipDialog dismisses itself after either callback.
     */
    private void showPermissionTipDialog() {
        new TipDialog(mContext)
                .setTitle("权限申请")
                .setMsg("下载文件需要存储权限，在设置-应用列表-猿知识-权限中开启存储权限")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        mContext.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    private void setItemAdapter(ProductOrderUser.DataBean.OrdersBean bean, RecyclerView recyclerView) {
        // Shared by types 0, 16 and 18. The item adapter also receives the order state code, and
        // the products are supplied afterwards through setNewData.
        UserOrderItemAdapter userOrderItemAdapter = new UserOrderItemAdapter(R.layout.item_order_item, bean.getOrder_state_code());
        userOrderItemAdapter.setNewData(bean.getProducts());
        userOrderItemAdapter.setOnItemClickListener((adapter, view, position) -> ProductDetailActivity.toActivity(mContext, bean.getProducts().get(position).getId()));
        recyclerView.setAdapter(userOrderItemAdapter);
    }

}
