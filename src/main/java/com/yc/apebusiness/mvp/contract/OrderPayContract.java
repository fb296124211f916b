/*
 * Declares two payment paths, aliPay and wxPay, each made of a pay call taking a PayBody plus a
 * query call taking an order code string.
 */
package com.yc.apebusiness.mvp.contract;

import android.app.Activity;
import android.content.Context;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.PayQueryResponse;
import com.yc.apebusiness.data.body.PayBody;

public interface OrderPayContract {

    interface Presenter extends IPresenter<View>{

        /**
         * aliPay needs an Activity, while wxPay takes only a Context.
         */
        void aliPay(Activity activity, PayBody payBody);

        void aliPayQuery(String orderCode);

        void wxPay(Context context, PayBody payBody);

        void wxPayQuery(String orderCode);

    }

    interface View extends IView{

        /**
         * Only aliPay has a view callback that takes a raw response string.
         */
        void aliPay(String responseStr);

        void aliPayQueryResult(PayQueryResponse payQueryResponse);

        void wxPayQueryResult(PayQueryResponse payQueryResponse);

    }

}
