/*
 * Shows a read-only preview of an article: its title, shop logo and name, subtitle and sample
 * content rendered as HTML in a WebView. The preview opens with either a product list bean or a
 * product detail bean, each under its own intent key, and initView passes the matching fields to
 * updateUi. Tapping the shop name opens the author's home page and tapping details opens the
 * product detail screen; both close the preview. The WebView is built in code, placed into a
 * container and torn down in onDestroy.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.App;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.bean.ProductDetail;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.utils.CommonUtil;

public class PreviewArticleActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.details_tv)
    TextView mDetailsTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.shop_intro_tv)
    TextView mShopIntroTv;
    @BindView(R.id.content_web_layout)
    FrameLayout mWebViewLayout;

    /**
     * Style block set in initView and placed before the sample HTML, giving the body text a fixed
     * size, colour, padding and line height.
     */
    private String CSS_STYLE;
    /**
     * Created in code rather than in the layout; updateUi adds it to mWebViewLayout, and onDestroy
     * removes and destroys it.
     */
    private WebView mWebView;
    private Products.DataBean.ProductsBean mProductsBean;
    private ProductDetail.DataBean.ProductBean mProductBean;


    @Override
    protected int layoutId() {
        return R.layout.activity_preview_article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();

    }

    /**
     * 预览文章
     */
    public static void toActivity(Context context, Products.DataBean.ProductsBean productsBean){
        Intent intent = new Intent(context,PreviewArticleActivity.class);
        // The key productsBean marks a list bean; the other overload uses productBean, and
        // initView checks both keys.
        intent.putExtra("productsBean",productsBean);
        context.startActivity(intent);
    }

    public static void toActivity(Context context, ProductDetail.DataBean.ProductBean productBean){
        Intent intent = new Intent(context,PreviewArticleActivity.class);
        intent.putExtra("productBean",productBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 正文字体样式
        CSS_STYLE = "<style type=\"text/css\">body {" +
                "font-size:15px;" +
                "word-wrap:break-word;" +
                "color:#4d4d4d;" +
                "padding:0px 5px 0px 5px;" +
                "line-height:25px;" +
                "}</style>";


        mWebView = new WebView(mContext);
        // Fixing text zoom at 100 percent keeps the page's own font sizes unscaled.
        mWebView.getSettings().setTextZoom(100);

        mProductsBean = getIntent().getParcelableExtra("productsBean");
        if (mProductsBean != null) {
            // The list bean supplies the shop name, while the detail bean below supplies the
            // author name in the same slot.
            updateUi(mProductsBean.getTitle(),
                    mProductsBean.getShop_logo_image_url(),
                    mProductsBean.getShop_name(),
                    mProductsBean.getSubtitle(),
                    mProductsBean.getSample_content());
        }
        mProductBean = getIntent().getParcelableExtra("productBean");
        if (mProductBean != null) {
            updateUi(mProductBean.getTitle(),
                    mProductBean.getShop_logo_image_url(),
                    mProductBean.getAuthor_name(),
                    mProductBean.getSubtitle(),
                    mProductBean.getSample_content());
        }
    }

    private void updateUi(String title, String shop_logo_image_url, String shop_name, String subtitle, String sample_content) {
        mNameTv.setText(title);
        CommonUtil.glideImage(mHeadIv, shop_logo_image_url);
        mShopNameTv.setText(shop_name);
        mShopIntroTv.setText(subtitle);
        // Loads the HTML from a string with no base URL, with the style block placed in front of
        // the content prepared by CommonUtil.htmlFormat.
        mWebView.loadDataWithBaseURL(null, CSS_STYLE + CommonUtil.htmlFormat(sample_content), "text/html", "utf-8", null);
        mWebViewLayout.addView(mWebView);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        // The author page id is author_id for a detail bean and shop_id for a list bean; the
        // preview closes after starting that page.
        mShopNameTv.setOnClickListener(view -> {
            if (mProductBean != null){
               AuthorHomeActivity.toActivity(mContext,mProductBean.getAuthor_id());
                finish();
            }
            if (mProductsBean != null){
                AuthorHomeActivity.toActivity(mContext,mProductsBean.getShop_id());
                finish();
            }
        });
        mDetailsTv.setOnClickListener(view -> {
            if (mProductBean != null){
                toDetail(mProductBean.getProduct_id());
            }
            if (mProductsBean != null){
                toDetail(mProductsBean.getProduct_id());
            }
        });
    }

    private void toDetail(int productId){
        // If a ProductDetailActivity is already in the app's activity map, the preview just closes
        // instead of starting another one; otherwise it starts one for productId and then closes.
        if (App.getInstance(this).getActivityMap().containsKey(ProductDetailActivity.class.getName())){
            finish();
        }else {
            ProductDetailActivity.toActivity(mContext, productId);
            finish();
        }
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its container before destroy() and the field is nulled; the
        // null check covers a teardown where initView never created it.
        if (mWebView != null) {
            mWebViewLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

}
