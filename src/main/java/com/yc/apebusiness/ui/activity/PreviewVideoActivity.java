/*
 * Plays a product's sample video, shows the product title, shop logo, a name line and the
 * subtitle, and moves the player between a portrait and a landscape container as the screen
 * rotates. Each toActivity overload stores a different product object under its own extra key.
 * initView reads both keys, builds the player with its covers, routes the sample URL through the
 * caching proxy and starts playback in the portrait container. Cover events reach onReceiverEvent,
 * which only requests an orientation; onConfigurationChanged then sets isLandScape, moves the
 * player and writes the flag into the receiver group's shared values. onPause stores the player
 * state in those same values, and onResume reads it back.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.assist.AssistPlay;
import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;
import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.App;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.bean.ProductDetail;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.player.VideoConstants;
import com.yc.apebusiness.ui.hierarchy.player.cover.ControlCover;
import com.yc.apebusiness.ui.hierarchy.player.cover.GestureCover;
import com.yc.apebusiness.ui.hierarchy.player.cover.LoadingCover;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.utils.CommonUtil;

public class PreviewVideoActivity extends BaseActivity implements OnReceiverEventListener {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.shop_head_iv)
    ImageView mShopHeadIv;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.shop_intro_tv)
    TextView mShopIntroTv;
    @BindView(R.id.portrait_container)
    FrameLayout mPortraitContainer;
    @BindView(R.id.details_tv)
    TextView mDetailsTv;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.landscape_container)
    FrameLayout mLandscapeContainer;

    /**
     * One player instance is moved between the portrait and landscape containers, and
     * setDataSource is called only in updateUiAndPlay.
     */
    private RelationAssist mRelationAssist;
    /**
     * Holds the loading, control and gesture covers. Its group value bundle is where this activity
     * stores the video state and the landscape flag.
     */
    private ReceiverGroup mReceiverGroup;
    /**
     * Set only in onConfigurationChanged. It starts false, so the first fullscreen toggle requests
     * landscape.
     */
    private boolean isLandScape;
    private HttpProxyCacheServer mProxy;
    private CacheListener mCacheListener;
    /**
     * Each toActivity overload fills only one of these two fields, so the click handlers in
     * setListener check both.
     */
    private ProductDetail.DataBean.ProductBean mProductBean;
    private Products.DataBean.ProductsBean mProductsBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_preview_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏
        setLightStatusBar();
        // 屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The key "productsBean" must match the one read in initView. With this object the name line
     * shows the shop name and links to the shop id.
     */
    public static void toActivity(Context context, Products.DataBean.ProductsBean productsBean) {
        Intent intent = new Intent(context, PreviewVideoActivity.class);
        intent.putExtra("productsBean", productsBean);
        context.startActivity(intent);
    }

    /**
     * The key "productBean" must match initView. With this object the name line shows the author
     * name and links to the author id.
     */
    public static void toActivity(Context context, ProductDetail.DataBean.ProductBean productBean) {
        Intent intent = new Intent(context, PreviewVideoActivity.class);
        intent.putExtra("productBean", productBean);
        context.startActivity(intent);
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mReceiverGroup = new ReceiverGroup();
        mReceiverGroup.addReceiver(VideoConstants.Key.KEY_LOADING_COVER, new LoadingCover(this));
        mReceiverGroup.addReceiver(VideoConstants.Key.KEY_CONTROL_COVER, new ControlCover(this));
        mReceiverGroup.addReceiver(VideoConstants.Key.KEY_GESTURE_COVER, new GestureCover(this));
        // Built with the application context rather than with this activity.
        mRelationAssist = new RelationAssist(getApplicationContext());
        mRelationAssist.setReceiverGroup(mReceiverGroup);
        // Paints a black background behind the video surface in both containers.
        mRelationAssist.getSuperContainer().setBackgroundColor(Color.BLACK);
        mProxy = App.getProxy(mContext);
        // The listener body is empty. It is still registered per URL in updateUiAndPlay and
        // unregistered in onDestroy.
        mCacheListener = (file, url, percentsAvailable) -> {
            // 缓存进度回调
        };
        // If both extras were present, both branches would run, and the second call would replace
        // the shown text and the data source.
        mProductsBean = getIntent().getParcelableExtra("productsBean");
        if (mProductsBean != null) {
            updateUiAndPlay(mProductsBean.getTitle(), mProductsBean.getShop_logo_image_url(),
                    mProductsBean.getShop_name(), mProductsBean.getSubtitle(),
                    mProductsBean.getSample_resource().getSample_file_url());
        }
        mProductBean = getIntent().getParcelableExtra("productBean");
        if (mProductBean != null) {
            updateUiAndPlay(mProductBean.getTitle(), mProductBean.getShop_logo_image_url(),
                    mProductBean.getAuthor_name(), mProductBean.getSubtitle(),
                    mProductBean.getSample_resource().getSample_file_url());
        }
    }

    /**
     * The caller chooses what fills the name line: the shop name for a list item, the author name
     * for a detail object.
     */
    private void updateUiAndPlay(String title, String shop_logo_image_url,
                                 String author_name, String subtitle, String sample_file_url) {
        mNameTv.setText(title);
        CommonUtil.glideImage(mShopHeadIv, shop_logo_image_url);
        mShopNameTv.setText(author_name);
        mShopIntroTv.setText(subtitle);
        // The listener is keyed by the original URL. The player gets the URL returned by
        // getProxyUrl, so the stream is served through the local cache server.
        mProxy.registerCacheListener(mCacheListener, sample_file_url);
        String url = mProxy.getProxyUrl(sample_file_url);
        mRelationAssist.setDataSource(new DataSource(title, url));
        // Playback always starts in portrait; the landscape container is attached only from
        // onConfigurationChanged.
        mRelationAssist.attachContainer(mPortraitContainer);
        mRelationAssist.play();
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        // Routes cover events, such as the fullscreen toggle and back, to onReceiverEvent.
        mRelationAssist.setOnReceiverEventListener(this);
        // The handler only delegates to the default, so the standard assist handling applies
        // unchanged.
        mRelationAssist.setEventAssistHandler(new OnAssistPlayEventHandler() {
            @Override
            public void onAssistHandle(AssistPlay assist, int eventCode, Bundle bundle) {
                super.onAssistHandle(assist, eventCode, bundle);
            }
        });
        // Each branch opens the author page and then closes this preview.
        mShopNameTv.setOnClickListener(v -> {
            // 跳转商户主页
            if (mProductBean != null) {
                AuthorHomeActivity.toActivity(mContext, mProductBean.getAuthor_id());
                finish();
            }
            if (mProductsBean != null) {
                AuthorHomeActivity.toActivity(mContext, mProductsBean.getShop_id());
                finish();
            }
        });
        mDetailsTv.setOnClickListener(v -> {
            // 跳转详情页
            if (mProductBean != null) {
                toDetail(mProductBean.getProduct_id());
            }
            if (mProductsBean != null) {
                toDetail(mProductsBean.getProduct_id());
            }
        });
    }

    /**
     * If the app's activity map already holds a ProductDetailActivity, this page only finishes and
     * no second detail page is started. Otherwise it opens the detail page for product_id and then
     * finishes.
     */
    private void toDetail(int product_id) {
        if (App.getInstance(this).getActivityMap().containsKey(ProductDetailActivity.class.getName())) {
            finish();
        } else {
            ProductDetailActivity.toActivity(mContext, product_id);
            finish();
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // Only an orientation is requested here. The container switch and the isLandScape update
        // happen later, in onConfigurationChanged.
        if (eventCode == VideoConstants.Code.CODE_TOGGLE_FULLSCREEN) {
            // 播放器控制事件回调：切换横竖屏
            setRequestedOrientation(isLandScape ?
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (eventCode == VideoConstants.Code.CODE_BACK_PRESSED) {
            // 播放器Cover事件回调：返回
            onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 保存播放状态，在onResume中据此恢复
        int state = mRelationAssist.getState();
        // The state is kept in the receiver group's shared values so onResume can read it. Only
        // STATE_STARTED is paused here, and only STATE_STARTED is resumed there.
        mReceiverGroup.getGroupValue().putInt(VideoConstants.Key.KEY_VIDEO_STATE, state);
        if (state == AVPlayer.STATE_STARTED) {
            mRelationAssist.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 如果当前状态是播放器播放中，就让播放器恢复播放
        int videoState = mReceiverGroup.getGroupValue().getInt(VideoConstants.Key.KEY_VIDEO_STATE);
        if (videoState == AVPlayer.STATE_STARTED) {
            mRelationAssist.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait and the page stays open. A later press,
        // once isLandScape is false, closes it. CODE_BACK_PRESSED from the covers takes this same
        // path.
        if (isLandScape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, is treated as portrait.
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandScape) {
            attachFullScreen();
        } else {
            exitFullScreen();
        }
        // Written after the container switch, into the group values shared with the covers.
        mReceiverGroup.getGroupValue().putBoolean(VideoConstants.Key.KEY_IS_LANDSCAPE, isLandScape);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, then unregisters the cache listener so the proxy holds no reference
        // to this page.
        mRelationAssist.destroy();
        mProxy.unregisterCacheListener(mCacheListener);
    }

    /**
     * Hides the status bar, then moves the existing player into the landscape container.
     */
    private void attachFullScreen() {
        //hide statusbar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //attach to landscape container.
        mRelationAssist.attachContainer(mLandscapeContainer, false);
    }

    /**
     * Restores the status bar and moves the player back into the portrait container.
     */
    private void exitFullScreen() {
        //show statusbar
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //attach to portrait container.
        mRelationAssist.attachContainer(mPortraitContainer, false);
    }

}
