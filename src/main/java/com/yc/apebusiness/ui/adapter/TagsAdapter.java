/*
 * Binds each tag group into a row: the group name and a nested four-column grid of its child tags,
 * rendered by TagsChildAdapter. A tap on a child tag is reported to the
 * OnChildRecyclerViewItemClickListener given to the constructor, as (group row position, child
 * position). A view tag on the nested RecyclerView makes sure its item decoration is added once,
 * even though rows are recycled and rebound.
 */
package com.yc.apebusiness.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Tags;
import com.yc.apebusiness.data.listener.OnChildRecyclerViewItemClickListener;
import com.yc.apebusiness.ui.decoration.TabItemDecoration;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductsActivity;

import java.util.List;

public class TagsAdapter extends BaseQuickAdapter<Tags.DataBean.TagsBean, BaseViewHolder> {

    /**
     * Supplied at construction and called on each child tag tap, with no null check at the call.
     */
    private OnChildRecyclerViewItemClickListener mListener;

    public TagsAdapter(int layoutResId, @Nullable List<Tags.DataBean.TagsBean> data, OnChildRecyclerViewItemClickListener listener) {
        super(layoutResId, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tags.DataBean.TagsBean item) {
        helper.setText(R.id.category_tv, item.getTag_type_name());

        RecyclerView secondaryRv = helper.getView(R.id.secondary_recyclerview);

        //网格布局管理器，4列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        secondaryRv.setLayoutManager(gridLayoutManager);  //设置为垂直布局
        // The view tag records that the decoration is already attached. A recycled grid would
        // otherwise gain one more TabItemDecoration on every bind.
        if (secondaryRv.getTag(R.id.secondary_recyclerview) == null) {
            secondaryRv.addItemDecoration(new TabItemDecoration(mContext));
            secondaryRv.setTag(R.id.secondary_recyclerview, Boolean.TRUE);
        }
        secondaryRv.setNestedScrollingEnabled(false);
        secondaryRv.setFocusable(false);

        // A new child adapter is built on each bind from this group's child tag list.
        TagsChildAdapter adapter = new TagsChildAdapter(R.layout.adapter_secondary_category, item.getChild_tags());
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            Intent intent = new Intent(mContext, ProductsActivity.class);
            mContext.startActivity(intent);
        }));
        // helper.getAdapterPosition is read at tap time, giving the group's current row together
        // with the tapped child's index.
        adapter.setOnItemClickListener(((adapter1, view111, position) ->
                mListener.ChildRecyclerViewItemClick(helper.getAdapterPosition(), position)));
        secondaryRv.setAdapter(adapter);
    }
}
