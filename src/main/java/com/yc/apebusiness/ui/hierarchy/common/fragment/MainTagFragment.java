/*
 * Shows a tag browser: a list of tag types and the tags of the selected type, with a search
 * shortcut and a retry action. requestData attaches the presenter and asks for types. The
 * presenter answers through tagType, which selects the first type and asks for its children; those
 * arrive in tagChild. mTagTypeBean holds the currently selected type and is shared by the
 * type-click and child-click handlers, so a child click pairs the child with whichever type was
 * last selected.
 */
package com.yc.apebusiness.ui.hierarchy.common.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.TagChild;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.data.bean.TagType;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.BottomItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.SearchActivity;
import com.yc.apebusiness.ui.hierarchy.common.adapter.TagChildAdapter;
import com.yc.apebusiness.ui.hierarchy.common.adapter.TagTypeAdapter;
import com.yc.apebusiness.ui.hierarchy.common.contract.TagContract;
import com.yc.apebusiness.ui.hierarchy.common.presenter.TagPresenter;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductsActivity;

/**
 * @Description: 标签
 */
public class MainTagFragment extends MvpFragment<TagPresenter> implements TagContract.View {

    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.type_recycler_view)
    RecyclerView mTagTypeRecyclerView;
    @BindView(R.id.tag_recycler_view)
    RecyclerView mTagChildRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private TagTypeAdapter mTagTypeAdapter;
    /**
     * Currently selected tag type; set by tagType or by a type click, and read when a child tag is
     * clicked to build the selection.
     */
    private TagType.DataBean.TagsBean mTagTypeBean;

    private TagChildAdapter mTagChildAdapter;

    /**
     * Factory that stores the given index in the arguments under the key "index".
     */
    public static MainTagFragment newInstance(int index) {
        MainTagFragment fragment = new MainTagFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tag;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTagTypeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mTagTypeAdapter = new TagTypeAdapter(R.layout.adapter_tag_type);
        mTagTypeRecyclerView.setAdapter(mTagTypeAdapter);

        mTagChildRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mTagChildRecyclerView.addItemDecoration(new BottomItemDecoration(mContext));
        mTagChildAdapter = new TagChildAdapter(R.layout.adapter_tag_child);
        // Shown when a type has no child tags, including after tagChild clears the list.
        mTagChildAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_status_empty_view, null));
        mTagChildRecyclerView.setAdapter(mTagChildAdapter);
    }

    @Override
    public void setListener() {
        mSearchIv.setOnClickListener(v -> {
            toActivity(SearchActivity.class);
        });

        mStatusView.setOnRetryClickListener(v -> {
            // Retry restarts from the tag-type request, which in turn reloads the children of the
            // first type.
            mPresenter.getTagType();
        });

        mTagTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mTagTypeBean = mTagTypeAdapter.getData().get(position);
            // Tapping the already selected type returns early, so no repeat request is sent.
            if (mTagTypeBean.isChecked()) {
                //已选中
                return;
            }
            // Clears every checked flag before marking the tapped one, so only one type is
            // highlighted; for example, tapping position 2 while 0 was checked leaves only 2
            // checked after the full refresh.
            for (TagType.DataBean.TagsBean tagTypeBean : mTagTypeAdapter.getData()) {
                tagTypeBean.setChecked(false);
            }
            mTagTypeBean.setChecked(true);
            mTagTypeAdapter.notifyDataSetChanged();

            mPresenter.getTagChild(mTagTypeBean.getTag_type_code());
        });

        mTagChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            TagChild.DataBean.TagsBean tagChildBean = mTagChildAdapter.getData().get(position);
            TagSelected selected = new TagSelected();
            // Type code and name come from the last selected type; child code and name come from
            // the tapped row.
            selected.setTag_type_code(mTagTypeBean.getTag_type_code());
            selected.setTag_type_name(mTagTypeBean.getTag_type_name());
            selected.setTag_code(tagChildBean.getTag_code());
            selected.setTag_name(tagChildBean.getTag_name());

            ProductsActivity.toActivity(mContext, selected);
        });
    }

    @Override
    protected TagPresenter createPresenter() {
        return new TagPresenter();
    }

    @Override
    protected void requestData() {
        // The status view is handed to the inherited field before the presenter is attached and
        // the request starts.
        mMultipleStatusView = mStatusView;

        mPresenter.attachView(this);
        mPresenter.getTagType();
    }

    @Override
    public void tagType(TagType tagType) {
        TagType.DataBean dataBean = tagType.getData();
        // A missing or empty type list leaves the type adapter and mTagTypeBean unchanged, and no
        // children are requested.
        if (dataBean == null || dataBean.getTags() == null || dataBean.getTags().isEmpty()) {
            return;
        }
        //默认选中第一个
        mTagTypeBean = dataBean.getTags().get(0);
        mTagTypeBean.setChecked(true);
        mTagTypeAdapter.replaceData(dataBean.getTags());

        mPresenter.getTagChild(mTagTypeBean.getTag_type_code());
    }

    @Override
    public void tagChild(TagChild tagChild) {
        TagChild.DataBean dataBean = tagChild.getData();
        // With no data object the list is set to null, clearing tags from a previously selected
        // type so they don't remain under the new one.
        if (dataBean != null) {
            mTagChildAdapter.setNewData(dataBean.getTags());
            return;
        }
        mTagChildAdapter.setNewData(null);
    }
}
