/*
 * Builds the "mine" screen: the user's profile header, three counters, a fixed grid of seven user
 * tabs and an author grid that is filled only when the loaded status code is 37. requestData
 * attaches the view and asks the presenter for the user info. The user info returns through
 * userInfo into updateUserInfo, which also updates the shared Constants fields. The same reload
 * runs when the fragment is shown again or when a RequestUserInfoEvent is posted on the EventBus.
 * The state layout and the author home link call getUserState, and its answer comes back through
 * userState, which opens the identify screen, shows a toast or opens the result screen.
 */
package com.yc.apebusiness.ui.hierarchy.user.fragment;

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
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.AuthorIdentifyInfo;
import com.yc.apebusiness.data.bean.Tab;
import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.event.RequestUserInfoEvent;
import com.yc.apebusiness.ui.adapter.TabsAdapter;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.decoration.GridItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorCollectionActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorContractActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorCustomizedActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorIdentifyActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorIdentifyResultActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorOrderActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorProductActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorReceivedReviewsActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorWalletActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.ShopSettingActivity;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightMineActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.SettingActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserCustomizedActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserCustomizedStarActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserHistoryActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserInfoActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserOrderActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserProductStarActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.MainMineContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.MainMinePresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Description：我的 **/
public class MainMineFragment extends MvpFragment<MainMinePresenter> implements MainMineContract.View {

    @BindView(R.id.settings_iv)
    ImageView mSettingsIv;
    @BindView(R.id.user_info_layout)
    ConstraintLayout mUserInfoLayout;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.user_state_layout)
    ItemLayout mUserStateLayout;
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
    @BindView(R.id.user_tabs_recyclerview)
    RecyclerView mUserRecyclerView;
    @BindView(R.id.author_tabs_recyclerview)
    RecyclerView mAuthorRecyclerView;

    /**
     * Status code from the last updateUserInfo call; it stays 0 until the first answer arrives, so
     * an early tap on the author home link asks for the user state instead of opening the home
     * page.
     */
    private int mStateCode;
    private TabsAdapter mUserTabsAdapter, mAuthorTabsAdapter;
    /**
     * List that the author adapter holds; it stays empty, and the adapter's empty view shows,
     * until a status code of 37 is received.
     */
    private List<Tab> mAuthorTabs;


    /**
     * Stores the given position in the arguments under the key "index", so the value survives the
     * fragment being recreated from its arguments.
     */
    public static MainMineFragment newInstance(int position) {
        MainMineFragment fragment = new MainMineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.getUserInfo(Constants.UID);
        }
    }

    @Subscribe
    public void requestUserInfo(RequestUserInfoEvent event) {
        mPresenter.getUserInfo(Constants.UID);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // One decoration instance is added to both grids, so they share the same divider size and
        // colour, with outer dividers on both edges.
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext).size(R.dimen.dp_18)
                .color(R.color.colorWhite).showFirstDivider(true).showLastDivider(true).build();

        List<Tab> userTabs = new ArrayList<>();
        userTabs.add(new Tab(R.drawable.ic_my_demand, "我的需求"));
        userTabs.add(new Tab(R.drawable.ic_user_post, "投稿中"));
        userTabs.add(new Tab(R.drawable.ic_user_custom, "定制中"));
        userTabs.add(new Tab(R.drawable.ic_user_delivery, "交稿中"));
        userTabs.add(new Tab(R.drawable.ic_user_order, "我的订单"));
        userTabs.add(new Tab(R.drawable.ic_payment, "待付款"));
        userTabs.add(new Tab(R.drawable.ic_comment, "待评价"));
        // Seven user tabs in four columns give two rows: positions 0 to 3, then 4 to 6.
        mUserRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mUserRecyclerView.setFocusable(false);
        // Turning off nested scrolling keeps the grids from scrolling on their own, so they scroll
        // only as part of the page that contains them.
        mUserRecyclerView.setNestedScrollingEnabled(false);
        mUserRecyclerView.addItemDecoration(decoration);
        mUserTabsAdapter = new TabsAdapter(R.layout.adapter_mine_tab, userTabs);
        mUserRecyclerView.setAdapter(mUserTabsAdapter);

        mAuthorTabs = new ArrayList<>();
        mAuthorRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAuthorRecyclerView.setFocusable(false);
        mAuthorRecyclerView.setNestedScrollingEnabled(false);
        mAuthorRecyclerView.addItemDecoration(decoration);
        // The adapter holds this same list object; updateUserInfo fills it in place and calls
        // notifyDataSetChanged, so it must not be swapped for a new list.
        mAuthorTabsAdapter = new TabsAdapter(R.layout.adapter_mine_tab, mAuthorTabs);
        // The adapter shows this view while mAuthorTabs is empty, which is the case for any status
        // code other than 37.
        mAuthorTabsAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_not_author, null));
        mAuthorRecyclerView.setAdapter(mAuthorTabsAdapter);

    }

    @Override
    public void setListener() {
        // This must be balanced by the unregister call in onDestroyView; registering twice without
        // unregistering makes EventBus throw.
        EventBus.getDefault().register(this);

        // The listeners below use both adapters, so initView must run before this method or these
        // calls throw a NullPointerException.
        mSettingsIv.setOnClickListener(view -> toActivity(SettingActivity.class));

        mUserInfoLayout.setOnClickListener(view -> toActivity(UserInfoActivity.class));

        mKnowledgeLikeLayout.setOnClickListener(view -> toActivity(UserProductStarActivity.class));

        mDemandLikeLayout.setOnClickListener(view -> toActivity(UserCustomizedStarActivity.class));

        mMyHistoryLayout.setOnClickListener(view -> toActivity(UserHistoryActivity.class));

        mUserStateLayout.setOnClickListener(view -> {
            // The state row reacts only while Constants.USER_TYPE is still 36; after
            // updateUserInfo changes it to 37, a tap on this row does nothing.
            if (Constants.USER_TYPE == 36) {
                mPresenter.getUserState();
            }
        });

        mAuthorHomeTv.setOnClickListener(view -> {
            // With status 37 this opens the author home page using the AUTHOR_ID that
            // updateUserInfo cached. Otherwise it asks for the user state, and userState then
            // picks the next screen.
            if (mStateCode == 37) {
                AuthorHomeActivity.toActivity(mContext, Constants.AUTHOR_ID);
            } else {
                mPresenter.getUserState();
            }
        });

        mUserTabsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions follow the order in which initView adds userTabs. For example, position 5
            // opens UserOrderActivity with 1, and position 2 opens UserCustomizedActivity with 5.
            switch (position) {
                case 0:
                    // 我的需求
                    toActivity(UserCustomizedActivity.class);
                    break;
                case 1:
                    // 投稿中
                    UserCustomizedActivity.toActivity(mContext, 4);
                    break;

                case 2:
                    // 定制中
                    UserCustomizedActivity.toActivity(mContext, 5);
                    break;

                case 3:
                    // 交稿中
                    UserCustomizedActivity.toActivity(mContext, 6);
                    break;

                case 4:
                    // 我的订单
                    toActivity(UserOrderActivity.class);
                    break;

                case 5:
                    // 待付款
                    UserOrderActivity.toActivity(mContext, 1);
                    break;

                case 6:
                    // 待评价
                    UserOrderActivity.toActivity(mContext, 2);
                    break;
            }
        });

        // Positions 0 to 11 follow the order in which updateUserInfo adds mAuthorTabs.
        mAuthorTabsAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    // 我的工作台
                    toActivity(AuthorCustomizedActivity.class);
                    break;

                case 1:
                    // 投稿中
                    AuthorCustomizedActivity.toActivity(mContext, 1);
                    break;

                case 2:
                    // 定制中
                    AuthorCustomizedActivity.toActivity(mContext, 2);
                    break;

                case 3:
                    // 交稿中
                    AuthorCustomizedActivity.toActivity(mContext, 3);
                    break;

                case 4:
                    // 我的订单
                    toActivity(AuthorOrderActivity.class);
                    break;

                case 5:
                    // 知识产品
                    toActivity(AuthorProductActivity.class);
                    break;

                case 6:
                    // 我的钱包
                    toActivity(AuthorWalletActivity.class);
                    break;

                case 7:
                    // 收到的评价
                    toActivity(AuthorReceivedReviewsActivity.class);
                    break;

                case 8:
                    // 店铺设置
                    toActivity(ShopSettingActivity.class);
                    break;

                case 9:
                    // 我的合集
                    toActivity(AuthorCollectionActivity.class);
                    break;

                case 10:
                    // 授权管理
                    toActivity(AuthorContractActivity.class);
                    break;
                case 11:
                    // 我的版权
                    toActivity(CopyRightMineActivity.class);
                    break;
            }
        });
    }

    @Override
    protected MainMinePresenter createPresenter() {
        return new MainMinePresenter();
    }

    @Override
    protected void requestData() {
        // The view must be attached before the first request so that the presenter's answer can
        // reach userInfo and userState.
        mPresenter.attachView(this);

        mPresenter.getUserInfo(Constants.UID);
    }

    @Override
    public void userInfo(UserInfo userInfo) {
        // A response without a data block is ignored and the screen keeps its previous values.
        UserInfo.DataBean data = userInfo.getData();
        if (null != data) {
            updateUserInfo(data.getUser());
        }
    }

    @Override
    public void userState(AuthorIdentifyInfo identifyInfo) {
        // Reached after getUserState from the state row or the author home link. A response
        // without data changes nothing.
        AuthorIdentifyInfo.DataBean data = identifyInfo.getData();
        if (null != data) {
            switch (data.getAuth_state_code()) {
                // 认证界面
                case 36:
                    toActivity(AuthorIdentifyActivity.class);
                    break;
                // 管理员账号不能认证
                case 45:
                    ToastUtil.showToast(mContext, "您的账号类型为管理员账号，不能进行认证");
                    break;
                // 其他状态显示认证结果
                default:
                    AuthorIdentifyResultActivity.toActivity(mContext, data);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void updateUserInfo(UserInfo.DataBean.UserBean data) {
        // Changes the shared user type from 36 to 37 only once, because the check needs 36; at
        // that point it caches the author id and shop name that other screens read from Constants.
        if (Constants.USER_TYPE == 36 && data.getStatus_code() == 37) {
            Constants.USER_TYPE = 37;
            Constants.AUTHOR_ID = data.getAuthor_id();
            Constants.SHOP_NAME = data.getShop_name();
        }

        // 更新本地电话号码
        Constants.PHONE_NUMBER = data.getPhone_number();

        CommonUtil.glideImage(mHeadIv, data.getFigure_image_url());

        mNameTv.setText(data.getNick_name());

        mKnowledgeLikeTv.setText(String.valueOf(data.getProduct_collect_count()));

        mDemandLikeTv.setText(String.valueOf(data.getCustomization_collect_count()));

        mMyHistoryTv.setText(String.valueOf(data.getBrowser_count()));

        // Kept for the author home click handler, which compares it with 37.
        mStateCode = data.getStatus_code();

        if (data.getStatus_code() == 37) {
            mUserStateLayout.getTabTv().setText("作者");
            mAuthorHomeTv.setText("查看我的主页");
            mAuthorHomeTv.setTextColor(getResources().getColor(R.color.colorGray));

            // The tabs are added only when the list is empty, so repeated reloads do not add the
            // twelve entries again. Their order must match the switch on the author adapter's
            // positions.
            if (mAuthorTabs.isEmpty()) {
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
                mAuthorTabs.add(new Tab(R.drawable.ic_tab_copy_right, "我的版权"));
            }
        } else {
            mUserStateLayout.getTabTv().setText("申请认证知识小店");
            mAuthorHomeTv.setText("申请认证知识小店");
            mAuthorHomeTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // Runs on every call, so the grid switches between the empty view and the tabs to match
        // the current contents of mAuthorTabs.
        mAuthorTabsAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_mime;
    }
}
