/*
 * Generic text-entry screen that is launched for a result. Callers pass a title, hint, maximum
 * length, prefilled text and whether an empty result is allowed, then read the entered text from
 * the returned Intent with getContent. initView applies these extras, and setListener wires the
 * back button, the text watcher, the keyboard listener and the OK button. afterTextChanged keeps
 * OK enabled only for non-empty text unless enableNull is set. On the first keyboard show, the
 * scroll area is sized to fill the screen between the title bar and the keyboard.
 */
package com.yc.apebusiness.ui.hierarchy.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.SoftKeyBoardListener;

/**
 * 通用的内容输入Activity
 */

public class ContentInputActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.ok_btn)
    Button mOkBtn;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.content_et)
    EditText mContentEt;
    /**
     * Set from the enableNull extra. When true, afterTextChanged never disables OK.
     */
    private boolean mEnableNull;
    /**
     * Scroll area height computed on the first keyboard show. Zero means not computed yet, so
     * later shows keep the first value.
     */
    private int mMinHeight;

    /**
     * enableNull defaults to false, so OK is disabled while the text is empty.
     */
    public static void toActivity(Activity activity, String title, String hint, int maxLength, String content, int requestCode) {
        toActivity(activity, title, hint, maxLength, content, false, requestCode);
    }

    /**
     * Extras use the keys title, hint, content, maxLength and enableNull. initView reads the same
     * keys, so renaming one requires changing both sides.
     */
    public static void toActivity(Activity activity, String title, String hint, int maxLength, String content, boolean enableNull, int requestCode) {
        Intent intent = new Intent(activity, ContentInputActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("content", content);
        intent.putExtra("maxLength", maxLength);
        intent.putExtra("enableNull", enableNull);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toActivity(Fragment fragment, String title, String hint, int maxLength, String content, int requestCode) {
        toActivity(fragment, title, hint, maxLength, content, false, requestCode);
    }

    /**
     * Same as the Activity overload, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void toActivity(Fragment fragment, String title, String hint, int maxLength, String content, boolean enableNull, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ContentInputActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("content", content);
        intent.putExtra("maxLength", maxLength);
        intent.putExtra("enableNull", enableNull);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Call this only for a RESULT_OK result. The back button finishes without setting any result
     * Intent.
     */
    public static String getContent(Intent data) {
        return data.getStringExtra("content");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }

        String hint = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            mContentEt.setHint(hint);
        }

        // Defaults to 200 characters when the caller passed no maxLength. The LengthFilter stops
        // typed or pasted input beyond that limit.
        int maxLength = getIntent().getIntExtra("maxLength", 200);
        mContentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            mContentEt.setText(content);
            // Puts the cursor after the prefilled text so editing continues at the end.
            mContentEt.setSelection(content.length());
        }

        mEnableNull = getIntent().getBooleanExtra("enableNull", false);
        // With enableNull the OK button is usable even when empty. Otherwise it starts enabled
        // only when text is prefilled, and afterTextChanged toggles it.
        mOkBtn.setEnabled(mEnableNull || !TextUtils.isEmpty(content));

        KeyboardUtils.showSoftInput(mActivity);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> this.finish());
        mContentEt.addTextChangedListener(this);
        // The real display size includes system decorations and is used as the full screen height
        // in keyBoardShow.
        Point point = new Point();
        getWindow().getWindowManager().getDefaultDisplay()
                .getRealSize(point);
        SoftKeyBoardListener.setListener(mActivity,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        if (mMinHeight == 0) {
                            // Example: a 2160-pixel screen, a 150-pixel title bar and an 800-pixel
                            // keyboard give 2160 - 150 - 800 = 1210 pixels. That value is both the
                            // scroll view height and the editor's minimum height.
                            mMinHeight = point.y - mTitleLayout.getHeight() - height;
                            ViewGroup.LayoutParams lp = mScrollView.getLayoutParams();
                            lp.height = mMinHeight;
                            mScrollView.setLayoutParams(lp);
                            mContentEt.setMinHeight(mMinHeight);
                        }
                    }

                    @Override
                    public void keyBoardHide(int height) {

                    }
                });

        // Returns the current text as RESULT_OK under the "content" key. The text can be empty
        // when enableNull is set.
        mOkBtn.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("content", mContentEt.getText().toString());
            this.setResult(RESULT_OK, intent);
            this.finish();
        });
    }

    @Override
    protected int getLayoutId() {
        // Uses the activity_product_publish_intro layout, which must contain every view id bound
        // above.
        return R.layout.activity_product_publish_intro;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only applied when empty input is disallowed. The starting enabled state is set in
        // initView.
        if (!mEnableNull) {
            mOkBtn.setEnabled(editable.length() > 0);
        }
    }
}
