package com.yc.apebusiness.utils;

import android.content.Context;

import com.yc.apebusiness.data.bean.TagSelected;

import java.util.Locale;

/**
 * 标签格式化
 * <p>
 * A tag travels to the server as one string: the type code then the child tag code, each padded
 * to three digits, e.g. type 2 + tag 15 = "002015".
 */
public class TagsUtil {

    public static String tagsIdFormat(int id) {
        return String.format(Locale.ROOT, "%03d", id);
    }

    public static String tagFormat(Context context, TagSelected tagSelected) {
        return tagsIdFormat(tagSelected.getTag_type_code()) + tagsIdFormat(tagSelected.getTag_code());
    }
}
