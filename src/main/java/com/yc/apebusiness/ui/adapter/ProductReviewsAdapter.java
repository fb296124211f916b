/*
 * Binds each review into a row: avatar, nickname, a friendly date, the review text, a star rating
 * derived from the credit score, the raw score text, and an optional author-reply line. Stars and
 * rating are half the server's numbers, and the reply line is shown or hidden by the reply state
 * code.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.ProductReviews;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ProductReviewsAdapter extends BaseQuickAdapter<ProductReviews.DataBean.ReviewsBean, BaseViewHolder> {
    public ProductReviewsAdapter(int layoutResId, @Nullable List<ProductReviews.DataBean.ReviewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductReviews.DataBean.ReviewsBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        CommonUtil.glideImage(headIv, item.getHead_image_url());

        MaterialRatingBar ratingBar = helper.getView(R.id.ratingBar);
        // Scores use twice the star count. A full_credit of 10 gives 5 stars, and a credit of 7
        // gives a rating of 3.5. The star count uses integer division, so a full_credit of 9 gives
        // 4 stars.
        ratingBar.setNumStars(item.getFull_credit() / 2);
        ratingBar.setRating(item.getCredit() * 1.0f / 2.0f);

        // score_tv shows the unhalved credit, e.g. 7 for a 3.5-star rating, inside the review_avg
        // template.
        helper.setText(R.id.name_tv, item.getUser_nickname())
                .setText(R.id.date_tv, TimeUtil.getFriendlyDate(item.getReview_time()))
                .setText(R.id.evaluation_tv, item.getContent())
                .setText(R.id.score_tv, mContext.getResources().getString(R.string.review_avg, String.valueOf(item.getCredit())));

        TextView authorReplayTv = helper.getView(R.id.author_replay_tv);

        // Both branches set visibility, so a recycled row that showed a reply is hidden again when
        // the new review has none.
        if (item.getReply_state_code() == 15) { //评论作者有回复
            authorReplayTv.setText(String.format(mContext.getResources().getString(R.string.author_reply), item.getReply_content()));
            authorReplayTv.setVisibility(View.VISIBLE);
        } else {
            authorReplayTv.setVisibility(View.GONE);
        }
    }
}
