package com.yc.apebusiness.ui.hierarchy.product.activity;

import android.app.Activity;
import android.os.Bundle;

import com.yc.apebusiness.ui.hierarchy.user.activity.UserOrderActivity;

/**
 * 申请授权: has no screen of its own. With a "product_id" extra (and "product_type",
 * "author_id", as ProductAuthInfoActivity takes them) it opens the licence application for that
 * product; without one it opens the 待评价 tab of my orders, where each bought product has its
 * own 申请授权 action.
 */
public class ProductAuthApplyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("product_id")) {
            ProductAuthInfoActivity.toActivity(this, getIntent().getIntExtra("product_id", 0),
                    getIntent().getIntExtra("product_type", 0), getIntent().getIntExtra("author_id", 0));
        } else {
            UserOrderActivity.toActivity(this, 2);
        }
        finish();
    }
}
