package com.yc.apebusiness.ui.hierarchy.author.fragment;

import com.yc.apebusiness.data.body.ProductDeleteBody;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorProductPresenter;

/**
 * Product delete confirmation. It reads fragment.mBean when confirmed, so it deletes the item from
 * the latest child click.
 */
class AuthorProductFragment$1 implements TipDialog.DialogListener {

    final AuthorProductFragment fragment;

    AuthorProductFragment$1(AuthorProductFragment fragment) {
        this.fragment = fragment;
    }

    public void onSure() {
        ProductDeleteBody body = new ProductDeleteBody();
        // The delete is sent as a body with enable set to false.
        body.setEnable(false);
        this.fragment.mDeleteBean = this.fragment.mBean;
        ((AuthorProductPresenter)this.fragment.mPresenter).deleteProduct(this.fragment.mBean.getProduct_id(), body);
    }

    public void onCancel() {
    }
}
