package com.yc.apebusiness.ui.hierarchy.author.fragment;

import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorOrderPresenter;

/**
 * Delete confirmation for one order. onSure deletes the order captured when the dialog opened, and
 * onCancel does nothing.
 */
class AuthorOrderFragment$1 implements TipDialog.DialogListener {

    final AuthorOrderFragment fragment;
    final ProductOrderAuthor.DataBean.OrdersBean bean;

    AuthorOrderFragment$1(AuthorOrderFragment fragment, ProductOrderAuthor.DataBean.OrdersBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    public void onSure() {
        ((AuthorOrderPresenter)this.fragment.mPresenter).deleteOrder(this.bean.getOrder_id());
    }

    public void onCancel() {
    }
}
