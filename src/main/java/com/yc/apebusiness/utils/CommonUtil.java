package com.yc.apebusiness.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.uikit.TUIKit;
import com.umeng.message.PushAgent;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.BindUmengTokenBody;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.net.ApiClient;
import com.yc.apebusiness.ui.hierarchy.common.activity.WordViewActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;
import com.yc.apebusiness.ui.decoration.MiddleItemDecoration;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 通用工具类
 */
public class CommonUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");

    /**
     * SHA-1 of the UTF-8 text as 40 lower-case hex digits (passwords are only sent this way).
     * null stays null.
     */
    public static String getSha1(String str) {
        if (str == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Loads a picture URL; an empty or broken URL shows the grey placeholder.
     */
    public static void glideImage(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().placeholder(Constants.placeDrawable).error(Constants.placeDrawable))
                .into(imageView);
    }

    public static void glideImage(ImageView imageView, @DrawableRes int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    /**
     * 手机号：11 digits starting with 13-19
     */
    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Whether the input holds something other than blanks.
     */
    public static boolean isContentNotEmpty(EditText editText) {
        return !TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * Judged by the file's content where it can be read, otherwise by its extension.
     */
    public static boolean isImageFile(String path) {
        String type = FileTypeUtil.getFileType(path);
        return type != null && IMAGE_TYPES.contains(type);
    }

    /**
     * Shortens a count for display: from 10000 on it is given in 万 with one decimal ("1.2万"),
     * and with showK counts from 1000 on are given in k ("1.5k"). A trailing ".0" is dropped and
     * smaller numbers are shown as they are.
     */
    public static String formatNum(long num, boolean showK) {
        if (num >= 10000) {
            return oneDecimal(num, 10000) + "万";
        }
        if (showK && num >= 1000) {
            return oneDecimal(num, 1000) + "k";
        }
        return String.valueOf(num);
    }

    private static String oneDecimal(long num, int unit) {
        return BigDecimal.valueOf(num).divide(BigDecimal.valueOf(unit), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * 列表通用分割线
     */
    public static RecyclerView.ItemDecoration getItemDecoration(Context context) {
        return new MiddleItemDecoration(context);
    }

    /**
     * Opens a local file in another app chosen by its MIME type (through the app's
     * FileProvider). Without a file or an app that can open it, a toast says so.
     */
    public static void openFile(Context context, String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            ToastUtil.showToast(context, "文件不存在");
            return;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        } catch (IllegalArgumentException e) {
            ToastUtil.showToast(context, "无法打开该文件");
            return;
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.showToast(context, "没有可以打开该文件的应用");
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Prepares stored rich text for a WebView: null becomes "", and pictures are fitted to the
     * page width.
     */
    public static String htmlFormat(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("<img", "<img style=\"max-width:100%;height:auto;\"");
    }

    /**
     * Shortens a region's merger name (e.g. "中国,湖北省,武汉市,洪山区") to its last two levels
     * ("武汉市 洪山区"); the country is never shown. null gives "".
     */
    public static String subStringMergerName(String mergerName) {
        if (TextUtils.isEmpty(mergerName)) {
            return "";
        }
        List<String> parts = new ArrayList<>();
        for (String part : mergerName.split("[,，]")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        if (parts.size() > 1 && "中国".equals(parts.get(0))) {
            parts.remove(0);
        }
        if (parts.size() > 2) {
            parts = parts.subList(parts.size() - 2, parts.size());
        }
        return TextUtils.join(" ", parts);
    }

    /**
     * 音视频时长，毫秒；0 when the file cannot be read
     */
    public static long getMediaFileLength(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    public static long getMediaFileLength(File file) {
        return getMediaFileLength(file.getPath());
    }

    /**
     * Date picker opening at minDate (today when there is none). minDate and maxDate are in
     * milliseconds; a value of 0 or less means no limit.
     */
    public static void showDatePickerDialog(Context context, long minDate, long maxDate,
                                            DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        if (minDate > 0) {
            calendar.setTimeInMillis(minDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate > 0) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate > 0) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }
        dialog.show();
    }

    /**
     * Opens an article file (a URL) in the document viewer, which downloads it first.
     */
    public static void openArticle(Context context, String url) {
        WordViewActivity.toActivity(context, url);
    }

    /**
     * 退出登录: clears the login state in Constants and the saved keys App restores at start, logs
     * out of IM, then opens the login screen (extra "exit") as a new task and finishes activity.
     */
    public static void exit(Activity activity) {
        Constants.login = false;
        Constants.UID = 0;
        Constants.AUTHOR_ID = 0;
        Constants.USER_TYPE = 0;
        Constants.HEAD_URL = Constants.SHOP_NAME = Constants.ACCESS_TOKEN = Constants.REFRESH_TOKEN = null;
        Constants.WX_OPEN_ID = Constants.QQ_OPEN_ID = Constants.SINA_OPEN_ID = null;
        Constants.ACCOUNT = Constants.PSW = Constants.PHONE_NUMBER = Constants.UID_SIG = null;
        for (String key : new String[]{"sp_key_uid", "sp_key_author_id", "sp_key_user_type"}) {
            SPUtils.saveInt(activity, key, 0);
        }
        for (String key : new String[]{"sp_key_head_url", "sp_key_shop_name", "sp_key_access_token", "sp_key_refresh_token",
                "sp_key_wx_open_id", "sp_key_qq_open_id", "sp_key_sina_open_id", "sp_key_account", "sp_key_pws"}) {
            SPUtils.saveString(activity, key, null);
        }
        TUIKit.logout(null);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("exit", true);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 绑定推送token: hands the push service's device token to the backend for the logged-in user.
     * Without a token (the push service not reached) nothing is sent.
     */
    public static void bindUmengToken() {
        String token = PushAgent.getInstance(ContextHelper.getInstance().getContext()).getRegistrationId();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ApiClient.getInstance().getApiService().bindUmengToken(new BindUmengTokenBody(token)).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
            }
        });
    }
}
