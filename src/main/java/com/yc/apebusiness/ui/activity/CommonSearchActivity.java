/*
 * Search screen shared by several lists. The "type" extra chooses the input hint and which
 * fragment shows the results, and the optional "position" extra is passed on to that fragment's
 * factory. A search starts from the search icon or the keyboard's search action. It is skipped
 * when the text is empty; otherwise it hides the keyboard, moves focus off the field, and replaces
 * the container's fragment with a new one built for the keyword. afterTextChanged keeps the search
 * icon enabled only while there is text.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorCustomizedFragment;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorOrderFragment;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorProductFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.fragment.CopyRightMineFragment;
import com.yc.apebusiness.ui.hierarchy.user.fragment.UserCustomizedFragment;
import com.yc.apebusiness.ui.hierarchy.user.fragment.UserOrderFragment;
import com.yc.apebusiness.utils.KeyboardUtils;

public class CommonSearchActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.focus_view)
    View mFocusView;
    private int mType;
    /**
     * Values of the "type" extra. A value outside 1 to 6 sets no hint, and its searches show
     * nothing.
     */
    public static final int USER_ORDER_SEARCH = 1;
    public static final int AUTHOR_ORDER_SEARCH = 2;
    public static final int AUTHOR_PRODUCT_SEARCH = 3;
    public static final int USER_CUSTOMIZED_SEARCH = 4;
    public static final int AUTHOR_CUSTOMIZED_SEARCH = 5;
    public static final int AUTHOR_COPYRIGHT_SEARCH = 6;

    public static void toActivity(Context context, int type) {
        // -1 stands in for "no position" and is passed unchanged to the fragment factory.
        toActivity(context, type, -1);
    }

    public static void toActivity(Context context, int type, int position) {
        Intent intent = new Intent(context, CommonSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        KeyboardUtils.showSoftInput(mContext);
        // A missing type extra falls back to USER_ORDER_SEARCH.
        mType = getIntent().getIntExtra("type", USER_ORDER_SEARCH);
        switch (mType) {
            case USER_ORDER_SEARCH:
            case AUTHOR_ORDER_SEARCH:
                mSearchEt.setHint("关键字/订单编号");
                break;
            case AUTHOR_PRODUCT_SEARCH:
            case USER_CUSTOMIZED_SEARCH:
            case AUTHOR_CUSTOMIZED_SEARCH:
            case AUTHOR_COPYRIGHT_SEARCH:
                mSearchEt.setHint("请输入搜索关键字");
                break;
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mSearchEt.addTextChangedListener(this);
        mSearchIv.setOnClickListener(view -> search());
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after search.
            return false;
        });
    }

    private void search() {
        String keyword = mSearchEt.getText().toString();
        // Empty text creates no fragment. The search icon is also disabled for empty text by
        // afterTextChanged.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // Gives clearFocus another focusable view to move focus to, so the field does not regain
        // it.
        mFocusView.setFocusableInTouchMode(true);
        mSearchEt.clearFocus();
        // Read again on every search; it is the same value toActivity stored, or -1.
        int position = getIntent().getIntExtra("position", -1);
        switch (mType) {
            case USER_ORDER_SEARCH:
                showFragment(UserOrderFragment.newInstance(position, keyword));
                break;
            case AUTHOR_ORDER_SEARCH:
                showFragment(AuthorOrderFragment.newInstance(position, keyword));
                break;
            case AUTHOR_PRODUCT_SEARCH:
                showFragment(AuthorProductFragment.newInstance(position, keyword));
                break;
            case USER_CUSTOMIZED_SEARCH:
                showFragment(UserCustomizedFragment.newInstance(position, keyword));
                break;
            case AUTHOR_CUSTOMIZED_SEARCH:
                showFragment(AuthorCustomizedFragment.newInstance(position, keyword));
                break;
            case AUTHOR_COPYRIGHT_SEARCH:
                showFragment(CopyRightMineFragment.newInstance(position, keyword));
                break;
        }
    }

    /**
     * 展示fragment
     */
    private void showFragment(Fragment fragment) {
        // replace drops any earlier result fragment, so only the newest search is shown. The
        // transaction is not added to the back stack, so back closes the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment).commit();
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_common_search;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon is enabled exactly while the field is non-empty.
        mSearchIv.setEnabled(s.length() > 0);
    }
}
