/*
 * Binds a review of one of an author's products to a row: reviewer avatar, name, relative date,
 * score and text, a star bar, the reply area, and a summary card of the reviewed product. The
 * isPublic flag from the constructor decides how the reply button and the reply prefix behave.
 * Taps on reply_tv and product_layout are registered as child clicks, so the hosting screen
 * handles them through the adapter's child click listener and tells them apart by view id.
 */
package com.yc.apebusiness.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.AuthorProductReviews;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class AuthorProductReviewsAdapter extends BaseQuickAdapter<AuthorProductReviews.DataBean.ReviewsBean, BaseViewHolder> {

    /**
     * Fixed at construction; true leaves reply_tv untouched for unanswered reviews and prefixes an
     * existing reply with author_reply, false shows reply_tv until a reply exists and then uses
     * mine_reply.
     */
    private boolean isPublic;

    public AuthorProductReviewsAdapter(int layoutResId, boolean isPublic) {
        // The one-argument super call starts the adapter with no items; rows are supplied later.
        super(layoutResId);
        this.isPublic = isPublic;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorProductReviews.DataBean.ReviewsBean item) {

        ImageView headIv = (ImageView) helper.getView(R.id.head_iv);
        if (item.getProductReview() != null){
            CommonUtil.glideImage(headIv, item.getProductReview().getHead_image_url());
            helper.setText(R.id.name_tv, item.getProductReview().getUser_nickname())
                    .setText(R.id.date_tv, TimeUtil.getFriendlyDate(item.getProductReview().getReview_time()))
                    .setText(R.id.score_tv, mContext.getResources().getString(R.string.review_avg, String.valueOf(item.getProductReview().getCredit())))
                    .setText(R.id.evaluation_tv, item.getProductReview().getContent());
        }


        //设置评论星星
        MaterialRatingBar ratingBar = (MaterialRatingBar) helper.getView(R.id.ratingBar);
        // Credits use a scale twice the star count: a full credit of 10 gives 5 stars and a credit
        // of 7 gives a rating of 3.5; integer division turns a full credit of 9 into 4 stars.
        ratingBar.setNumStars(item.getFull_credit() / 2);
        if (item.getProductReview() != null) {
            ratingBar.setRating(item.getProductReview().getCredit() * 1.0f / 2);
        }

        //设置回复评论
        TextView authorReplayTv = (TextView) helper.getView(R.id.author_replay_tv);
        TextView replyTv = (TextView) helper.getView(R.id.reply_tv);

        // Without a reply the reply text is hidden, and on the owner's own page the reply button
        // is shown so the author can answer.
        if (item.getReplyReview() == null) {
            authorReplayTv.setVisibility(View.GONE);
            if (!isPublic){//对方主页不显示回复按钮
                replyTv.setVisibility(View.VISIBLE);
            }

        } else {
            authorReplayTv.setVisibility(View.VISIBLE);

            if (isPublic) {
                helper.setText(R.id.author_replay_tv, mContext.getResources().getString(R.string.author_reply, item.getReplyReview().getReply_content()));
            }else {//如果是个人主页，只使用回复按钮变形，不再新增一条回复
                replyTv.setVisibility(View.GONE);
                helper.setText(R.id.author_replay_tv, mContext.getResources().getString(R.string.mine_reply, item.getReplyReview().getReply_content()));
            }

        }




        //商品
        ImageView coverIv = (ImageView)helper.getView(R.id.cover_iv);
        if (item.getProduct().getImages() != null){
            CommonUtil.glideImage(coverIv, item.getProduct().getImages().getSmall_file_url());
        }else {
            CommonUtil.glideImage(coverIv, "");
        }

        // The category reads the first child tag of the first tag with no checks, so the product
        // needs at least one of each or get(0) throws.
        helper.setText(R.id.title_tv, item.getProduct().getTitle())
                .setText(R.id.price_tv, NumberFormat.getInstance().format(item.getProduct().getPrice()))
                .setText(R.id.category_tv, item.getProduct().getTags().get(0).getChild_tags().get(0).getTag_name());

        TextView lengthTv = (TextView) helper.getView(R.id.length_tv);
        ImageView typeIv = (ImageView)helper.getView(R.id.type_iv);

        switch (item.getProduct().getFile_type_code()){
            case 4:
                lengthTv.setText(mContext.getResources().getString(R.string.word, CommonUtil.formatNum(item.getProduct().getLength(),false)));
                typeIv.setImageResource(R.drawable.ic_article);
                break;
            case 5:
                lengthTv.setText(TimeUtil.getAudioFormatTime(item.getProduct().getLength()));
                typeIv.setImageResource(R.drawable.ic_audio);
                break;
            case 6:
                lengthTv.setText(TimeUtil.getVideoFormatTime(item.getProduct().getLength()));
                typeIv.setImageResource(R.drawable.ic_video);
                break;
        }

        // These ids are reported to the adapter's child click listener; the host decides what a
        // reply or product tap does.
        helper.addOnClickListener(R.id.reply_tv)
        .addOnClickListener(R.id.product_layout);



    }
}
