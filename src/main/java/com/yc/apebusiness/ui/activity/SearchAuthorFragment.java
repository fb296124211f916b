/*
 * Shows author results for the keyword held by the hosting activity, as a paged list with
 * load-more. onAttach captures the host as GetKeyword, initView copies the keyword once and sets
 * up the adapter, and doBusiness requests page 1 with 15 items per page. The load-more listener
 * then requests each following page. Responses arrive in displayData, which appends a page or ends
 * paging, and loadMoreFail rolls the page counter back so the same page is requested again.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.listener.GetKeyword;
import com.yc.apebusiness.mvp.contract.SearchAuthorContract;
import com.yc.apebusiness.mvp.presenter.SearchAuthorPresenter;
import com.yc.apebusiness.ui.adapter.AuthorAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;

public class SearchAuthorFragment extends BaseFragment implements SearchAuthorContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * Null when the host does not implement GetKeyword, in which case keyword stays null.
     */
    private GetKeyword mGetKeyword;
    private String keyword;
    /**
     * Page most recently requested; it starts at 1 in doBusiness and is kept equal to the "page"
     * entry in mParamsMap.
     */
    private int mPage;
    /**
     * Query parameters reused for every request; after doBusiness, only "page" changes.
     */
    private Map<String, Object> mParamsMap;
    private SearchAuthorPresenter mSearchAuthorPresenter;
    private List<Authors.DataBean.AuthorsBean> mAuthorsBeanList;
    private AuthorAdapter mAuthorAdapter;
    private View mEmptyView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GetKeyword) {
            mGetKeyword = (GetKeyword) context;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAuthorsBeanList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(CommonUtil.getItemDecoration(mContext));
        mAuthorAdapter = new AuthorAdapter(R.layout.item_author, mAuthorsBeanList);
        // Shown by the adapter while no authors are loaded.
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_status_empty_view, null);
        mAuthorAdapter.setEmptyView(mEmptyView);
        mRecyclerview.setAdapter(mAuthorAdapter);

        // Read only once here, so a different keyword requires a new fragment instance.
        if (mGetKeyword != null) {
            keyword = mGetKeyword.getKeyword();
        }
    }

    @Override
    public void setListener() {
        // Advances the counter before requesting so the map and counter agree; for example, after
        // page 1 the next call sends page 2.
        mAuthorAdapter.setOnLoadMoreListener(() -> {
            mParamsMap.put("page", ++mPage);
            mSearchAuthorPresenter.searchAuthor(keyword, mParamsMap, false, true);
        }, mRecyclerview);

        // position indexes mAuthorsBeanList, and the author page is opened by the item's shop id.
        mAuthorAdapter.setOnItemClickListener((adapter, view, position) -> {
            AuthorHomeActivity.toActivity(mContext, mAuthorsBeanList.get(position).getShop_id());
        });
    }

    @Override
    public void doBusiness() {
        mPage = 1;
        mParamsMap = new HashMap<>();
        mParamsMap.put("page", mPage);
        mParamsMap.put("size", 15);
        mSearchAuthorPresenter = new SearchAuthorPresenter();
        mSearchAuthorPresenter.attachView(this);
        // The first request uses the three-argument form; load-more uses the four-argument form.
        mSearchAuthorPresenter.searchAuthor(keyword, mParamsMap, true);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView call in doBusiness.
        mSearchAuthorPresenter.detachView();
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
    public void error(String msg) {
        mStatusView.showError();
    }

    /**
     * Only code 0 with non-null data changes paging. If the returned page is lower than mPage,
     * paging ends: requesting page 3 and getting page 2 back calls loadMoreEnd. Otherwise the
     * authors are appended and loading completes. Code 1006 only refreshes the adapter, and other
     * codes are ignored.
     */
    @Override
    public void displayData(Authors authors) {
        switch (authors.getCode()) {
            case 0:
                Authors.DataBean data = authors.getData();
                if (data != null) {
                    if (data.getPage() < mPage) {
                        mAuthorAdapter.loadMoreEnd();
                    } else {
                        mAuthorAdapter.addData(data.getAuthors());
                        mAuthorAdapter.loadMoreComplete();
                    }
                }
                break;
            case 1006:
                mAuthorAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Undoes the increment from the load-more listener so a retry requests the same page: failing
     * on page 3 returns mPage to 2, and the next load-more sends 3 again.
     */
    @Override
    public void loadMoreFail() {
        mPage--;
        mAuthorAdapter.loadMoreFail();
    }
}
