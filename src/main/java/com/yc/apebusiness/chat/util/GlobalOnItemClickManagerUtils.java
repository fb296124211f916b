package com.yc.apebusiness.chat.util;

import android.content.Context;
import android.text.Editable;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * 表情点击的全局监听: every emotion page uses the same listener, which writes into the EditText
 * attached last. The last cell of a page is the delete key.
 */
public class GlobalOnItemClickManagerUtils {

    private static GlobalOnItemClickManagerUtils sInstance;
    private final Context mContext;
    private EditText mEditText;

    private GlobalOnItemClickManagerUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GlobalOnItemClickManagerUtils(context);
        }
        return sInstance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return (parent, view, position, id) -> {
            if (mEditText == null) {
                return;
            }
            Editable text = mEditText.getText();
            int start = Math.max(Math.min(mEditText.getSelectionStart(), mEditText.getSelectionEnd()), 0);
            int end = Math.max(Math.max(mEditText.getSelectionStart(), mEditText.getSelectionEnd()), 0);
            if (position == parent.getAdapter().getCount() - 1) {
                //删除: a selection goes at once, else the emotion or character before the cursor
                if (start == end) {
                    if (start == 0) {
                        return;
                    }
                    start = Character.offsetByCodePoints(text, end, -1);
                    if (text.charAt(start) == ']') {
                        int open = text.toString().lastIndexOf('[', start);
                        if (open >= 0 && EmotionUtils.EMOTION_STATIC_MAP.containsKey(text.subSequence(open, end).toString())) {
                            start = open;
                        }
                    }
                }
                text.delete(start, end);
            } else {
                //插入表情: drawn at the same 13/8 of the text size as in the message list
                String name = (String) parent.getAdapter().getItem(position);
                text.replace(start, end, Utils.getEmotionContent(mContext, (int) (mEditText.getTextSize() * 13 / 8), name));
            }
        };
    }
}
