package com.yc.apebusiness.chat.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for the chat widgets.
 */
public class Utils {

    /**
     * 表情文字: a "[...]" run of Chinese characters or word characters.
     */
    private static final Pattern EMOTION_PATTERN = Pattern.compile("\\[[\u4e00-\u9fa5\\w]+\\]");

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将文字中的表情文字替换为表情图片. Only known emotions get an ImageSpan; any other "[...]" stays
     * plain text. A null source gives an empty string.
     *
     * @param size the width and height of each picture in px
     */
    public static SpannableString getEmotionContent(Context context, int size, String source) {
        SpannableString spannableString = new SpannableString(source == null ? "" : source);
        Matcher matcher = EMOTION_PATTERN.matcher(spannableString);
        while (matcher.find()) {
            int imgRes = EmotionUtils.getImgByName(matcher.group());
            if (imgRes == -1) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, imgRes);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            spannableString.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
