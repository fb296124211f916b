/*
 * Defines the view and presenter pair for the product authorization verification flow. Each
 * presenter call sends one request body, or a list of multipart parts for the image upload. Its
 * outcome comes back as a Response through the matching view callback: addPerson to addResult,
 * applyAuth to applyResult, uploadImage to uploadResult, faceVerify to verifyResult and
 * resetPerson to resetResult.
 */
package com.yc.apebusiness.ui.hierarchy.product.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthApplyBody;
import com.yc.apebusiness.data.body.FaceVerifyBody;
import com.yc.apebusiness.data.body.PersonBody;
import com.yc.apebusiness.data.body.PersonResetBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.List;

import okhttp3.MultipartBody;

public interface ProductAuthVerifyContract {

    interface View extends AbstractView{

        void addResult(Response response);

        void applyResult(Response response);

        void uploadResult(Response response);

        void verifyResult(Response response);

        void resetResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View>{

        void addPerson(PersonBody body);

        void applyAuth(AuthApplyBody body);

        void uploadImage(List<MultipartBody.Part> partList);

        void faceVerify(FaceVerifyBody body);

        void resetPerson(PersonResetBody body);
    }
}
