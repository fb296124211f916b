/*
 * Renders a customized-demand review row. It shows the reviewer's avatar, name, date, score and
 * text, a star bar, the author's reply when one exists, and the demand's title, first tag, budget
 * and file type. Clicks on the reply action and the demand area are registered on the holder for
 * the adapter's child click listener.
 */
package com.yc.apebusiness.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.NumberFormat;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 创作者回复的定制化评价列表适配器
 */
public class AuthorCustomizedReviewsAdapter extends BaseQuickAdapter<AuthorCustomizedReviews.DataBean.ReviewsBean, BaseViewHolder> {

    /**
     * Fixed at construction. True selects the public layout, with replies shown through
     * author_reply and no reply action. False shows the reply action on unanswered reviews and
     * shows replies through mine_reply.
     */
    private boolean isPublic;

    /**
     * 构造函数
     *
     * @param layoutResId
     */
    public AuthorCustomizedReviewsAdapter(int layoutResId, boolean isPublic) {
        super(layoutResId);
        this.isPublic = isPublic;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorCustomizedReviews.DataBean.ReviewsBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        // All reviewer fields come from the nested review object and are set only when it is
        // non-null.
        if (item.getCustomizedReview() != null) {
            CommonUtil.glideImage(headIv, item.getCustomizedReview().getHead_image_url());
            // 用户昵称
            helper.setText(R.id.name_tv, item.getCustomizedReview().getUser_nickname())
                    // 评价日期
                    .setText(R.id.date_tv, TimeUtil.getFriendlyDate(item.getCustomizedReview().getReview_time()))
                    // 评价分数
                    .setText(R.id.score_tv, mContext.getResources().getString(R.string.review_avg, String.valueOf(item.getCustomizedReview().getCredit())))
                    // 评价内容
                    .setText(R.id.evaluation_tv, item.getCustomizedReview().getContent());
        }
        // 星星控件
        MaterialRatingBar ratingBar = helper.getView(R.id.ratingBar);
        // 设置总星数
        ratingBar.setNumStars(item.getFull_credit() / 2);
        // 设置星星分数
        if (item.getCustomizedReview() != null) {
            // Credits use a scale twice the star count, so credit is halved into star units, and
            // multiplying by 1f keeps the half. For example, full credit 10 and credit 7 give 5
            // stars and a rating of 3.5, where integer division would give 3.
            ratingBar.setRating(item.getCustomizedReview().getCredit() * 1f / 2);
        }

        // 作者回复内容
        TextView authorReplayTv = helper.getView(R.id.author_replay_tv);
        // 回复input
        TextView replyTv = helper.getView(R.id.reply_tv);
        // With no reply the author-reply text is hidden, and only the non-public view makes the
        // reply action visible.
        if (item.getReplyReview() == null) {
            // 无回复
            authorReplayTv.setVisibility(View.GONE);
            if (!isPublic) {
                replyTv.setVisibility(View.VISIBLE);
            }
        } else {
            // 有回复
            authorReplayTv.setVisibility(View.VISIBLE);
            // With a reply, the public view labels it as the author's reply. The other view hides
            // the reply action and labels it as the user's own reply.
            if (isPublic) {
                // 作者公开评论
                helper.setText(R.id.author_replay_tv, mContext.getResources().getString(R.string.author_reply, item.getReplyReview().getReply_content()));
            } else {
                // 创作者评论
                // 隐藏回复文字框
                replyTv.setVisibility(View.GONE);
                helper.setText(R.id.author_replay_tv, mContext.getResources().getString(R.string.mine_reply, item.getReplyReview().getReply_content()));
            }
        }
        // 标题
        helper.setText(R.id.title_tv, item.getCustomization().getTitle())
                // 标签
                .setText(R.id.category_tv, item.getCustomization().getTags().isEmpty() || item.getCustomization().getTags().get(0).getChild_tags().isEmpty()
                        ? "" : item.getCustomization().getTags().get(0).getChild_tags().get(0).getTag_name())
                // 预算
                .setText(R.id.budget_tv, NumberFormat.getInstance().format(item.getCustomization().getBudget()));
        // 文件类型
        ItemLayout typeLayout = helper.getView(R.id.type_layout);
        // The category text set above is the first child tag of the first tag group, or empty when
        // either list is empty. Here codes 4, 5 and 6 select the article, audio and video icon and
        // label, and any other code changes nothing.
        switch (item.getCustomization().getFile_type_code()) {
            case 4:
                typeLayout.getTabIv().setImageResource(R.drawable.ic_article);
                typeLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_article));
                break;
            case 5:
                typeLayout.getTabIv().setImageResource(R.drawable.ic_audio);
                typeLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_audio));
                break;
            case 6:
                typeLayout.getTabIv().setImageResource(R.drawable.ic_video);
                typeLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_video));
                break;
        }


        // 添加回复点击事件
        helper.addOnClickListener(R.id.reply_tv).addOnClickListener(R.id.customized_layout);

    }
}
