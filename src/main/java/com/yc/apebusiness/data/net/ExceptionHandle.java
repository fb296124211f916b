/*
 * Maps any Throwable from a network call to a ResponseThrowable that carries a numeric code and a
 * Chinese message, so callers handle a single error type. handleException tests the exception
 * class in order: Retrofit HTTP error, server-reported error, JSON or parse failure, connection
 * failure, then SSL handshake failure. Anything else falls back to UNKNOWN. ERROR holds the local
 * codes, and ServerException carries a code and message given by the server.
 */
package com.yc.apebusiness.data.net;

import android.net.ParseException;

import com.alibaba.fastjson.JSONException;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * description：根据异常给出相应的结果
 */
public class ExceptionHandle {

    /**
     * These HTTP statuses are listed in the switch below, but they end in the same branch as any
     * other status.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议错误
         */
        public static final int HTTP_ERROR = 1003;
        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
    }

    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            // Every status, listed or not, falls through to default and gets code HTTP_ERROR with
            // the same message: a 404 and a 418 both give 1003 and 协议错误, and the real status
            // survives only inside the wrapped cause.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.message = "协议错误";
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // The server's own code and message replace the local ones, so a ServerException with
            // code 1028 yields code 1028.
            ex = new ResponseThrowable(e, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else {
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }

    /**
     * 约定异常
     */
    class ServerException extends RuntimeException {
        /**
         * These fields have package access and no constructor sets them, so they are filled after
         * construction; the class is inner, not static, so creating one needs an ExceptionHandle
         * instance.
         */
        int code;
        String message;
    }

    /**
     * 错误信息封装
     */
    public static class ResponseThrowable extends Exception {
        /**
         * This field hides Throwable's own message: getMessage() still returns the text taken from
         * the cause, not this field.
         */
        public int code;
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
