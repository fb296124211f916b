/*
 * Gathers what a customized-request detail view needs by merging the detail call, a contribution
 * list call and, when the global author id is positive and the user type is 37, a has-contribution
 * check into one main-thread Observable.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CustomizedDetailModel {
    /**
     * Query params shared by every call of this instance; size is 5 and author_id is the Constants
     * value read when the model is constructed.
     */
    private Map<String, Object> mParamsMap = new HashMap<>() ;

    public CustomizedDetailModel() {
        mParamsMap.put("size", 5);
        mParamsMap.put("author_id", Constants.AUTHOR_ID);
    }

    /**
     * 获取定制详情
     */
    public Observable<Object> getCustomizedDetail(int customizedId, int userId, int authorId) {
        // Raw Observable types make the merge below unchecked, so each emitted item has to be
        // type-checked by the subscriber.
        Observable detailObservable;
        // A userId of 0 or below picks the overload without a user, e.g. userId 0 calls
        // getCustomizedDetail(customizedId) alone.
        if(userId <= 0)
            detailObservable = ApiClient.getInstance().getApiService().getCustomizedDetail(customizedId);
        else
            detailObservable = ApiClient.getInstance().getApiService().getCustomizedDetail(customizedId, userId);

        final Observable contributionObservable = ApiClient.getInstance().getApiService().getContribution(customizedId, mParamsMap);
        // Only here is authorId used; merged results arrive in any order, typed as Object.
        if(Constants.AUTHOR_ID > 0 && Constants.USER_TYPE == 37) {
            // The caller's authorId goes to hasContribution, while the params map still carries
            // the author_id fixed at construction.
            Observable hasContributionObservable = ApiClient.getInstance().getApiService().hasContribution(customizedId, authorId);
            return Observable.merge(detailObservable, contributionObservable, hasContributionObservable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        // Otherwise only two sources are merged, the detail and the contribution list, instead of
        // three.
        return Observable.merge(detailObservable, contributionObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
