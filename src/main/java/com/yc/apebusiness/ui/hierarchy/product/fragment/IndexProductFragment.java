/*
 * Shows a product list whose data is pushed in from outside through setData rather than fetched in
 * requestData. Tapping the more link opens the full products screen, and tapping a row opens that
 * product's detail. Tapping a row's child views opens a preview chosen by the product's file type.
 */
package com.yc.apebusiness.ui.hierarchy.product.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.ui.activity.PreviewArticleActivity;
import com.yc.apebusiness.ui.activity.PreviewAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewVideoActivity;
import com.yc.apebusiness.ui.adapter.ProductAdapter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.BaseFragment;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductsActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

public class IndexProductFragment extends BaseFragment {

    @BindView(R.id.product_more_tv)
    TextView mProductMoreTv;
    @BindView(R.id.product_recyclerview)
    RecyclerView mProductRecyclerview;

    private ProductAdapter mProductAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_product;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mProductRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Not focusable and with nested scrolling off, so the list neither takes focus nor runs
        // its own nested scroll, leaving scrolling to any enclosing container.
        mProductRecyclerview.setFocusable(false);
        mProductRecyclerview.setNestedScrollingEnabled(false);
        // Starts with no data; rows appear only after setData.
        mProductAdapter = new ProductAdapter(R.layout.adapter_product, null);
        mProductRecyclerview.setAdapter(mProductAdapter);
    }

    /**
     * Left empty because the list is filled only by setData from the owner.
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected void setListener() {
        mProductMoreTv.setOnClickListener(v-> toActivity(ProductsActivity.class));

        mProductAdapter.setOnItemClickListener((adapter, view, position) ->
                ProductDetailActivity.toActivity(mContext,mProductAdapter.getData().get(position).getProduct_id()));

        mProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops rapid repeat taps so one preview is not opened twice.
            if (TimeUtil.isFastClick()){
                return;
            }
            Products.DataBean.ProductsBean productsBean = mProductAdapter.getData().get(position);
            // Code 4 is handled as an article, 5 as audio and 6 as video; any other code opens
            // nothing.
            switch (productsBean.getFile_type_code()){
                case 4:
                    // Without a sample resource the article preview screen is built from the
                    // product itself; otherwise the sample file URL is opened directly.
                    if (productsBean.getSample_resource() == null){
                        PreviewArticleActivity.toActivity(mContext,productsBean);
                    }else {
                        String fileUrl = productsBean.getSample_resource().getSample_file_url();
                        CommonUtil.openArticle(mContext,fileUrl);
                    }
                    break;
                case 5:
                    //音频
                    PreviewAudioActivity.toActivity(mContext,productsBean);
                    break;
                case 6:
                    //视频
                    PreviewVideoActivity.toActivity(mContext,productsBean);
                    break;
            }
        });
    }

    public void setData(Products products){
        // A response without a data section leaves the current list unchanged.
        if (products.getData() == null){
            return;
        }
        // replaceData swaps the whole list, so each call shows only the latest products.
        mProductAdapter.replaceData(products.getData().getProducts());
    }

}
