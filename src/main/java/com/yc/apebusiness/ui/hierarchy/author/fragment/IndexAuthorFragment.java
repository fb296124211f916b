/*
 * Shows a short, non-paging author list with a link to the full author screen; it fetches nothing
 * itself and is filled when whoever holds it calls setData. Tapping a row opens that author's home
 * by shop id.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.ui.adapter.AuthorAdapter;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.base.fragment.BaseFragment;

public class IndexAuthorFragment extends BaseFragment {

    @BindView(R.id.author_more_tv)
    TextView mAuthorMoreTv;
    @BindView(R.id.author_recyclerview)
    RecyclerView mAuthorRecyclerview;
    private AuthorAdapter mAuthorIndexAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_author;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAuthorRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off, so this list does not run its own nested scroll alongside a
        // scrolling parent.
        mAuthorRecyclerview.setNestedScrollingEnabled(false);
        mAuthorRecyclerview.setFocusable(false);
        // Starts with no rows; setData supplies them.
        mAuthorIndexAdapter = new AuthorAdapter(R.layout.adapter_author, null);
        mAuthorRecyclerview.setAdapter(mAuthorIndexAdapter);
    }

    @Override
    protected void setListener() {
        //更多
        mAuthorMoreTv.setOnClickListener(v -> toActivity(AuthorActivity.class));
        //详情
        mAuthorIndexAdapter.setOnItemClickListener((adapter, view, position) -> {
            Authors.DataBean.AuthorsBean bean = mAuthorIndexAdapter.getData().get(position);
            AuthorHomeActivity.toActivity(mContext, bean.getShop_id());
        });
    }

    @Override
    protected void requestData() {

    }

    /**
     * Needs initView to have created the adapter first. A reply without data is ignored; otherwise
     * the shown list is replaced whole, not appended to.
     */
    public void setData(Authors authors) {
        if (authors.getData() != null) {
            mAuthorIndexAdapter.replaceData(authors.getData().getAuthors());
        }
    }

}
