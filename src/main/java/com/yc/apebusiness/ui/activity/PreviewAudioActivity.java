/*
 * Plays a product's audio sample through a local caching proxy while the cover image spins, with
 * seek, skip back and forward, pause, resume and replay. initView builds the animator and player
 * and wires player events to the seek bar. It then reads whichever product bean the intent carries
 * and hands its fields to updateUiAndPlay, which starts playback. Player timer events, the cache
 * listener and the seek bar listener all use mSeekBar as the record of position, duration and
 * buffered amount, and the flags seeBarTouch, isComplete and mSampleCached coordinate them.
 * onDestroy stops the animator and player and unregisters the cache listener.
 */
package com.yc.apebusiness.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.utils.TimeUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.App;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.bean.ProductDetail;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.utils.CommonUtil;

public class PreviewAudioActivity extends BaseActivity {
    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.shop_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.shop_intro_tv)
    TextView mShopIntroTv;
    @BindView(R.id.top_layout)
    ConstraintLayout mTopLayout;
    @BindView(R.id.current_time)
    TextView mCurrentTime;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.total_time)
    TextView mTotalTime;
    @BindView(R.id.pre_iv)
    ImageView mPreIv;
    @BindView(R.id.play_iv)
    ImageView mPlayIv;
    @BindView(R.id.next_iv)
    ImageView mNextIv;
    @BindView(R.id.details_tv)
    TextView mDetailsTv;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    /**
     * Started only in the PLAYER_EVENT_ON_PREPARED player event, paused and resumed by the play
     * button, and ended on completion or destroy.
     */
    private ObjectAnimator mCircleAnimator;//图片旋转动画
    /**
     * Created in initView and released in onDestroy; the click handlers from setListener call it,
     * so they rely on it existing before any click arrives.
     */
    private AVPlayer mAvPlayer;
    /**
     * Shared proxy obtained from App; playback goes through its URLs so the sample is streamed via
     * its cache, and the listener registered on it is removed in onDestroy.
     */
    private HttpProxyCacheServer mProxy;
    private CacheListener mCacheListener;
    private Products.DataBean.ProductsBean mProductsBean;
    private ProductDetail.DataBean.ProductBean mProductBean;
    /**
     * True while the user drags the seek bar; timer ticks then leave the thumb alone so they don't
     * snap it back under the finger.
     */
    private boolean seeBarTouch;
    /**
     * Set by the completion event and cleared by the next play click, which then calls rePlay
     * instead of resume.
     */
    private boolean isComplete;//播完完成
    /**
     * True when the sample was already fully cached, so the secondary bar follows the seek bar's max.
     */
    private boolean mSampleCached;

    public PreviewAudioActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    /**
     * Each toActivity overload fills a different extra, so a start through one of them leaves
     * exactly one of the two beans non-null in initView.
     */
    public static void toActivity(Context context, Products.DataBean.ProductsBean productsBean) {
        Intent intent = new Intent(context, PreviewAudioActivity.class);
        intent.putExtra("productsBean", productsBean);
        context.startActivity(intent);
    }
    public static void toActivity(Context context, ProductDetail.DataBean.ProductBean productBean) {
        Intent intent = new Intent(context, PreviewAudioActivity.class);
        intent.putExtra("productBean", productBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Rotates 0 to 360 repeated without end and with a linear interpolator, so the cover turns
        // at a steady one turn per 30000 ms with no easing at the loop seam.
        mCircleAnimator = ObjectAnimator.ofFloat(mCoverIv, "rotation", 0f, 360f);
        mCircleAnimator.setDuration(30000);//30秒转一圈
        mCircleAnimator.setInterpolator(new LinearInterpolator());
        mCircleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mCircleAnimator.setRepeatMode(ObjectAnimator.RESTART);

        mAvPlayer = new AVPlayer();
        // On timer updates the bundle's int_arg1 carries the position and int_arg2 the duration.
        mAvPlayer.setOnPlayerEventListener((event, bundle) -> {
            switch (event) {
                case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE://播放进度更新
                    int progress = bundle.getInt("int_arg1");
                    int duration = bundle.getInt("int_arg2");
                    // Max is reset to the duration on every tick, so the seek bar's scale matches
                    // the player's timer values and drags and skips can pass progress straight to
                    // seekTo.
                    mSeekBar.setMax(duration);
                    // For a fully cached sample the buffered bar is set to the new max on each
                    // tick, so it stays full as max changes.
                    if (mSampleCached) {
                        mSeekBar.setSecondaryProgress(duration);
                    }
                    if (!seeBarTouch) {
                        mSeekBar.setProgress(progress);
                    }
                    break;
                case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:
                    mCircleAnimator.start();
                    break;
                case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE://播放完成
                    mCircleAnimator.end();
                    // Resetting progress to 0 is what makes the next play click replay from the
                    // start.
                    mSeekBar.setProgress(0);
                    mPlayIv.setImageResource(R.drawable.ic_play);
                    isComplete = true;
                    break;
            }
        });
        mProxy = App.getProxy(mContext);
        // Converts a cache percentage to the seek bar's scale: with max 60000 and 25 percent
        // available, secondary progress is 60000 / 100 * 25 = 15000.
        mCacheListener = (cacheFile, url, percentsAvailable) -> mSeekBar.setSecondaryProgress((int) (mSeekBar.getMax() / 100f * percentsAvailable));

        //上个页面传过来的ProductsBean
        mProductsBean = getIntent().getParcelableExtra("productsBean");
        // A list item supplies its shop name for the name slot.
        if (mProductsBean != null) {
            updateUiAndPlay(
                    mProductsBean.getTitle(),
                    mProductsBean.getShop_logo_image_url(),
                    mProductsBean.getShop_name(),
                    mProductsBean.getImages().getSmall_file_url(),
                    mProductsBean.getSubtitle(),
                    mProductsBean.getSample_resource().getSample_file_url());
        }

        //上个页面传过来的ProductBean
        mProductBean = getIntent().getParcelableExtra("productBean");
        // A detail bean supplies its author name for the same slot.
        if (mProductBean != null) {
            updateUiAndPlay(
                    mProductBean.getTitle(),
                    mProductBean.getShop_logo_image_url(),
                    mProductBean.getAuthor_name(),
                    mProductBean.getImages().getSmall_file_url(),
                    mProductBean.getSubtitle(),
                    mProductBean.getSample_resource().getSample_file_url());

        }

    }

    /**
     * Fills the header views, then plays sampleUrl through the proxy. The cache listener is
     * registered before playback, so buffering progress reaches the secondary bar from the start.
     * An already cached URL sets mSampleCached and fills the secondary bar at once. The title goes
     * to mNameTv, not mTitleTv.
     */
    private void updateUiAndPlay(String title, String shopLogoUrl, String authorName, String coverUrl, String subtitle, String sampleUrl) {
        mNameTv.setText(title);
        CommonUtil.glideImage(mHeadIv, shopLogoUrl);
        mShopNameTv.setText(authorName);
        mShopIntroTv.setText(subtitle);
        CommonUtil.glideImage(mCoverIv, coverUrl);

        mProxy.registerCacheListener(mCacheListener, sampleUrl);//注册缓存监听器
        String proxyUrl = mProxy.getProxyUrl(sampleUrl);
        if (mProxy.isCached(sampleUrl)) {
            mSampleCached = true;
            mSeekBar.setSecondaryProgress(mSeekBar.getMax());
        }
        // The player is given the proxy URL rather than sampleUrl, so the proxy serves cached
        // bytes and stores new ones.
        mAvPlayer.setDataSource(new DataSource(proxyUrl));
        mAvPlayer.start();
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mPlayIv.setOnClickListener(v -> {
            // Pausing also pauses the animator and switches the button to the play icon.
            if (mAvPlayer.isPlaying()) {
                mAvPlayer.pause();
                mCircleAnimator.pause();
                mPlayIv.setImageResource(R.drawable.ic_play);
            } else {
                // After completion the player is replayed from the seek bar position, which is 0 by
                // then. The animator is not started here; only the PLAYER_EVENT_ON_PREPARED event
                // starts it.
                if (isComplete) {
                    mAvPlayer.rePlay(mSeekBar.getProgress());
                    mPlayIv.setImageResource(R.drawable.ic_pause);
                    isComplete = false;
                } else {
                    mAvPlayer.resume();
                    mCircleAnimator.resume();
                    mPlayIv.setImageResource(R.drawable.ic_pause);
                }
            }
        });

        // Skips move 15000 on the seek bar's scale, which matches the timer values; the target is
        // computed from the thumb's position, not queried from the player.
        mPreIv.setOnClickListener(v -> mAvPlayer.seekTo(mSeekBar.getProgress() - 15000));
        mNextIv.setOnClickListener(v -> mAvPlayer.seekTo(mSeekBar.getProgress() + 15000));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both labels are redrawn on every change, whether from a timer tick or a drag, so
                // the time text follows the thumb while dragging.
                mCurrentTime.setText(TimeUtil.getTimeFormat1(progress));
                mTotalTime.setText(TimeUtil.getTimeFormat1(seekBar.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeBarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeBarTouch = false;
                // The seek is sent only on release, so a drag doesn't issue a stream of seeks;
                // clearing the flag first lets the next tick move the thumb again.
                mAvPlayer.seekTo(seekBar.getProgress());
            }
        });
        // A detail bean opens its author page by author id, a list item by shop id; in both cases
        // this screen finishes.
        mShopNameTv.setOnClickListener(v -> {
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
            if (mProductBean != null) {
                toDetail(mProductBean.getProduct_id());
            }
            if (mProductsBean != null) {
                toDetail(mProductsBean.getProduct_id());

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the animator and destroys the player so neither keeps running after the screen is
        // gone, then unregisters the listener so the shared proxy stops calling into this
        // activity's seek bar.
        mCircleAnimator.end();
        mAvPlayer.destroy();
        mProxy.unregisterCacheListener(mCacheListener);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_preview_audio;
    }

    /**
     * 跳到课件详情
     */
    private void toDetail(int productId) {
        // If a ProductDetailActivity is already in the app's activity map, finishing alone returns
        // the user to it; otherwise a new detail screen for productId is opened first. The screen
        // finishes on both paths.
        if (App.getInstance(PreviewAudioActivity.this).getActivityMap().containsKey(ProductDetailActivity.class.getName())) {
            finish();
        } else {
            ProductDetailActivity.toActivity(mContext, productId);
            finish();
        }
    }
}
