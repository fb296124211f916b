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
     * The params map is filled once in the constructor, so a later change to AUTHOR_ID is not
     * seen.
     */
    private Map<String, Object> mParamsMap = new HashMap<>() ;

    public CustomizedDetailModel() {
        mParamsMap.put("size", 5);
        mParamsMap.put("author_id", Constants.AUTHOR_ID);
    }

    /**
     * 获取定制详情
     */
    public Observable<Object> getCustomizedDetail(int customizedId, int hashContributionId, int userId) {
        Observable customizedDetailModel;
        // Zero or less selects the overload taking only the customized id.
        if(hashContributionId <= 0)
            customizedDetailModel = ApiClient.getInstance().getApiService().getCustomizedDetail(customizedId);
        else
            customizedDetailModel = ApiClient.getInstance().getApiService().getCustomizedDetail(customizedId, hashContributionId);

        final Observable contributionModel = ApiClient.getInstance().getApiService().getContribution(customizedId, mParamsMap);
        // Only here is userId used; merged results arrive in any order, typed as Object.
        if(Constants.AUTHOR_ID > 0 && Constants.USER_TYPE == 37) {
            Observable hashContributionModel = ApiClient.getInstance().getApiService().hasContribution(customizedId, userId);
            return Observable.merge(customizedDetailModel, contributionModel, hashContributionModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        return Observable.merge(customizedDetailModel, contributionModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
