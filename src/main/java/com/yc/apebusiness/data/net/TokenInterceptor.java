/*
 * Attaches the stored access token to each request outside the public path. When the server
 * replies with an invalid_token or access_denied error, it logs in again with the saved phone
 * credentials or a third-party open id, stores the new tokens and resends the request once. Token
 * state lives in static Constants fields and is saved through SPUtils. When the refresh gets no
 * response, no body or no data, a TokenRefreshFailEvent is posted on the default EventBus.
 */
package com.yc.apebusiness.data.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.UserBean;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.body.ThirdPartyBody;
import com.yc.apebusiness.data.body.ThirdPartyBodyQQ;
import com.yc.apebusiness.data.body.ThirdPartyBodySina;
import com.yc.apebusiness.data.body.ThirdPartyBodyWx;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.event.TokenRefreshFailEvent;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.ContextHelper;
import com.yc.apebusiness.utils.SPUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * description：token刷新拦截器
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        Request request = chain.request();
        String path = request.url().encodedPath();
        // encodedPath includes the base URL's /v1/mk/ prefix, so this prefix has to match the base
        // path for the exemption to apply; matching requests skip both the header and the error
        // check.
        if (path.startsWith("/v1/mk/public")) {
            return chain.proceed(request);
        }

        // Constants.ACCESS_TOKEN is read at call time, so a token refreshed by another thread is
        // picked up here.
        Response response = chain.proceed(request.newBuilder().header("Authorization", "bearer" + Constants.ACCESS_TOKEN).build());

        if (response.body() != null) {
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Loads the whole body into the buffer and reads a clone of it, leaving the body
            // unread for the converter downstream; reading the buffer itself would consume it.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Charset charset = Charset.forName("utf-8");
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                // Falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(charset);
            }
            String string = buffer.clone().readString(charset);
            try {
                JSONObject jsonObject = new JSONObject(string);
                // getString throws when there is no "error" key, as on a normal reply; the generic
                // catch below swallows that, so the original response is returned.
                String error = jsonObject.getString("error");
                if ("invalid_token".equals(error) || "access_denied".equals(error)) {

                    Log.e("tag_invalid_token", path);
                    refreshToken();
                    //用新的token再请求一次
                    response.close();
                    response = chain.proceed(request.newBuilder().header("Authorization", "bearer" + Constants.ACCESS_TOKEN).build());
                }
            } catch (IOException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }

        return response;
    }

    /**
     * 刷新token
     */
    private synchronized void refreshToken() {

        try {
            retrofit2.Response<UserLoginResponse> pull = null;

            // Phone login takes priority when both the account and the password are saved; the
            // password is sent through CommonUtil.getSha1.
            if (!TextUtils.isEmpty(Constants.ACCOUNT) && !TextUtils.isEmpty(Constants.PSW)) {
                //手机号登录
                UserLoginPhoneBody body = new UserLoginPhoneBody(Constants.ACCOUNT, CommonUtil.getSha1(Constants.PSW));
                // execute runs synchronously on the interceptor's thread through this same
                // interceptor, so the call gets the Authorization header unless its path is under
                // /v1/mk/public.
                pull = ApiClient.getInstance().getApiService().refreshTokenPhone(body).execute();
            } else {

                //第三方平台登录
                ThirdPartyBody thirdPartyBody = null;
                // Open ids are tried in the order QQ, WX, then SINA, and the first non-empty one
                // is used; if all are empty, pull stays null and the fail event is posted.
                if (!TextUtils.isEmpty(Constants.QQ_OPEN_ID)) {

                    thirdPartyBody = new ThirdPartyBodyQQ(Constants.QQ_OPEN_ID);
                } else if (!TextUtils.isEmpty(Constants.WX_OPEN_ID)) {

                    thirdPartyBody = new ThirdPartyBodyWx(Constants.WX_OPEN_ID);
                } else if (!TextUtils.isEmpty(Constants.SINA_OPEN_ID)) {

                    thirdPartyBody = new ThirdPartyBodySina(Constants.SINA_OPEN_ID);
                }
                if (thirdPartyBody != null) {
                    pull = ApiClient.getInstance().getApiService().refreshTokenWithThirdParty(thirdPartyBody).execute();
                }
            }

            // A missing response, body or data posts TokenRefreshFailEvent, but intercept still
            // retries the request afterwards.
            if (pull != null) {
                if (pull.body() != null) {
                    UserLoginResponse.DataBean dataBean = pull.body().getData();
                    if (dataBean != null) {
                        UserBean user = dataBean.getUser();
                        // If the user is missing, no tokens change and no event is posted, so the
                        // retry resends the old token.
                        if (user != null) {
                            String access_token = user.getOauth().getAccess_token();
                            String refresh_token = user.getOauth().getRefresh_token();

                            // The static tokens are updated first so the retry in intercept uses
                            // them, and then both are saved with SPUtils.
                            Constants.ACCESS_TOKEN = access_token;
                            Constants.REFRESH_TOKEN = refresh_token;

                            Context context = ContextHelper.getInstance().getContext();
                            SPUtils.saveString(context, "sp_key_access_token", Constants.ACCESS_TOKEN);
                            SPUtils.saveString(context, "sp_key_refresh_token", Constants.REFRESH_TOKEN);
                        }
                    } else {
                        //token失效，强制退出
                        EventBus.getDefault().post(new TokenRefreshFailEvent());
                    }
                } else {
                    EventBus.getDefault().post(new TokenRefreshFailEvent());
                }
            } else {
                EventBus.getDefault().post(new TokenRefreshFailEvent());
            }

        } catch (IOException e) {
            // A network failure during the refresh is only printed; no event is posted, and
            // intercept retries with the unchanged token.
            e.printStackTrace();
        }
    }

}
