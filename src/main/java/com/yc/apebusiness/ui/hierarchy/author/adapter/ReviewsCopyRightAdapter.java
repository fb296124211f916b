package com.yc.apebusiness.ui.hierarchy.author.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.author.bean.ReviewsCopyRight;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

/**
 * 版权主页评论
 */

public class ReviewsCopyRightAdapter extends BaseQuickAdapter<ReviewsCopyRight.DataBean.CopyrightReviewsBean, BaseViewHolder> {

    /**
     * No data list is given, so rows appear only once data is set or added later.
     */
    public ReviewsCopyRightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewsCopyRight.DataBean.CopyrightReviewsBean copyrightReviewsBean) {

        helper.setText(R.id.title_tv, copyrightReviewsBean.getProduct_name());

        helper.setText(R.id.name_tv, copyrightReviewsBean.getNickname());

        helper.setText(R.id.date_tv, TimeUtil.getFriendlyDate(copyrightReviewsBean.getReview_time()));

        helper.setText(R.id.evaluation_tv, copyrightReviewsBean.getReview_content());

        CommonUtil.glideImage((ImageView) helper.getView(R.id.head_iv), copyrightReviewsBean.getUser_figure_file());

        // setGone shows the view when passed true and hides it when passed false. So with no
        // reply, the reply text is hidden and the reply button and divider are shown; with a
        // reply, the opposite happens and the reply text is filled in.
        if (copyrightReviewsBean.getCopyright_review_reply() == null) {
            helper.setGone(R.id.author_replay_tv, false);
            helper.setGone(R.id.reply_tv, true);
            helper.setGone(R.id.bottom_divider, true);
        } else {
            helper.setGone(R.id.author_replay_tv, true);
            helper.setGone(R.id.reply_tv, false);
            helper.setGone(R.id.bottom_divider, false);
            helper.setText(R.id.author_replay_tv, copyrightReviewsBean.getCopyright_review_reply().getReply_content());
        }

        helper.addOnClickListener(R.id.copy_right_layout);
        helper.addOnClickListener(R.id.reply_tv);
    }
}
