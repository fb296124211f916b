package com.yc.apebusiness.chat.util;

import com.yc.apebusiness.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表情数据: the text of an emotion as it is sent in a message, mapped to its picture.
 * A LinkedHashMap, so the emotion panel shows them in the order they are put here.
 */
public class EmotionUtils {

    public static final Map<String, Integer> EMOTION_STATIC_MAP = new LinkedHashMap<>();

    static {
        EMOTION_STATIC_MAP.put("[微笑]", R.drawable.emotion_1);
        EMOTION_STATIC_MAP.put("[撇嘴]", R.drawable.emotion_2);
        EMOTION_STATIC_MAP.put("[色]", R.drawable.emotion_3);
        EMOTION_STATIC_MAP.put("[发呆]", R.drawable.emotion_4);
        EMOTION_STATIC_MAP.put("[得意]", R.drawable.emotion_5);
        EMOTION_STATIC_MAP.put("[流泪]", R.drawable.emotion_6);
        EMOTION_STATIC_MAP.put("[害羞]", R.drawable.emotion_7);
        EMOTION_STATIC_MAP.put("[闭嘴]", R.drawable.emotion_8);
        EMOTION_STATIC_MAP.put("[睡]", R.drawable.emotion_9);
        EMOTION_STATIC_MAP.put("[大哭]", R.drawable.emotion_10);
        EMOTION_STATIC_MAP.put("[尴尬]", R.drawable.emotion_11);
        EMOTION_STATIC_MAP.put("[发怒]", R.drawable.emotion_12);
        EMOTION_STATIC_MAP.put("[调皮]", R.drawable.emotion_13);
        EMOTION_STATIC_MAP.put("[呲牙]", R.drawable.emotion_14);
        EMOTION_STATIC_MAP.put("[惊讶]", R.drawable.emotion_15);
        EMOTION_STATIC_MAP.put("[难过]", R.drawable.emotion_16);
        EMOTION_STATIC_MAP.put("[酷]", R.drawable.emotion_17);
        EMOTION_STATIC_MAP.put("[冷汗]", R.drawable.emotion_18);
        EMOTION_STATIC_MAP.put("[抓狂]", R.drawable.emotion_19);
        EMOTION_STATIC_MAP.put("[吐]", R.drawable.emotion_20);
    }

    /**
     * 根据名称获取表情图片
     *
     * @param imgName 表情文字, e.g. "[微笑]"
     * @return the drawable id, or -1 when the text is no known emotion
     */
    public static int getImgByName(String imgName) {
        Integer id = EMOTION_STATIC_MAP.get(imgName);
        return id == null ? -1 : id;
    }
}
