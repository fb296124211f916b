package com.yc.av_trimmer.util;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DensityUtil {

    /**
     * dp 转 px, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
