package com.yc.apebusiness.data;

import android.graphics.drawable.Drawable;

import com.yc.apebusiness.data.bean.RegionCode;
import com.yc.apebusiness.data.bean.Tags;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局变量
 * <p>
 * Process-wide state, all mutable statics. The login fields are filled at log-in and restored
 * from SharedPreferences at start; the file paths are set by App and AppInitService.
 */
public class Constants {

    /**
     * 是否已登录
     */
    public static boolean login;
    public static int UID;
    public static int AUTHOR_ID;
    /**
     * status_code of the user: 36 = plain user, 37 = author. 0 until known.
     */
    public static int USER_TYPE;
    public static String ACCESS_TOKEN;
    public static String REFRESH_TOKEN;
    /**
     * Phone and plain password of the phone log-in, kept to refresh the token.
     */
    public static String ACCOUNT;
    public static String PSW;
    public static String PHONE_NUMBER;
    public static String HEAD_URL;
    public static String SHOP_NAME;
    public static String WX_OPEN_ID;
    public static String QQ_OPEN_ID;
    public static String SINA_OPEN_ID;
    /**
     * IM 签名
     */
    public static String UID_SIG;

    /**
     * "province,city,district" from the last location fix, and its region code.
     */
    public static String LOCATION;
    public static RegionCode REGION_CODE;

    /**
     * 标签缓存, loaded once by TagsSelectActivity.
     */
    public static Tags sTags;

    public static int MESSAGE_UNREAD_NUM;

    /**
     * Old log-in screens: where to go after logging in (a product opened from a web link, or
     * ACTIVITY_Code 1 product, 2 customized, 3 author home).
     */
    public static boolean IS_WEB;
    public static int PRODUCT_ID;
    public static int ACTIVITY_Code;

    /**
     * 文件路径 (set at start, each ends with a separator)
     */
    public static String LOCAL_FILE_PATH;
    public static String FILE_ROOT_PATH;
    public static String FILE_SAVE_PATH;
    public static String FILE_PATH_DOC;
    public static String FILE_PATH_ARTICLE;
    public static String FILE_PATH_AUDIO;
    public static String FILE_PATH_VIDEO;

    /**
     * 图片占位
     */
    public static Drawable placeDrawable;

    /**
     * Token request parameters, filled by AppInitService.
     */
    public static final Map<String, String> TOKEN_MAP = new HashMap<>();

    /**
     * 支付方式
     */
    public enum PayMethod {
        WX_PAY,
        ALI_PAY
    }
}
