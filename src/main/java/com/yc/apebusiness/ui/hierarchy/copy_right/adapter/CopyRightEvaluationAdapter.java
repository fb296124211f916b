/*
 * Binds a review row: the reviewer's avatar, nickname, a review time formatted by the
 * friendly-date helper, the review text and, when one exists, the author's reply.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluation;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

/**
 * 版权项目评价列表适配器
 *
 */
public class CopyRightEvaluationAdapter extends BaseQuickAdapter<CopyRightEvaluation.DataBean.CopyrightReviewsBean, BaseViewHolder> {
    public CopyRightEvaluationAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, CopyRightEvaluation.DataBean.CopyrightReviewsBean t) {
        CommonUtil.glideImage((ImageView) holder.getView(R.id.head_iv), t.getUser_figure_file());
        holder.setText(R.id.name_tv, t.getNickname());
        holder.setText(R.id.date_tv, TimeUtil.getFriendlyDate(t.getReview_time()));
        holder.setText(R.id.content_tv, t.getReview_content());
        if (t.getCopyright_review_reply() != null) {
            holder.setText(R.id.author_replay_tv, t.getCopyright_review_reply().getReply_content());
            // setGone with true makes the reply view visible, and with false removes it from
            // layout. A row without a reply takes no space, and a recycled row never shows an old
            // reply.
            holder.setGone(R.id.author_replay_tv, true);
        } else {
            holder.setGone(R.id.author_replay_tv, false);
        }
    }
}
