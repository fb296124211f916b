/*
 * Fetches recommended customized entries for a user and hands them to the view.
 * getCustomizedRecommend passes the user id and the location map unchanged to
 * CustomizedRecommendModel and subscribes. Each Customized value goes to customizedRecommendData,
 * while an error is logged and its message sent to the view's error method. This presenter neither
 * shows nor hides a progress indicator.
 */
package com.yc.apebusiness.mvp.presenter;

import android.util.Log;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.mvp.contract.CustomizedRecommendContract;
import com.yc.apebusiness.mvp.model.CustomizedRecommendModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CustomizedRecommendPresenter extends BasePresenter<CustomizedRecommendContract.View> implements CustomizedRecommendContract.Presenter {

    private CustomizedRecommendModel mModel;

    public CustomizedRecommendPresenter() {
        this.mModel = new CustomizedRecommendModel();
    }

    /**
     * 获取悬赏商品推荐数据（设计内容）
     * @param userId
     * @param locationMap
     */
    @Override
    public void getCustomizedRecommend(int userId, Map<String, Object> locationMap) {
        // The attachment check runs before the request; later callbacks test isViewAttached again
        // because the view can detach while the request is pending.
        checkViewAttached();
        mModel.getCustomizedRecommend(userId,locationMap)
                .subscribe(new Observer<Customized>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable is the only work done at subscription time.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Customized value) {
                        if (isViewAttached()) {
                            mView.customizedRecommendData(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf makes a null message log as the text null.
                        Log.e("tag1",String.valueOf(e.getMessage()));
                        if (isViewAttached()) {
                            mView.error(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
