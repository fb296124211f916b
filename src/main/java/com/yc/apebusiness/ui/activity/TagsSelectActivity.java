/*
 * Lets the user pick child tags from a grouped tag list and returns the picks to the caller. The
 * caller starts it through toActivity with the tags already chosen, and initView keeps their codes
 * in a sparse array. doBusiness fills the list from the cached Constants.sTags or asks
 * TagsPresenter, which calls back displayData. setAdapterData checks each child tag whose code is
 * in that array, and the confirm button sends every checked child back as the result. The status
 * view shows loading, content or error while tags are fetched.
 */
package com.yc.apebusiness.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.data.bean.Tags;
import com.yc.apebusiness.mvp.contract.TagsContract;
import com.yc.apebusiness.mvp.presenter.TagsPresenter;
import com.yc.apebusiness.ui.adapter.TagsSelectAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;
import com.yc.apebusiness.ui.decoration.BottomGapItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TagsSelectActivity extends BaseActivity implements TagsContract.View {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.ok_btn)
    Button mOkBtn;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private ArrayList<TagSelected> mTagSelected;
    private TagsPresenter mTagsPresenter;
    private TagsSelectAdapter mTagsSelectAdapter;


    private SparseArray<String> mSparseArray;

    /**
     * Starts the screen for a result with request code 2002. The preselected tags travel as a
     * parcelable list, and multi_select is passed on to the adapter.
     */
    public static void toActivity(Activity activity, ArrayList<TagSelected> tags, boolean multi_select) {
        Intent intent = new Intent(activity, TagsSelectActivity.class);
        intent.putParcelableArrayListExtra("advance_tag_selected", tags);
        intent.putExtra("multi_select", multi_select);
        activity.startActivityForResult(intent, 2002);
    }

    /**
     * Starting from the fragment routes the result to the fragment's onActivityResult, not only to
     * the host activity's.
     */
    public static void toActivity(Fragment fragment, ArrayList<TagSelected> tags, boolean multi_select) {
        Intent intent = new Intent(fragment.getContext(), TagsSelectActivity.class);
        intent.putParcelableArrayListExtra("advance_tag_selected", tags);
        intent.putExtra("multi_select", multi_select);
        fragment.startActivityForResult(intent, 2002);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_tags_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 禁止下拉刷新
        mRefreshLayout.setEnabled(false);
        mTagSelected = new ArrayList<>();
        mSparseArray = new SparseArray<>();
        // Only codes are looked up later. Keying the sparse array by tag code makes each
        // membership test one lookup, and a repeated code just overwrites its name.
        ArrayList<TagSelected> tagsSet = getIntent().getParcelableArrayListExtra("advance_tag_selected");
        if (tagsSet != null && !tagsSet.isEmpty()) {
            for (TagSelected tagSelected : tagsSet) {
                mSparseArray.put(tagSelected.getTag_code(), tagSelected.getTag_name());
            }
        }
        // Defaults to single selection when the caller passes no flag.
        boolean multi_select = getIntent().getBooleanExtra("multi_select", false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new BottomGapItemDecoration(mContext, 20f));
        mTagsSelectAdapter = new TagsSelectAdapter(R.layout.adapter_tags_select, multi_select);
        mRecyclerView.setAdapter(mTagsSelectAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        // Builds one TagSelected per checked child and copies in its parent's type code and name.
        // For example, two checked children under one type give two entries with the same type
        // fields.
        mOkBtn.setOnClickListener(view -> {
            List<Tags.DataBean.TagsBean> selectTags = mTagsSelectAdapter.getData();
            for (Tags.DataBean.TagsBean tag : selectTags) {
                for (Tags.DataBean.TagsBean.ChildTagsBean child : tag.getChild_tags()) {
                    if (child.isChecked()) {
                        TagSelected tagSelected = new TagSelected();
                        tagSelected.setTag_type_code(tag.getTag_type_code());
                        tagSelected.setTag_type_name(tag.getTag_type_name());
                        tagSelected.setTag_code(child.getTag_code());
                        tagSelected.setTag_name(child.getTag_name());
                        mTagSelected.add(tagSelected);
                    }
                }
            }
            // The picks go back with RESULT_OK under tags_list_key. The back icon finishes without
            // setting a result, which the caller receives as cancelled.
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("tags_list_key", mTagSelected);
            setResult(RESULT_OK, intent);
            finish();
        });

        mStatusView.setOnRetryClickListener(v -> mTagsPresenter.getTags());
    }

    @Override
    protected void doBusiness() {
        // Tags are fetched only while nothing is cached. setAdapterData stores the response, so
        // later openings reuse the same objects without a request.
        if (Constants.sTags == null) {
            mTagsPresenter = new TagsPresenter();
            mTagsPresenter.attachView(TagsSelectActivity.this);
            mTagsPresenter.getTags();
        } else {
            setAdapterData(Constants.sTags);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A presenter exists only when tags had to be fetched, so only then is there a view to
        // detach.
        if(mTagsPresenter!=null){
            mTagsPresenter.detachView();
        }
    }

    @Override
    public void displayData(Tags tags) {
        setAdapterData(tags);
    }

    /**
     * 设置适配器数据
     * @param tags
     */
    private void setAdapterData(Tags tags){
        // A response without data leaves the list empty. One without a tag list is neither cached
        // nor shown.
        Tags.DataBean data = tags.getData();
        if (data == null) {
            return;
        }
        if (data.getTags() != null) {
            // Because the response is cached here, the checked flags set below are written onto
            // the shared cached objects.
            Constants.sTags = tags;
            // 将已选中的标签显示出来
            for (Tags.DataBean.TagsBean tagsBean : data.getTags()) {
                for (Tags.DataBean.TagsBean.ChildTagsBean child_tag : tagsBean.getChild_tags()) {
                    // Each flag is reset first because cached objects keep the marks from an
                    // earlier opening. Only codes passed in by the caller end up checked.
                    child_tag.setChecked(false);
                    String s = mSparseArray.get(child_tag.getTag_code());
                    if (s != null) {
                        child_tag.setChecked(true);
                    }
                }
            }
            // addData appends to whatever the adapter already holds.
            mTagsSelectAdapter.addData(data.getTags());
        }
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    @Override
    public void error(String strMsg) {
        mStatusView.showError();
    }

}
