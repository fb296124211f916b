package com.yc.apebusiness.ui.hierarchy.author.fragment;

import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.data.body.OrderPriceUpdateBody;
import com.yc.apebusiness.ui.customview.dialog.EditDialog;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorOrderPresenter;

/**
 * Price dialog listener. The entered text is sent as-is together with the shop id. The order is
 * the one captured when the dialog opened.
 */
class AuthorOrderFragment$2 implements EditDialog.DialogListener {

    final AuthorOrderFragment fragment;
    final ProductOrderAuthor.DataBean.OrdersBean bean;

    AuthorOrderFragment$2(AuthorOrderFragment fragment, ProductOrderAuthor.DataBean.OrdersBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    public void onSure(String content) {
        ((AuthorOrderPresenter)this.fragment.mPresenter).changePrice(this.bean.getOrder_id(), new OrderPriceUpdateBody(content, this.bean.getShop_id()));
    }

    public void onCancel() {
    }
}
