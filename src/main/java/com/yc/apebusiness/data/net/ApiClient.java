/*
 * Builds one shared Retrofit setup whose OkHttp client sends each call through TokenInterceptor,
 * parses bodies with FastJson and returns RxJava 2 types; callers reach it through getInstance and
 * then ask it for an ApiService.
 */
package com.yc.apebusiness.data.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * description：网络请求入口
 */
public class ApiClient {

    private Retrofit mRetrofit;

    private ApiClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //添加拦截器
        builder.addInterceptor(new TokenInterceptor());
        // The base URL comes from the apebusiness.api system property when it is set, and
        // otherwise from the built-in default; Retrofit requires it to end with a slash.
        mRetrofit = new Retrofit.Builder()
                //地址可用系统属性 apebusiness.api 替换
                .baseUrl(System.getProperty("apebusiness.api", "http://203.0.113.10:8850/v1/mk/"))
                .addConverterFactory(FastJsonConverterFactory.create())      //用于数据解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())  //用于返回Observable
                .client(builder.build())
                .build();
    }

    /**
     * 获取ApiClient实例
     *
     * @return ApiClient实例
     */
    public static ApiClient getInstance() {
        // Holder is loaded, and the client built, only on the first call here; class
        // initialisation runs once, so concurrent first calls still share one instance.
        return Holder.instance;
    }

    /**
     * 静态内部类实现单例
     */
    private static class Holder {
        private static ApiClient instance = new ApiClient();
    }

    /**
     * 返回ApiService
     *
     * @return ApiService
     */
    public ApiService getApiService() {
        // Makes a new proxy on each call; every proxy shares the same Retrofit and OkHttp client.
        return mRetrofit.create(ApiService.class);
    }
}
