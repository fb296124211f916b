/*
 * Feeds one page of the emotion grid: each position below the name count shows that emotion's
 * picture, and the one extra position shows the delete key, which the shared click listener treats
 * as the last cell.
 */
package com.yc.apebusiness.chat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.chat.util.EmotionUtils;

import java.util.List;

/**
 * 一页表情: one square cell per emotion name, plus the delete key as the last cell.
 */
public class EmotionGridViewAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mEmotionNames;
    private final int mItemWidth;

    public EmotionGridViewAdapter(Context context, List<String> emotionNames, int itemWidth) {
        mContext = context;
        mEmotionNames = emotionNames;
        mItemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        // One more than the names, so the delete key always takes the last position; an empty list
        // gives a page holding only that key.
        return mEmotionNames.size() + 1;
    }

    /**
     * The emotion text of the cell; null for the delete key.
     */
    @Override
    public String getItem(int position) {
        return position < mEmotionNames.size() ? mEmotionNames.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every cell made here is an ImageView, so a recycled view is cast and reused as it is,
        // with its padding and size already set.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // Padding is an eighth of the cell on each side, so a 64 px cell draws its picture in
            // the middle 48 px.
            int padding = mItemWidth / 8;
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setLayoutParams(new AbsListView.LayoutParams(mItemWidth, mItemWidth));
        }
        String name = getItem(position);
        imageView.setImageResource(name == null ? R.drawable.emotion_delete : EmotionUtils.getImgByName(name));
        return imageView;
    }
}
