/*
 * Edits a block of text supplied by the caller and returns it. toActivity starts this screen for a
 * result, passing the text under "content" with REQUEST_CODE. initView pre-fills the field with
 * the cursor at the end. The OK button returns the field's text under the same "content" key,
 * which getContent reads back in the caller's onActivityResult.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.utils.KeyboardUtils;

public class ShopSettingIntroActivity extends BaseActivity implements TextWatcher {

    /**
     * Callers match this in onActivityResult; ShopSettingActivity's switch uses it to tell this
     * result apart from an image pick.
     */
    public static final int REQUEST_CODE = 0x1563;

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.ok_btn)
    Button mOkBtn;
    @BindView(R.id.content_et)
    EditText mContentEt;

    public static void toActivity(Activity fromActivity, String content) {
        Intent intent = new Intent(fromActivity, ShopSettingIntroActivity.class);
        intent.putExtra("content", content);
        fromActivity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static String getContent(Intent data) {
        // Reads the same "content" key the OK button writes; it returns null if that extra is
        // missing.
        return data.getStringExtra("content");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_setting_intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 改变状态栏图文颜色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String content = getIntent().getStringExtra("content");
        // Null or empty content leaves the field blank; otherwise the cursor is placed after the
        // last character.
        if (!TextUtils.isEmpty(content)) {
            mContentEt.setText(content);
            mContentEt.setSelection(content.length());
        }
        KeyboardUtils.showSoftInput(mActivity);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mContentEt.addTextChangedListener(this);
        mOkBtn.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("content", mContentEt.getText().toString());
            // Returns the field's text as it stands, with no trimming.
            setResult(RESULT_OK, intent);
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
        // Runs after every edit: for example, deleting the last character disables OK, so an empty
        // summary cannot be returned through it.
        mOkBtn.setEnabled(editable.length() > 0);
    }

}
