/*
 * Deletes entries from a user's customized history, sending userId and the ids in an RbrIdsBody
 * through CustomizedHistoryDeleteModel. deleteCustomizedHistory checks that a view is attached,
 * subscribes, and forwards a Response to deleteResult or a failure's message to error.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.RbrIdsBody;
import com.yc.apebusiness.mvp.contract.CustomizedHistoryDeleteContract;
import com.yc.apebusiness.mvp.model.CustomizedHistoryDeleteModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomizedHistoryDeletePresenter extends BasePresenter<CustomizedHistoryDeleteContract.View> implements CustomizedHistoryDeleteContract.Presenter{

    /**
     * Created with the presenter and reused for every delete call.
     */
    private CustomizedHistoryDeleteModel deleteModel=new CustomizedHistoryDeleteModel();
    @Override
    public void deleteCustomizedHistory(int userId, RbrIdsBody body) {
        checkViewAttached();
        deleteModel.deleteCustomizedHistory(userId,body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response response) {
                // A result that arrives after the view has detached is dropped.
                if (isViewAttached()){
                    mView.deleteResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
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
