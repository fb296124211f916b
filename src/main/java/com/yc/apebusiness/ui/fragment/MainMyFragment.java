/*
 * Shows the signed-in user's profile page: a header, collection and history counts, a fixed grid
 * of seven user shortcuts, and a grid of author shortcuts that fills once the user's status code
 * is 37. initView builds both grids, setListener wires clicks to activities, and doBusiness
 * attaches a UserInfoPresenter and requests the data for Constants.UID. Results arrive through
 * displayData and go to updateUserInfo. That method fills the views, caches the status code and
 * user bean for the click handlers, and writes several Constants fields that other screens share.
 * The data is fetched again when the fragment is unhidden or a RequestUserInfoEvent is posted.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Tab;
import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.event.RequestUserInfoEvent;
import com.yc.apebusiness.mvp.contract.UserInfoContract;
import com.yc.apebusiness.mvp.presenter.UserInfoPresenter;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorCustomizedActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorIdentifyActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorOrderActivity;
import com.yc.apebusiness.ui.activity.AuthorProductsActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorReceivedReviewsActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorWalletActivity;
import com.yc.apebusiness.ui.activity.CollectionActivity;
import com.yc.apebusiness.ui.activity.CustomizedStarActivity;
import com.yc.apebusiness.ui.activity.ProductsStarActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.SettingActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.ShopSettingActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserCustomizedActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserHistoryActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserOrderActivity;
import com.yc.apebusiness.ui.activity.UserPersonalDataActivity;
import com.yc.apebusiness.ui.adapter.TabsAdapter;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.decoration.GridItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorAuthActivity;
import com.yc.apebusiness.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainMyFragment extends BaseFragment implements UserInfoContract.View{

    @BindView(R.id.settings_iv)
    ImageView mSettingsIv;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.user_state_layout)
    ItemLayout mUserStateLayout;
    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;
    @BindView(R.id.knowledge_like_tv)
    TextView mKnowledgeLikeTv;
    @BindView(R.id.knowledge_like_layout)
    LinearLayout mKnowledgeLikeLayout;
    @BindView(R.id.demand_like_tv)
    TextView mDemandLikeTv;
    @BindView(R.id.demand_like_layout)
    LinearLayout mDemandLikeLayout;
    @BindView(R.id.my_history_tv)
    TextView mMyHistoryTv;
    @BindView(R.id.my_history_layout)
    LinearLayout mMyHistoryLayout;
    @BindView(R.id.author_home_tv)
    TextView mAuthorHomeTv;
    @BindView(R.id.user_info_layout)
    ConstraintLayout mUserInfoLayout;
    @BindView(R.id.user_tabs_recyclerview)
    RecyclerView mUserRecyclerView;
    @BindView(R.id.author_tabs_recyclerview)
    RecyclerView mAuthorRecyclerView;
    private TabsAdapter mUserTabsAdapter;
    private TabsAdapter mAuthorTabsAdapter;
    private UserInfoPresenter mUserInfoPresenter;
    /**
     * Status code from the last response. It stays 0 until then, so the author-home click takes
     * the non-author path.
     */
    private int mStateCode;
    /**
     * Last user bean received. It is null before the first response that carries data, and it is
     * passed unchanged to the personal-data screen.
     */
    private UserInfo.DataBean.UserBean mUserBean;
    private List<Tab> mAuthorTabs;


    public static MainMyFragment newInstance(int index){
        MainMyFragment fragment = new MainMyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_main_my;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each created view holds one
        // registration. EventBus rejects a second registration of the same subscriber, so these
        // two calls must stay paired.
        EventBus.getDefault().register(this);

        // One decoration instance is added to both grids below. Both therefore get the same dp_18
        // white dividers, including one before the first item and one after the last.
        final GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .size(R.dimen.dp_18)
                .color(R.color.colorWhite)
                .showFirstDivider(true)
                .showLastDivider(true)
                .build();

        // The order here sets the positions handled by the user-tab click switch in setListener.
        // Inserting or moving an entry shifts every case after it.
        final List<Tab> userTabs = new ArrayList<>();

        userTabs.add(new Tab(R.drawable.ic_my_demand, "我的需求"));
        userTabs.add(new Tab(R.drawable.ic_user_post, "投稿中"));
        userTabs.add(new Tab(R.drawable.ic_user_custom, "定制中"));
        userTabs.add(new Tab(R.drawable.ic_user_delivery, "交稿中"));
        userTabs.add(new Tab(R.drawable.ic_user_order, "我的订单"));
        userTabs.add(new Tab(R.drawable.ic_payment, "待付款"));
        userTabs.add(new Tab(R.drawable.ic_comment, "待评价"));

        // Four columns, so the seven tabs lay out as a row of four and a row of three.
        mUserRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mUserRecyclerView.setFocusable(false);
        mUserRecyclerView.setNestedScrollingEnabled(false);
        mUserRecyclerView.addItemDecoration(decoration);
        mUserTabsAdapter = new TabsAdapter(R.layout.layout_adapter_tab, userTabs);
        mUserRecyclerView.setAdapter(mUserTabsAdapter);

        // The adapter is built on this same list object. updateUserInfo fills it in place and then
        // calls notifyDataSetChanged. Until then the list is empty and the not-author empty view
        // is shown.
        mAuthorTabs = new ArrayList<>();

        // Same four-column grid. Once filled, the eleven author tabs form rows of 4, 4 and 3.
        mAuthorRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAuthorRecyclerView.setFocusable(false);
        mAuthorRecyclerView.setNestedScrollingEnabled(false);
        mAuthorRecyclerView.addItemDecoration(decoration);
        mAuthorTabsAdapter = new TabsAdapter(R.layout.layout_adapter_tab, mAuthorTabs);
        mAuthorTabsAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_not_author, null));
        mAuthorRecyclerView.setAdapter(mAuthorTabsAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again, so each return to this page
        // re-requests the profile from the server. It needs the presenter created in doBusiness.
        if (!hidden){
            mUserInfoPresenter.getUserInfo(Constants.UID);
        }
    }

    /**
     * Any RequestUserInfoEvent posted while the view is registered triggers the same fetch as
     * onHiddenChanged. No field of the event is read.
     */
    @Subscribe
    public void requestUserInfo(RequestUserInfoEvent event){
        // 刷新用户信息
        mUserInfoPresenter.getUserInfo(Constants.UID);
    }

    /**
     * Relies on initView having already created both adapters, which get click listeners below.
     */
    @Override
    public void setListener() {
        mSettingsIv.setOnClickListener(view -> toActivity(SettingActivity.class));

        // mUserBean is null until displayData has received a user, so a click before the first
        // response passes null.
        mUserInfoLayout.setOnClickListener(view -> UserPersonalDataActivity.toActivity(mContext, mUserBean));

        mKnowledgeLikeLayout.setOnClickListener(view -> toActivity(ProductsStarActivity.class));

        mDemandLikeLayout.setOnClickListener(view -> toActivity(CustomizedStarActivity.class));

        mMyHistoryLayout.setOnClickListener(view -> toActivity(UserHistoryActivity.class));

        // Positions follow the userTabs order in initView. Cases 0 and 4 open their screen with no
        // extra argument. The other cases pass a fixed int to the same two activities; for
        // example, position 2 opens UserCustomizedActivity with 5.
        mUserTabsAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position){
                case 0: // 我的需求
                    toActivity(UserCustomizedActivity.class);
                    break;

                case 1: // 投稿中
                    UserCustomizedActivity.toActivity(mContext, 4);
                    break;

                case 2: // 定制中
                    UserCustomizedActivity.toActivity(mContext, 5);
                    break;

                case 3: // 交稿中
                    UserCustomizedActivity.toActivity(mContext, 6);
                    break;

                case 4: // 我的订单
                    toActivity(UserOrderActivity.class);
                    break;

                case 5: // 待付款
                    UserOrderActivity.toActivity(mContext, 1);
                    break;

                case 6: // 待评价
                    UserOrderActivity.toActivity(mContext, 2);
                    break;

                default:
                    break;
            }
        });

        // mStateCode starts at 0, so until the first response arrives a click always opens
        // AuthorIdentifyActivity.
        mAuthorHomeTv.setOnClickListener(v -> {
            // 37: 已认证作者
            if (mStateCode == 37){
                AuthorHomeActivity.toActivity(mContext, Constants.AUTHOR_ID);
            }else {
                toActivity(AuthorIdentifyActivity.class);
            }
        });

        mAuthorTabsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Cases follow the order in which updateUserInfo adds mAuthorTabs. Positions 0–10 match
            // its eleven entries.
            switch (position){
                case 0: // 我的工作台
                    toActivity(AuthorCustomizedActivity.class);
                    break;

                case 1: // 投稿中
                    // Positions 1 to 3 pass 1, 2 and 3 to AuthorCustomizedActivity. The user grid
                    // sends 4, 5 and 6 to UserCustomizedActivity for tabs with the same labels.
                    AuthorCustomizedActivity.toActivity(mContext, 1);
                    break;

                case 2: // 定制中
                    AuthorCustomizedActivity.toActivity(mContext, 2);
                    break;

                case 3: // 交稿中
                    AuthorCustomizedActivity.toActivity(mContext, 3);
                    break;

                case 4: // 我的订单
                    toActivity(AuthorOrderActivity.class);
                    break;

                case 5: // 知识产品
                    toActivity(AuthorProductsActivity.class);
                    break;

                case 6: // 我的钱包
                    toActivity(AuthorWalletActivity.class);
                    break;

                case 7: // 收到的评价
                    toActivity(AuthorReceivedReviewsActivity.class);
                    break;

                case 8: // 店铺设置
                    toActivity(ShopSettingActivity.class);
                    break;

                case 9: // 我的合集
                    toActivity(CollectionActivity.class);
                    break;

                case 10: // 授权管理
                    toActivity(AuthorAuthActivity.class);
                    break;

                    default:
                        break;
            }
        });
    }

    @Override
    public void doBusiness() {
        // The view is attached before the first request so the result can reach displayData on
        // this fragment.
        mUserInfoPresenter = new UserInfoPresenter();
        mUserInfoPresenter.attachView(this);
        mUserInfoPresenter.getUserInfo(Constants.UID);
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initView and the attachment made in doBusiness, so both
        // last exactly as long as this view.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mUserInfoPresenter.detachView();
    }

    /**
     * This callback and the two below do nothing. No progress indicator is shown, and a failed
     * request leaves the page showing whatever it displayed last.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void displayData(UserInfo userInfo) {
        // A response without data changes nothing, and mUserBean keeps its previous value.
        final UserInfo.DataBean data = userInfo.getData();
        if (data != null){
            mUserBean = data.getUser();
            updateUserInfo(data.getUser());
        }
    }

    /**
     * Applies one user record to the page and to shared Constants. AUTHOR_ID and SHOP_NAME are set
     * only on the switch of USER_TYPE from 36 to 37, which requires the server to report status
     * 37.
     */
    private void updateUserInfo(UserInfo.DataBean.UserBean user) {
        // 刷新用户信息用于判断是否升级作者
        if ((Constants.USER_TYPE == 36)
                && (user.getStatus_code() == 37)){
            // One-way within this method: once USER_TYPE is 37, the condition above is false, so
            // later calls never reset it or refresh AUTHOR_ID and SHOP_NAME.
            Constants.USER_TYPE = 37;
            Constants.AUTHOR_ID = user.getAuthor_id();
            Constants.SHOP_NAME = user.getShop_name();
        }

        // Overwritten on every response, unlike the author fields above.
        Constants.PHONE_NUMBER = user.getPhone_number();

        CommonUtil.glideImage(mHeadIv, user.getFigure_image_url());
        mNameTv.setText(user.getNick_name());
        mUserStateLayout.getTabTv().setText(user.getStatus_name());
        // String.valueOf is needed because setText with a bare int would treat it as a string
        // resource id.
        mKnowledgeLikeTv.setText(String.valueOf(user.getProduct_collect_count()));
        mDemandLikeTv.setText(String.valueOf(user.getCustomization_collect_count()));
        mMyHistoryTv.setText(String.valueOf(user.getBrowser_count()));
        // Cached for the author-home click handler in setListener.
        mStateCode = user.getStatus_code();

        if (user.getStatus_code() == 37){ // 作者/店主
            mUserStateLayout.getTabIv().setVisibility(View.VISIBLE);
            mAuthorHomeTv.setText("查看我的主页");
            mAuthorHomeTv.setTextColor(getResources().getColor(R.color.colorGray));

            // Filled only the first time, so repeated refreshes for an author do not append a
            // second set of eleven tabs. The order here must stay in step with the author click
            // switch.
            if (mAuthorTabs.isEmpty()){
                mAuthorTabs.add(new Tab(R.drawable.ic_work_bench, "我的工作台"));
                mAuthorTabs.add(new Tab(R.drawable.ic_post, "投稿中"));
                mAuthorTabs.add(new Tab(R.drawable.ic_custom, "定制中"));
                mAuthorTabs.add(new Tab(R.drawable.ic_delivery, "交稿中"));
                mAuthorTabs.add(new Tab(R.drawable.ic_order, "我的订单"));
                mAuthorTabs.add(new Tab(R.drawable.ic_my_knowledge, "知识产品"));
                mAuthorTabs.add(new Tab(R.drawable.ic_my_wallet, "我的钱包"));
                mAuthorTabs.add(new Tab(R.drawable.ic_received_comment, "收到的评价"));
                mAuthorTabs.add(new Tab(R.drawable.ic_shop_setting, "店铺设置"));
                mAuthorTabs.add(new Tab(R.drawable.ic_collection, "我的合集"));
                mAuthorTabs.add(new Tab(R.drawable.ic_tab_auth, "授权管理"));
            }

        }else { // 非作者
            // This branch leaves mAuthorTabs as it is. For a user who has never had status 37, the
            // list is still empty and the empty view stays.
            mUserStateLayout.getTabIv().setVisibility(View.GONE);
            mAuthorHomeTv.setText("申请认证作者");
            mAuthorHomeTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // Needed because the list was changed in place rather than handed to the adapter again. It
        // is called in both branches.
        mAuthorTabsAdapter.notifyDataSetChanged();
    }
}
