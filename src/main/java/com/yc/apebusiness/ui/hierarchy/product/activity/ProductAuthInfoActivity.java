/*
 * Screen that collects a name and a card number for a product authorization and hands them to
 * ProductAuthVerifyActivity. toActivity packs the product id, product type and author id into the
 * intent, and initView reads them back. The confirm button forwards those ids with the two typed
 * strings, then finishes. The activity is the text watcher for both fields, and it keeps the
 * confirm button enabled only while both fields are non-empty.
 */
package com.yc.apebusiness.ui.hierarchy.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.utils.KeyboardUtils;

public class ProductAuthInfoActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.card_et)
    EditText mCardEt;
    @BindView(R.id.sure_btn)
    Button mSureBtn;


    private int mProductId;
    private int mProductType;
    private int mAuthorId;

    public static void toActivity(Context context,int productId,int productType,int authorId){
        Intent intent = new Intent(context, ProductAuthInfoActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("product_type", productType);
        intent.putExtra("author_id", authorId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_auth_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        KeyboardUtils.showSoftInput(mActivity);
        // A missing extra falls back to 0, so opening this screen without toActivity gives ids of
        // 0, which are then forwarded unchanged.
        mProductId = getIntent().getIntExtra("product_id", 0);
        mProductType = getIntent().getIntExtra("product_type", 0);
        mAuthorId = getIntent().getIntExtra("author_id", 0);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mNameEt.addTextChangedListener(this);
        mCardEt.addTextChangedListener(this);
        mSureBtn.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(mActivity);
            String name = mNameEt.getText().toString();
            String card = mCardEt.getText().toString();
            ProductAuthVerifyActivity.toActivity(mActivity, name, card, mProductId, mProductType, mAuthorId);
            // Finishing here removes this screen from the back stack, so pressing back on the
            // verify screen does not return to this form.
            finish();
        });
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit in either field, since both register this watcher; for example,
        // name "a" with an empty card leaves the button disabled.
        mSureBtn.setEnabled(mNameEt.length() > 0 && mCardEt.length() > 0);
    }
}
