/*
 * Shows a paged, filterable product list driven by one shared query map, mMap, which holds page,
 * size, sort, file_type, region, tag and title parameters. Each filter change rewrites the map and
 * calls resetRequest, which sets the page back to 1 and asks the presenter for a refresh;
 * load-more bumps the page instead and asks for an append. The presenter answers through
 * productRefresh (replace), product (append) or loadMoreFail (roll the page back). Sort and type
 * menus share one popup whose single OptionAdapter is switched between two option lists, while
 * region and tag choices return from other screens through onActivityResult. setListener relies on
 * initView having built both adapters, and the handlers that touch mMap rely on requestData having
 * created it.
 */
package com.yc.apebusiness.ui.hierarchy.product.activity;

import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Option;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.ui.activity.PreviewArticleActivity;
import com.yc.apebusiness.ui.activity.PreviewAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewVideoActivity;
import com.yc.apebusiness.ui.activity.TagsSelectActivity;
import com.yc.apebusiness.ui.adapter.OptionAdapter;
import com.yc.apebusiness.ui.adapter.ProductAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.MiddleItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.RegionSelectActivity;
import com.yc.apebusiness.ui.hierarchy.product.contract.ProductContract;
import com.yc.apebusiness.ui.hierarchy.product.presenter.ProductPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.TagsUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductsActivity extends MvpActivity<ProductPresenter> implements ProductContract.View {
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.composite_layout)
    ConstraintLayout mCompositeLayout;
    @BindView(R.id.type_layout)
    ConstraintLayout mTypeLayout;
    @BindView(R.id.area_layout)
    LinearLayout mAreaLayout;
    @BindView(R.id.category_layout)
    LinearLayout mCategoryLayout;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.translucent_view)
    View mTranslucentView;
    @BindView(R.id.composite_tv)
    TextView mSortTv;
    @BindView(R.id.composite_iv)
    ImageView mCompositeIv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.type_iv)
    ImageView mTypeIv;
    @BindView(R.id.area_tv)
    TextView mAreaTv;
    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;

    /**
     * Option rows for the sort and type menus; each starts with its first entry selected, and the
     * click handler tells them apart by reference.
     */
    private List<Option> mSortOptionList, mTypeOptionList;
    /**
     * One popup serves both menus; only its adapter's data changes between them.
     */
    private PopupWindow mPopupWindow;
    /**
     * Query parameters for every product request; created in requestData and null before that.
     */
    private Map<String, Object> mMap;
    /**
     * Page last requested: 1 after a reset, incremented by load-more and decremented again when
     * load-more fails.
     */
    private int mPage;
    private OptionAdapter mOptionAdapter;
    private ProductAdapter mAdapter;
    /**
     * Tags currently used as the category filter; only the first element is turned into the "tag"
     * parameter.
     */
    private ArrayList<TagSelected> mTagSelected;

    /**
     * 跳转到此activity
     *
     * @param context
     * @param selected 跳转此界面需要的tag
     */
    public static void toActivity(Context context, TagSelected selected) {
        // The tag travels under "tag_selected" and is read back in requestData to prefill the tag
        // filter.
        Intent intent = new Intent(context, ProductsActivity.class);
        intent.putExtra("tag_selected", selected);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // These lists must exist before initPopupWindowData fills them and before
        // createPopUpWindow hands the sort list to the option adapter.
        mSortOptionList = new ArrayList<>();
        mTypeOptionList = new ArrayList<>();
        mTagSelected = new ArrayList<>();
        // 设置RecyclerView管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        //创建数据adapter
        mAdapter = new ProductAdapter(R.layout.adapter_product, null);
        //添加数据源
        mRecyclerview.setAdapter(mAdapter);

        // Runs before createPopUpWindow so the option adapter starts with filled lists.
        initPopupWindowData();
        //创建弹出布局
        createPopUpWindow();

    }

    @Override
    protected ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> this.finish());
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(() -> resetRequest());
        //异常布局点击重试
        mStatusView.setOnRetryClickListener(v -> {
            // Retry resends the map as it stands, including the current page and all filters.
            mPresenter.getProduct(mMap);
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with page 2 shown, the page becomes 3 and is written into the map before
            // the request; on failure loadMoreFail moves it back to 2.
            mPage++;
            mMap.put("page", mPage);
            mPresenter.getMoreProduct(mMap);

        }, mRecyclerview);
        //recyclerview条目点击
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen by the tapped row's product id.
            Products.DataBean.ProductsBean item = mAdapter.getData().get(position);
            ProductDetailActivity.toActivity(mActivity, item.getProduct_id());

        });

        //为adapter添加点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeated taps are ignored so one preview is not opened twice.
            if (TimeUtil.isFastClick()) {
                return;
            }
            Products.DataBean.ProductsBean item = mAdapter.getData().get(position);
            // File type codes 4, 5 and 6 choose the preview screen; the same codes are used as the
            // file_type filter below, and any other code does nothing.
            switch (item.getFile_type_code()) {
                //文档
                case 4:
                    // A document with a sample resource opens its sample file URL; without one it
                    // falls back to the static preview screen.
                    if (item.getSample_resource() != null) {
                        String sample_file_url = item.getSample_resource().getSample_file_url();
                        //打开文档
                        CommonUtil.openArticle(mActivity, sample_file_url);
                    } else {
                        //转到静态文档
                        PreviewArticleActivity.toActivity(mActivity, item);
                    }


                    break;
                //音频
                case 5:
                    PreviewAudioActivity.toActivity(mActivity, item);

                    break;
                //视频
                case 6:
                    PreviewVideoActivity.toActivity(mActivity, item);

                    break;


                default:
                    break;
            }


        });
        //条目点击
        mOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            //选中条目改变
            for (Object option : adapter.getData()) {
                ((Option) option).setSelected(false);
            }
            ((Option) adapter.getData().get(position)).setSelected(true);
            // Every option is cleared before the tapped one is marked, so exactly one row shows as
            // selected.
            adapter.notifyDataSetChanged();

            // A reference comparison, so it matches only when the adapter holds the very list
            // object last passed to setNewData.
            if (adapter.getData() == mSortOptionList) {
                mSortTv.setText(mSortOptionList.get(position).getName());

                // Positions follow the order of the compositeOptions string array: 0 integrate, 1
                // sales count descending, 2 publish time descending, 3 unit price ascending, 4
                // unit price descending; any other position keeps the previous sort but still
                // refreshes.
                switch (position) {
                    case 0:
                        mMap.put("sort", "integrate");
                        break;

                    case 1:
                        mMap.put("sort", "psi.saled_count,desc");
                        break;

                    case 2:
                        mMap.put("sort", "pub_time,desc");
                        break;

                    case 3:
                        mMap.put("sort", "unit_price,asc");
                        break;

                    case 4:
                        mMap.put("sort", "unit_price,desc");
                        break;

                    default:
                        break;
                }

                resetRequest();

            } else if (adapter.getData() == mTypeOptionList) {
                mTypeTv.setText(mTypeOptionList.get(position).getName());

                // Positions follow the productTypeOptions array: 0 drops the filter so all types
                // come back, 1 to 3 send file type codes 4, 5 and 6.
                switch (position) {
                    //全部类型
                    case 0:
                        mMap.remove("file_type");
                        break;

                    //文档
                    case 1:
                        mMap.put("file_type", 4);
                        break;

                    //音频
                    case 2:
                        mMap.put("file_type", 5);
                        break;

                    //视频
                    case 3:
                        mMap.put("file_type", 6);
                        break;

                    default:
                        break;
                }

                resetRequest();
            }
            // Dismissing also fires the popup's dismiss listener, which fades the overlay out.
            mPopupWindow.dismiss();

        });
        //综合排序点击
        mCompositeLayout.setOnClickListener(v -> {
            // The shared adapter is switched to the sort list before showing, so the click
            // handler's reference check sees this list.
            mOptionAdapter.setNewData(mSortOptionList);
            //弹出窗口显示在指定视图下方
            mPopupWindow.showAsDropDown(v);
            // The overlay fades from clear to half opaque; the dismiss listener reverses it.
            setTranslucentViewAlpha(0f, 0.5f);
        });
        //文档类型点击
        mTypeLayout.setOnClickListener(v -> {
            // Switched to the type list so later taps fall into the file_type branch.
            mOptionAdapter.setNewData(mTypeOptionList);
            //弹出窗口显示在指定视图下方
            mPopupWindow.showAsDropDown(v);
            setTranslucentViewAlpha(0f, 0.5f);
        });
        //区域点击
        mAreaLayout.setOnClickListener(v -> {
            //跳转区域选择界面
            RegionSelectActivity.toActivity(ProductsActivity.this, !"地区".equals(mAreaTv.getText().toString()));
        });
        //类别点击
        mCategoryLayout.setOnClickListener(v -> {
            // Passes the current tag list; onActivityResult's 2002 branch reads a list back and
            // uses only its first tag.
            TagsSelectActivity.toActivity(ProductsActivity.this, mTagSelected, false);

        });
        //搜索
        mSearchIv.setOnClickListener(v -> search());

        // The keyboard's search action runs the same search as the icon; returning false leaves
        // the event to default handling.
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });


    }

    @Override
    protected void requestData() {
        // A fresh map each call, so any earlier filters are dropped; the defaults match the
        // preselected first sort option and the absence of a type filter.
        mMap = new HashMap<>();
        mPage = 1;
        mMap.put("page", mPage);
        mMap.put("size", 15);
        mMap.put("sort", "integrate");

        //获取跳转需要的tag
        TagSelected tagSelected = getIntent().getParcelableExtra("tag_selected");

        // The tag parameter joins the formatted tag type code and tag code, the same format
        // onActivityResult builds.
        if (tagSelected != null) {
            mTagSelected.add(tagSelected);
            mMap.put("tag", TagsUtil.tagsIdFormat(tagSelected.getTag_type_code()) + TagsUtil.tagsIdFormat(tagSelected.getTag_code()));
        }

        // Hands the status view to the inherited field before the first request.
        mMultipleStatusView = mStatusView;
        // The view is attached before the first request so the presenter has somewhere to deliver
        // the answer.
        mPresenter.attachView(this);
        mPresenter.getProduct(mMap);
    }

    private void search() {
        String searchText = mSearchEt.getText().toString();
        // The title stays in the map, so later sort or filter changes keep searching the same text
        // until it is changed.
        mMap.put("title", searchText);

        //隐藏键盘
        KeyboardUtils.hideSoftInput(this);
        //取消自动弹出键盘
        mTitleLayout.setFocusableInTouchMode(true);
        //清除焦点
        mSearchEt.clearFocus();
        // Runs after the keyboard and focus handling so the list reloads with the new title from
        // page 1.
        resetRequest();
    }

    /**
     * 重新请求
     */
    private void resetRequest() {
        //重置页数
        mPage = 1;
        // Every filter change funnels through here; the page goes back to 1 so the list is
        // replaced rather than appended to.
        mMap.put("page", mPage);
        mPresenter.refreshProduct(mMap);
    }

    @Override
    public void product(Products products) {
        Products.DataBean data = products.getData();
        if (data != null) {
            // A returned page lower than the one asked for means no more data: asking for page 4
            // and getting page 3 ends load-more, otherwise the rows are appended. Null data leaves
            // the load-more state unchanged.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getProducts());
                mAdapter.loadMoreComplete();
            }

        }
    }

    @Override
    public void productRefresh(Products products) {
        Products.DataBean data = products.getData();
        if (data != null) {
            // Replaces the whole list and scrolls to the top, since a refresh can follow any
            // filter change.
            mAdapter.setNewData(data.getProducts());
            mRecyclerview.scrollToPosition(0);
            //0 为显示内容状态
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                // Switches back to content if an earlier error or empty state was showing.
                mStatusView.showContent();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results change filters; a cancelled picker leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //区域选择返回
                case RegionSelectActivity.REQUEST_CODE:
                    // A null region means the region was cleared, so the label goes back to "地区",
                    // the text the area click checks to tell whether a region is set.
                    Region.DataBean dataBean = RegionSelectActivity.getDataBean(data);
                    if (dataBean != null) {
                        mAreaTv.setText(dataBean.getRegion_name());
                        mMap.put("region", dataBean.getRegion_code());
                    } else {
                        mAreaTv.setText("地区");
                        mMap.remove("region");
                    }
                    resetRequest();
                    break;
                //类别选择返回
                case 2002:
                    //得到返回的可能的tag数据
                    mTagSelected = data.getParcelableArrayListExtra("tags_list_key");
                    // A null list returns without refreshing; an empty list drops the tag filter;
                    // otherwise only the first tag is sent.
                    if (mTagSelected == null) {
                        return;
                    }
                    if (mTagSelected.isEmpty()) {
                        mMap.remove("tag");
                    } else {
                        TagSelected tagSelected = mTagSelected.get(0);
                        mMap.put("tag", TagsUtil.tagsIdFormat(tagSelected.getTag_type_code()) + TagsUtil.tagsIdFormat(tagSelected.getTag_code()));
                    }
                    resetRequest();
                    break;


                default:
                    break;

            }
        }
    }

    @Override
    public void loadMoreFail() {
        // The failed page was not loaded, so the next load-more asks for it again.
        mPage--;
        // Worked case: page 3 fails, mPage returns to 2, and the next load-more bumps it back to
        // 3.
        mMap.put("page", mPage);
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        // Stops the pull-to-refresh spinner, however the refresh ended.
        mRefreshLayout.setRefreshing(false);
    }

    private void initPopupWindowData() {

        // The array order must match the position switch in setListener; the first option of each
        // list is preselected to match requestData's defaults.
        String[] stringArray = getResources().getStringArray(R.array.compositeOptions);

        for (int position = 0, length = stringArray.length; position < length; position++) {
            Option option = new Option(stringArray[position]);
            if (position == 0) {
                option.setSelected(true);
            }
            mSortOptionList.add(option);
        }

        String[] typeArray = getResources().getStringArray(R.array.productTypeOptions);
        for (int i = 0; i < typeArray.length; i++) {
            Option option = new Option(typeArray[i]);
            if (i == 0) {
                option.setSelected(true);
            }
            mTypeOptionList.add(option);
        }
    }

    /**
     * The popup spans the full width; focusable plus outside-touchable with a transparent
     * background lets a tap outside dismiss it.
     */
    private void createPopUpWindow() {
        //初始化mPopupWindow
        mPopupWindow = new PopupWindow(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        //获取焦点，点击外部能实现消失
        mPopupWindow.setFocusable(true);
        //设置进出动画
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        //点击外部消失
        mPopupWindow.setOutsideTouchable(true);
        //透明背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置消失监听
        mPopupWindow.setOnDismissListener(() -> {
            //隐藏半透明的view
            setTranslucentViewAlpha(0.5f, 0);
        });

        // 窗口布局
        View popView = getLayoutInflater().inflate(R.layout.layout_popup_option, null);
        RecyclerView recyclerview = (RecyclerView) popView.findViewById(R.id.option_recyclerview);
        //创建RecyclerView管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        //设置条目样式
        recyclerview.setLayoutManager(layoutManager);

        recyclerview.addItemDecoration(new MiddleItemDecoration(mActivity));
        // The adapter starts on the sort list and is later switched by setNewData when either menu
        // opens.
        mOptionAdapter = new OptionAdapter(R.layout.adapter_option_product, mSortOptionList);
        recyclerview.setAdapter(mOptionAdapter);

        // The same content view is reused for both menus.
        mPopupWindow.setContentView(popView);

    }

    private void setTranslucentViewAlpha(float from, float to) {
        // Animates the overlay's alpha between the given values over 400 ms; called with 0 to 0.5
        // on open and 0.5 to 0 on dismiss.
        ObjectAnimator translucentAnimator = ObjectAnimator.ofFloat(mTranslucentView, "alpha", from, to);
        translucentAnimator.setDuration(400);
        translucentAnimator.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products;
    }
}
