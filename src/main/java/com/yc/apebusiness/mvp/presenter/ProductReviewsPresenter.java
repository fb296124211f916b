/*
 * Fetches reviews for one product through ProductReviewsModel and delivers them to the view, with
 * a progress indicator only on request. Three overloads funnel into the four-argument version,
 * filling each omitted flag with false, so the shortest form loads reviews silently. The map is
 * passed to the model unchanged.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ProductReviews;
import com.yc.apebusiness.mvp.contract.ProductReviewsContract;
import com.yc.apebusiness.mvp.model.ProductReviewsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductReviewsPresenter extends BasePresenter<ProductReviewsContract.View>
        implements ProductReviewsContract.Presenter {

    private ProductReviewsModel mModel = new ProductReviewsModel();

    /**
     * Example: getProductReviews(7, map) becomes getProductReviews(7, map, false) and then
     * getProductReviews(7, map, false, false), so no progress is shown.
     */
    @Override
    public void getProductReviews(int productId, Map<String, Object> map) {
        getProductReviews(productId, map, false);
    }

    @Override
    public void getProductReviews(int productId, Map<String, Object> map, boolean progress) {
        getProductReviews(productId, map, progress, false);
    }

    @Override
    public void getProductReviews(int productId, Map<String, Object> map, boolean progress, boolean replyFlag) {

        checkViewAttached();

        mModel.getProductReviews(productId, map)
                .subscribe(new Observer<ProductReviews>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        addSubscription(d);
                        // The anonymous observer reads the progress parameter, which Java allows
                        // because it is never reassigned. Progress is shown here and hidden in
                        // onComplete only when the caller passed true.
                        if (isViewAttached() && progress) {
                            mView.showProgress();
                        }

                    }

                    @Override
                    public void onNext(ProductReviews productHotBeans) {

                        if (isViewAttached()) mView.displayData(productHotBeans);

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors reach the view whatever the progress flag was.
                        if (isViewAttached()) mView.error(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                        if (isViewAttached() && progress) {
                            mView.hideProgress();
                        }

                    }
                });

    }

}
