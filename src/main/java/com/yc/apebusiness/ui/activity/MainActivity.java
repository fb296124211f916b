/*
 * Hosts the five bottom-tab screens and switches among fragments that it creates on first use and
 * keeps in a SparseArray keyed by tab index, so each fragment is added once and afterwards only
 * shown or hidden. Startup restores the saved tab and fragments, starts a one-shot location
 * request, starts the document watcher and scan, and installs the IM offline and
 * notification-permission dialogs. The location result, as a province,city,district string, goes
 * to the region presenter, whose answer fills Constants.REGION_CODE. When logged in, user info is
 * loaded, copied into Constants and preferences, and pushed to the IM profile. Tabs 2 to 4
 * redirect to login while logged out, and a shared unread watcher drives the badge on the chat
 * tab.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.uikit.IMEventListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.App;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.RegionCode;
import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.event.LoginSuccessEvent;
import com.yc.apebusiness.event.TokenRefreshFailEvent;
import com.yc.apebusiness.mvp.contract.RegionCodeContract;
import com.yc.apebusiness.mvp.contract.UserInfoContract;
import com.yc.apebusiness.mvp.presenter.RegionCodePresenter;
import com.yc.apebusiness.mvp.presenter.UserInfoPresenter;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.badgeview.Badge;
import com.yc.apebusiness.ui.customview.badgeview.QBadgeView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.common.fragment.MainChatFragment;
import com.yc.apebusiness.ui.hierarchy.common.fragment.MainIndexFragment;
import com.yc.apebusiness.ui.hierarchy.common.fragment.MainTagFragment;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.DocumentFileObserver;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.DocumentScanTask;
import com.yc.apebusiness.ui.hierarchy.product.fragment.MainShopCartFragment;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;
import com.yc.apebusiness.ui.hierarchy.user.fragment.MainMineFragment;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.NotificationUtil;
import com.yc.apebusiness.utils.SPUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 * 1.切换主页面的fragment
 * 2.定位服务
 * 3.根据定位接口,拿到编码,放到常量中
 */
public class MainActivity extends BaseActivity implements UserInfoContract.View, RegionCodeContract.View {

    @BindView(R.id.index_layout)
    ItemLayout mIndexLayout;
    @BindView(R.id.category_layout)
    ItemLayout mCategoryLayout;
    @BindView(R.id.chat_layout)
    ItemLayout mChatLayout;
    @BindView(R.id.shop_cart_layout)
    ItemLayout mShopCartLayout;
    @BindView(R.id.my_layout)
    ItemLayout mMyLayout;

    private UserInfoPresenter mUserInfoPresenter;
    /**
     * Fragments by tab index, filled by selectFragment or, after recreation, by restoreFragment;
     * hideFragments hides exactly the fragments held here.
     */
    private SparseArray<Fragment> mFragmentSparseArray;
    private List<ItemLayout> mItemLayouts;                          //底部导航按钮容器
    /**
     * -1 means no tab is shown yet, so the first selectFragment call for a real tab never returns
     * early; the value is saved in onSaveInstanceState.
     */
    private int mCurrentTabIndex = -1;
    /**
     * Bound to the chat tab view in initItemLayouts; the unread watcher sets its number or hides
     * it.
     */
    private Badge mMessageBadge;
    /**
     * Stopped after the first location fix and again in onDestroy.
     */
    private LocationClient mLocationClient;
    private RegionCodePresenter mRegionCodePresenter;
    /**
     * One per process, as the scan it keeps up to date: a MainActivity made again adds no second
     * observer (each would report every change once more).
     */
    private static DocumentFileObserver mDocumentFileObserver;
    /**
     * Kept after the first TokenRefreshFailEvent, so repeated events show the expiry dialog at
     * most once for this activity.
     */
    private TipDialog mTipDialog;
    /** Added in setListener and removed in onDestroy, so a destroyed screen is not held or updated. */
    private SessionManager.MessageUnreadWatcher mUnreadWatcher;

    /**
     * 跳转到主页
     *
     * @param context  上下文
     * @param position 第几个界面
     */
    public static void toActivity(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        // onNewIntent reads this "position" extra and selects that tab.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mItemLayouts = new ArrayList<>();
        mFragmentSparseArray = new SparseArray<>();
        //获取保存的数据
        int tabIndex = 0;
        // After recreation the fragment manager already holds the old fragments; mapping them back
        // lets selectFragment show them instead of adding duplicates.
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("currentTabIndex", 0);
            restoreFragment();
        }
        // Must run before selectFragment, which selects the entry mItemLayouts.get(tabIndex) and
        // unselects every entry in the list.
        initItemLayouts();
        selectFragment(tabIndex);

        //定位
        location();

        //启动文档扫描
        if (mDocumentFileObserver == null) {
            // The watcher covers the external storage root, and startWatching runs on its own
            // background thread.
            mDocumentFileObserver = new DocumentFileObserver(Environment.getExternalStorageDirectory().getPath());
            new Thread(() -> mDocumentFileObserver.startWatching()).start();
        }
        // An AsyncTask can execute only once, so the shared scan task is started only while still
        // PENDING; a later MainActivity skips it.
        if (DocumentScanTask.getInstance().getStatus() == AsyncTask.Status.PENDING) {
            DocumentScanTask.getInstance().execute();
        }

        // Replaces the IM listener; the offline dialog opens on App's mTopActivity, the screen in
        // front at that moment, which may not be this one.
        TUIKit.getBaseConfigs().setIMEventListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                new TipDialog(App.getInstance(mContext).mTopActivity)
                        .setTitle("下线通知")
                        .setMsg("您的账号在另一台设备登录，如非本人操作，账号可能被盗，请及时修改密码。")
                        .setCancelText("重新登录")
                        .setSureText("退出")
                        .setDialogListener(new TipDialog.DialogListener() {
                            @Override
                            public void onSure() {
                                //退出应用
                                CommonUtil.exit(App.getInstance(mContext).mTopActivity);
                            }

                            @Override
                            public void onCancel() {
                                // Logs back into IM with the stored UID and signature; the null
                                // callback leaves the result unchecked.
                                TUIKit.login(String.valueOf(Constants.UID), Constants.UID_SIG, null);
                            }
                        }).show();
            }
        });


        // The tip appears when app notifications are off, and also when they are on but
        // NotificationUtil.mChannelEnable is false.
        if (!NotificationUtil.isNotificationEnable(mContext)) {
            showNotificationTipDialog();
        } else {
            if (!NotificationUtil.mChannelEnable) {
                showNotificationTipDialog();
            }
        }
    }

    private void showNotificationTipDialog() {
        new TipDialog(mContext)
                .setTitle("通知权限")
                .setMsg("未开启应用通知权限，您无法收到应用消息推送通知，是否前往设置允许通知？")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        NotificationUtil.openNotificationSetting(mContext);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    /**
     * Runs on the main thread because it builds and shows a dialog; the cancel button is hidden,
     * so the only action is exiting through CommonUtil.exit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTokenFail(TokenRefreshFailEvent event) {
        if (mTipDialog == null) {
            mTipDialog = new TipDialog(mContext)
                    .setTitle("身份过期")
                    .setMsg("您的账号身份已过期，需要重新登录")
                    .setCancelButtonVisible(false)
                    .setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            CommonUtil.exit(MainActivity.this);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            mTipDialog.show();
        }
    }

    @Override
    public void setListener() {
        //首页
        mIndexLayout.setOnClickListener(v -> selectFragment(0));
        //分类
        mCategoryLayout.setOnClickListener(v -> selectFragment(1));
        //消息
        mChatLayout.setOnClickListener(v -> selectFragment(2));
        //购物车
        mShopCartLayout.setOnClickListener(v -> selectFragment(3));
        //我
        mMyLayout.setOnClickListener(v -> selectFragment(4));
        //消息未读数监听
        mUnreadWatcher = unreadCount -> {
            if (unreadCount > 0) {
                mMessageBadge.setBadgeNumber(unreadCount);
            } else {
                mMessageBadge.hide(true);
            }
        };
        // SessionManager is a process-wide instance that outlives this activity, which is why
        // onDestroy removes the same watcher.
        SessionManager.getInstance().addUnreadWatcher(mUnreadWatcher);
    }

    @Override
    protected void doBusiness() {
        mRegionCodePresenter = new RegionCodePresenter();
        mRegionCodePresenter.attachView(this);
        mUserInfoPresenter = new UserInfoPresenter();
        mUserInfoPresenter.attachView(this);
        // Fetched only when logged in; displayData(UserInfo) then copies the result into
        // Constants.
        if (Constants.login) {
            mUserInfoPresenter.getUserInfo(Constants.UID);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void displayData(RegionCode regionCode) {
        // End of the location chain: the region code found for the located address is stored
        // globally for other screens.
        Constants.REGION_CODE = regionCode;
    }

    @Override
    public void displayData(UserInfo userInfo) {
        UserInfo.DataBean data = userInfo.getData();
        // A null data or user object leaves Constants, preferences and the IM profile unchanged.
        if (data != null) {
            UserInfo.DataBean.UserBean user = data.getUser();
            if (user != null) {
                Constants.HEAD_URL = user.getFigure_image_url();
                Constants.AUTHOR_ID = user.getAuthor_id();
                Constants.SHOP_NAME = user.getShop_name();
                Constants.USER_TYPE = user.getStatus_code();
                // Author id, shop name and user type are also written to preferences under these
                // fixed keys.
                SPUtils.saveInt(mContext, "sp_key_author_id", Constants.AUTHOR_ID);
                SPUtils.saveString(mContext, "sp_key_shop_name", Constants.SHOP_NAME);
                SPUtils.saveInt(mContext, "sp_key_user_type", Constants.USER_TYPE);
                //更新腾讯云im资料
                HashMap<String, Object> profile = new HashMap<>();
                // Status code 36 uses the nickname and 37 uses the shop name as the IM nick; any
                // other status sends only the avatar.
                if (Constants.USER_TYPE == 36) {
                    profile.put("Tag_Profile_IM_Nick", user.getNick_name());
                } else if (Constants.USER_TYPE == 37) {
                    profile.put("Tag_Profile_IM_Nick", user.getShop_name());
                }
                profile.put("Tag_Profile_IM_Image", user.getFigure_image_url());
                //修改个人资料
                TIMFriendshipManager.getInstance().modifySelfProfile(profile, null);
            }
        }
    }

    @Override
    public void error(String errorMsg) {

    }

    private Toast mToast;
    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Example: a press at t=10000 ms shows the toast and sets exitTime; a second press at
            // 11500 is 1500 ms later, not over 2000, so it cancels the toast and finishes; a press
            // at 12500 would instead show the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                mToast = ToastUtil.showToast(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                mToast.cancel();
                finish();
            }
            // Consuming the back press stops the default handling from closing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra means tab 0, and selecting the tab already shown does nothing.
        int position = intent.getIntExtra("position", 0);
        selectFragment(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTabIndex", mCurrentTabIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenters and removing the watcher keeps late callbacks from reaching a
        // destroyed activity; stop covers the case where no location fix ever arrived.
        mRegionCodePresenter.detachView();
        mUserInfoPresenter.detachView();
        mLocationClient.stop();
        SessionManager.getInstance().removeUnreadWatcher(mUnreadWatcher);
    }

    /**
     * 将fragment放到数组中
     */
    private void restoreFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only fragments with arguments are mapped, by their "index" value; any others stay out of
        // the array and are never hidden by hideFragments.
        for (Fragment f : fragments) {
            Bundle arguments = f.getArguments();
            if (arguments != null) {
                int fragmentIndex = arguments.getInt("index");
                mFragmentSparseArray.put(fragmentIndex, f);
            }
        }
    }

    /**
     * 初始化底部导航按钮
     */
    private void initItemLayouts() {
        mItemLayouts.clear();
        // Insertion order fixes the tab indices 0 to 4 (index, category, chat, shop cart, my),
        // matching the click handlers and the switch in selectFragment.
        mItemLayouts.add(mIndexLayout);
        mItemLayouts.add(mCategoryLayout);
        mItemLayouts.add(mChatLayout);
        mItemLayouts.add(mShopCartLayout);
        mItemLayouts.add(mMyLayout);
        mMessageBadge = new QBadgeView(this)
                .bindTarget(mChatLayout)
                .setGravityOffset(15f, 0f, true);
    }

    /**
     * 选择fragment
     *
     * @param tabIndex 位置
     */
    private void selectFragment(int tabIndex) {
        // Reselecting the visible tab returns before any transaction is built.
        if (mCurrentTabIndex == tabIndex) {
            return;
        }

        //拦截权限
        if (!Constants.login && tabIndex >= 2) {
            toActivity(LoginActivity.class);
            return;
        }

        //记录当前tab
        mCurrentTabIndex = tabIndex;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every known fragment is hidden and every tab unselected first; then only the target is
        // shown or added, and only its tab is selected.
        hideFragments(transaction);

        Fragment fragment = mFragmentSparseArray.get(tabIndex);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            // An index outside 0 to 4 leaves the fragment null, so nothing is added, though the
            // others are still hidden.
            switch (tabIndex) {
                case 0:
                    fragment = MainIndexFragment.newInstance(tabIndex);
                    break;
                case 1:
                    fragment = MainTagFragment.newInstance(tabIndex);
                    break;
                case 2:
                    fragment = MainChatFragment.newInstance(tabIndex);
                    break;
                case 3:
                    fragment = MainShopCartFragment.newInstance(tabIndex);
                    break;
                case 4:
                    fragment = MainMineFragment.newInstance(tabIndex);
                    break;
                default:
                    break;
            }
            if (fragment != null) {
                //添加到fragment容器中
                transaction.add(R.id.content_layout, fragment);
                mFragmentSparseArray.put(tabIndex, fragment);
            }
        }
        if (tabIndex < mItemLayouts.size()) {
            mItemLayouts.get(tabIndex).setSelected(true);
        }
        // commitAllowingStateLoss lets a switch commit even after the state was saved, for example
        // from onNewIntent, at the cost that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有fragment
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Iterates by position, so gaps in the SparseArray keys do not matter.
        for (int i = 0; i < mFragmentSparseArray.size(); i++) {
            transaction.hide(mFragmentSparseArray.valueAt(i));
        }
        for (ItemLayout item : mItemLayouts) {
            item.setSelected(false);
        }
    }

    private void location() {
        mLocationClient = new LocationClient(mContext);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //偏移量 --> 高德经纬度
        option.setCoorType("gcj02");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The three address parts joined with commas form the key that the region
                // presenter looks up.
                Constants.LOCATION = bdLocation.getProvince() + ","
                        + bdLocation.getCity() + ","
                        + bdLocation.getDistrict();
                //获取地区对应的编码
                mRegionCodePresenter.getRegionCode(Constants.LOCATION);
                // Stopping on the first fix makes this a one-time lookup for each activity
                // creation.
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    @Subscribe
    public void loginsuccess(LoginSuccessEvent event) {
    }
}
