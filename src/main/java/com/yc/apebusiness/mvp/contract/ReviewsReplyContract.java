package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ReviewReplyBody;

/**
 * 回复订单评论
 */
public interface ReviewsReplyContract {

    interface Presenter extends IPresenter<View>{
        /**
         * Only reviewId is passed besides the body; the outcome arrives through replyResult.
         */
        void reviewsReply(int reviewId, ReviewReplyBody reviewReplyBody);
    }

    interface View extends IView{
        void replyResult(Response response);
    }

}
