/*
 * Loads a shop's collection list page by page for the management screen and deletes single items.
 * The first load drives the page's loading, content, empty and error states. Later pages only feed
 * more data to the view, and a refresh replaces the data and always stops the refresh indicator.
 * All three reads use the same data-layer call with a caller-built params map, so paging is
 * decided entirely by what the caller puts in that map. Deletion uses a progress dialog instead of
 * the page states.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorCollectionContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * @description 藏品管理 presenter
 */
public class AuthorCollectionPresenter extends BasePresenter<AuthorCollectionContract.View> implements AuthorCollectionContract.Presenter {

    @Override
    public void getCollection(int shopId, Map<String, Object> params) {
        // The page enters its loading state here; the switch in onNext moves it on to content,
        // empty or error, and request failures go to the inherited error handler.
        mView.showLoading();
        addSubscribe(
                mDataManager.getShopProductCollection(shopId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandleSubscriber<ProductCollection>() {
                            @Override
                            public void onNext(ProductCollection collection) {
                                // 0: success, 1006: no data
                                switch (collection.getCode()) {
                                    case 0:
                                        mView.collection(collection);
                                        mView.showContent();
                                        break;
                                    case 1006:
                                        mView.showEmpty();
                                        break;
                                    default:
                                        // Any other code is treated as a failure: the error page
                                        // is shown together with the message carried by the
                                        // response itself.
                                        mView.showError();
                                        mView.showErrorMsg(collection.getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                                // Failures reach this override as an
                                // ExceptionHandle.ResponseThrowable and are forwarded unchanged to
                                // the inherited error method.
                                error(throwable);
                            }
                        })
        );
    }

    @Override
    public void getMoreCollection(int shopId, Map<String, Object> params) {
        // No loading state is set for a further page, and the response code is not checked, so
        // every response, including one with code 1006 or another non-zero code, is passed
        // straight to collection.
        addSubscribe(
                mDataManager.getShopProductCollection(shopId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(collection -> {
                            mView.collection(collection);
                        }, e -> {
                            // The view learns both that this page failed and why.
                            mView.loadMoreFail();
                            mView.showErrorMsg(e.getMessage());
                        })
        );
    }

    @Override
    public void refreshCollection(int shopId, Map<String, Object> params) {
        addSubscribe(
                mDataManager.getShopProductCollection(shopId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(collection -> {
                            // This uses the same code mapping as the first load, but success goes
                            // to collectionRefresh rather than collection, and showContent is not
                            // called.
                            switch (collection.getCode()) {
                                case 0:
                                    mView.collectionRefresh(collection);
                                    break;
                                case 1006:
                                    mView.showEmpty();
                                    break;
                                default:
                                    mView.showError();
                                    mView.showErrorMsg(collection.getMessage());
                                    break;
                            }
                            // This runs after every branch of the switch, and the error callback
                            // does the same, so the refresh indicator stops on each outcome.
                            mView.refreshComplete();
                        }, e -> {
                            mView.showErrorMsg(e.getMessage());
                            mView.refreshComplete();
                        })
        );
    }

    @Override
    public void deleteCollection(int id) {
        mView.showProgressDialog();
        addSubscribe(
                mDataManager.deleteCollection(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // The raw response goes to the view, which interprets its code; the
                            // dialog is hidden afterwards on both paths.
                            mView.deleteResult(response);
                            mView.hideProgressDialog();
                        }, e -> {
                            mView.showErrorMsg(e.getMessage());
                            mView.hideProgressDialog();
                        })
        );
    }
}
