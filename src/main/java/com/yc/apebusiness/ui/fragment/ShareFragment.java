/*
 * Shows a bottom sheet that shares one product as a web link to WeChat or QQ. newInstance stores
 * the product in the fragment arguments. onCreateView binds the four share rows, then init reads
 * the product back, builds the share URL from its file type, creates both SDK clients and starts
 * loading the thumbnail into mBitmap in the background. setListener then wires each row to a share
 * call followed by dismiss. share2Wx and share2QQ depend on mProductBean, mUrl and the clients
 * that init sets, and compressScale with compressImage shrinks the thumbnail for the WeChat
 * message.
 */
package com.yc.apebusiness.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.GlideApp;
import com.yc.apebusiness.data.bean.ProductDetail;
import com.yc.apebusiness.ui.customview.ItemLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Description     : 分享Fragment
 */
public class ShareFragment extends BottomSheetDialogFragment {
    @BindView(R.id.share_wx_friend_tv)
    ItemLayout mShareWxFriendTv;
    @BindView(R.id.share_wx_friend_circle_tv)
    ItemLayout mShareWxFriendCircleTv;
    @BindView(R.id.share_qq_friend_tv)
    ItemLayout mShareQqFriendTv;
    @BindView(R.id.share_qq_friend_circle_tv)
    ItemLayout mShareQqFriendCircleTv;

    Unbinder unbinder;
    private IWXAPI api;
    private Tencent mTencent;
    /**
     * Target page built in init from the product's file type; it stays null for types other than
     * 4, 5 and 6.
     */
    private String mUrl;

    private ProductDetail.DataBean.ProductBean mProductBean;
    /**
     * Set by the Glide callback some time after init, so it is null until the thumbnail arrives.
     */
    private Bitmap mBitmap;

    public static ShareFragment newInstance(ProductDetail.DataBean.ProductBean productBean) {
        ShareFragment shareFragment = new ShareFragment();
        Bundle bundle = new Bundle();
        // init reads the product back under this same key.
        bundle.putParcelable("product_bean", productBean);
        shareFragment.setArguments(bundle);
        return shareFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        unbinder = ButterKnife.bind(this, view);

        init();
        setListener();
        return view;
    }

    private void init() {
        // Without arguments there is no product to share, so the sheet dismisses itself.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        mProductBean = getArguments().getParcelable("product_bean");

        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
        // share2Wx sends through this client, so it must be registered here before any row is
        // tapped.
        api.registerApp("YOUR_WX_APP_ID");

        // Each handled type maps to its own detail page, with the product id added as a query
        // parameter.
        switch (mProductBean.getFile_type_code()) {
            case 4://文章
                mUrl = "http://203.0.113.1/articleProductDetailsPage.html?product_id=" + mProductBean.getProduct_id();
                break;
            case 5://音频
                mUrl = "http://203.0.113.1/audioProductDetailsPage.html?product_id=" + mProductBean.getProduct_id();
                break;
            case 6://视频
                mUrl = "http://203.0.113.1/videoProductDetailsPage.html?product_id=" + mProductBean.getProduct_id();
                break;
            default:
                break;
        }

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());

        // The request is tied to this fragment's lifecycle and finishes asynchronously, so a
        // WeChat share made before it completes carries no thumbnail.
        GlideApp.with(this)
                .asBitmap()
                .load(mProductBean.getImages().getSmall_file_url())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mBitmap = resource;
                    }
        });
    }

    /**
     * The WeChat rows pass true for a friend chat and false for the timeline, but the QQ rows pass
     * false for a friend and true for the circle, because the two methods give their flag opposite
     * meanings.
     */
    private void setListener() {
        mShareWxFriendTv.setOnClickListener(view -> {
            share2Wx(true);
            dismiss();
        });
        mShareWxFriendCircleTv.setOnClickListener(v -> {
            share2Wx(false);
            dismiss();
        });
        mShareQqFriendTv.setOnClickListener(v -> {
            share2QQ(false);
            dismiss();
        });
        mShareQqFriendCircleTv.setOnClickListener(v -> {
            share2QQ(true);
            dismiss();
        });
    }

    private void share2QQ(boolean isShareCircle) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", mProductBean.getTitle());
        params.putString("imageUrl", mProductBean.getImages().getSmall_file_url());
        params.putString("summary", mProductBean.getSummary());
        params.putString("targetUrl", mUrl);
        // isShareCircle only switches cflag between 1 and 2, and the null listener means no share
        // result is reported back.
        params.putInt("cflag", isShareCircle ? 1 : 2);
        mTencent.shareToQQ(getActivity(), params, null);
    }

    private void share2Wx(boolean isShareToFriend) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mProductBean.getTitle();
        msg.description = mProductBean.getSummary();
        // 缩略图可能尚未加载完成
        byte[] thumb = mBitmap != null ? compressScale(mBitmap) : null;
        msg.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // true selects the one-to-one chat scene and false selects the timeline.
        req.scene = isShareToFriend ? SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;

        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Turns a bitmap into small JPEG bytes in three steps: it encodes the image, decodes it back
     * at a reduced sample size, then lets compressImage lower the quality until the bytes fit.
     */
    public static byte[] compressScale(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // Because of integer division, a quality-100 encode of 1,049,600 bytes or more is redone
        // at quality 50 before it is decoded.
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();

        //只读取图片尺寸
        newOpts.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight, and it uses up isBm, so a fresh stream is
        // made for the real decode.
        BitmapFactory.decodeStream(isBm, null, newOpts);
        //再次设置回去，然后通过新参数获取图片
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //设置缩放比例，最大值为512
        float maxSize = 512f;
        float scale = 1;
        // Only the longer side is compared with 512: 1600 x 900 gives 1600 / 512 = 3.125, and 600
        // x 2000 gives about 3.9, while a square image or one whose longer side is at most 512
        // keeps scale 1.
        if(w>h&&w>maxSize) {
            //如果宽度大的话根据宽度固定大小缩放
            scale = newOpts.outWidth / maxSize;
        } else if(w<h&&h>maxSize) {
            //如果高度高的话根据高度固定大小缩放
            scale = newOpts.outHeight / maxSize;
        }else{
            scale =1;
        }
        // The cast truncates, so both 3.125 and 3.9 become a sample size of 3.
        newOpts.inSampleSize = (int) scale <= 0 ? 1 : (int) scale;
        //重新生成一个inputStream再读一次
        isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        //这里将bitmap再次压缩一下
        return compressImage(bitmap);
    }
    /**
     * Re-encodes at 100, then 90, 80 and so on until the result is no more than 20 KB or quality 0
     * has been tried. Integer division means the size check passes only under 21504 bytes.
     */
    public static byte[] compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，把压缩后的数据存放到baos中
        int options = 90;
        while (baos.toByteArray().length / 1024 > 20 && options >= 0) { //循环判断压缩后图片是否大于20kb，大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        return baos.toByteArray();
    }
}
