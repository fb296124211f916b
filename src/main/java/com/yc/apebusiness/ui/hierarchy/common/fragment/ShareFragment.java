/*
 * Bottom sheet that shares one web page to a chosen social platform. newInstance packs a ShareBean
 * into the arguments. onCreateView binds the views; init then reads the bean back and starts
 * loading its thumbnail, and setListener wires each platform button. A tap calls share, which
 * builds the link from HOST plus the bean's url and attaches the thumbnail only if it has loaded
 * by then, and then the sheet closes. ShareBean travels through the arguments as a Parcelable, so
 * its write and read order must match.
 */
package com.yc.apebusiness.ui.hierarchy.common.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.GlideApp;
import com.yc.apebusiness.ui.customview.ItemLayout;

public class ShareFragment extends BottomSheetDialogFragment {

    /**
     * Prefix for every shared link; share appends the bean's url directly with no separator, so
     * the url should be a path relative to it.
     */
    public static final String HOST = "https://share.example/";
    @BindView(R.id.share_wx_friend_tv)
    ItemLayout mShareWxFriendTv;
    @BindView(R.id.share_wx_friend_circle_tv)
    ItemLayout mShareWxFriendCircleTv;
    @BindView(R.id.share_qq_friend_tv)
    ItemLayout mShareQqFriendTv;
    @BindView(R.id.share_qq_friend_circle_tv)
    ItemLayout mShareQqFriendCircleTv;
    @BindView(R.id.share_sina_tv)
    ItemLayout mShareSinaTv;
    Unbinder unbinder;

    private ShareBean mShareBean;

    /**
     * Thumbnail filled in asynchronously by the image load in init; stays null until that load
     * finishes.
     */
    private Bitmap mBitmap;

    public static ShareFragment newInstance(ShareBean shareBean) {
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareBean", shareBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        // setListener uses the bound views, so binding comes first; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        init();
        setListener();
        return view;
    }

    private void init() {
        if (getArguments() == null) {
            return;
        }
        mShareBean = getArguments().getParcelable("shareBean");
        // With no bean there is nothing to share, so the sheet closes itself.
        if (mShareBean == null) {
            dismiss();
            return;
        }
        // The load runs asynchronously and only stores the result; nothing is redrawn when it
        // arrives.
        GlideApp.with(this)
                .asBitmap()
                .load(mShareBean.getThumbUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        mBitmap = bitmap;
                    }
                });
    }

    private void setListener() {
        // Each button shares to its own platform and then dismisses the sheet, whatever the
        // outcome of the share.
        mShareWxFriendTv.setOnClickListener(v -> {
            share(SHARE_MEDIA.WEIXIN);
            dismiss();
        });
        mShareWxFriendCircleTv.setOnClickListener(v -> {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
            dismiss();
        });
        mShareQqFriendTv.setOnClickListener(v -> {
            share(SHARE_MEDIA.QQ);
            dismiss();
        });
        mShareQqFriendCircleTv.setOnClickListener(v -> {
            share(SHARE_MEDIA.QZONE);
            dismiss();
        });
        mShareSinaTv.setOnClickListener(v -> {
            share(SHARE_MEDIA.SINA);
            dismiss();
        });
    }

    private void share(SHARE_MEDIA platform) {
        // Title, optional thumbnail and description all come from the bean; a tap before the
        // thumbnail loads shares without one.
        UMWeb umWeb = new UMWeb(HOST + mShareBean.getUrl());
        umWeb.setTitle(mShareBean.getTitle());
        if (mBitmap != null) {
            umWeb.setThumb(new UMImage(getActivity(), mBitmap));
        }
        umWeb.setDescription(mShareBean.getSubTitle());

        new ShareAction(getActivity())
                .setPlatform(platform)
                .withMedia(umWeb)
                .setCallback(null)
                .share();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view goes away, since the fragment object can outlive
        // its view.
        unbinder.unbind();
    }

    public static class ShareBean implements Parcelable {
        private String mUrl;
        private String mTitle;
        private String mSubTitle;
        private String mThumbUrl;

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getSubTitle() {
            return mSubTitle;
        }

        public void setSubTitle(String subTitle) {
            mSubTitle = subTitle;
        }

        public String getThumbUrl() {
            return mThumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            mThumbUrl = thumbUrl;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no special contents to report.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Parcel constructor below: url, title, subtitle,
            // thumbnail url.
            dest.writeString(this.mUrl);
            dest.writeString(this.mTitle);
            dest.writeString(this.mSubTitle);
            dest.writeString(this.mThumbUrl);
        }

        public ShareBean() {
        }

        protected ShareBean(Parcel in) {
            this.mUrl = in.readString();
            this.mTitle = in.readString();
            this.mSubTitle = in.readString();
            this.mThumbUrl = in.readString();
        }

        /**
         * Required by Parcelable so getParcelable in init can rebuild the bean from the arguments.
         */
        public static final Parcelable.Creator<ShareBean> CREATOR = new Parcelable.Creator<ShareBean>() {
            @Override
            public ShareBean createFromParcel(Parcel source) {
                return new ShareBean(source);
            }

            @Override
            public ShareBean[] newArray(int size) {
                return new ShareBean[size];
            }
        };
    }
}
