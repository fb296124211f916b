/*
 * A LinearLayout that builds an image view and a text view from XML attributes. It places them in
 * one of four arrangements with a margin between them. The selected state is passed on to both
 * children so their selectors follow the parent, and getTabIv and getTabTv expose the children.
 */
package com.yc.apebusiness.ui.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;

public class ItemLayout extends LinearLayout {

    /**
     * All values are read once in initAttr and applied in initView.
     */
    private int mGravity, imagePosition, imageSrc, imageWidth, imageHeight, middleMargin;
    private boolean imageOval;
    private String textContent;
    private float textSize;
    private ColorStateList textColor;

    private ImageView imageView;
    private TextView textView;

    /**
     * This constructor skips both init steps, so there are no children and both getters return
     * null.
     */
    public ItemLayout(Context context) {
        super(context);
    }

    public ItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(context,attrs);
        initView(context);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ItemLayout);
        imagePosition = array.getInt(3,0);
        // The default gravity 17 equals Gravity.CENTER. The image size, text size and margin
        // defaults are taken as pixels: 100, 20 and 4.
        mGravity = array.getInt(0,17);
        imageOval = array.getBoolean(2,false);
        imageSrc = array.getResourceId(4,R.mipmap.ic_launcher);
        imageWidth = (int) array.getDimension(5,100);
        imageHeight = (int) array.getDimension(1,100);
        textContent = array.getString(8);
        textSize = array.getDimension(9,20);
        textColor = array.getColorStateList(7);
        middleMargin = (int) array.getDimension(6,4);
        array.recycle();
    }

    private void initView(Context context) {
        setGravity(mGravity);
        if(imageOval){
            RoundedImageView ovalIv = new RoundedImageView(context);
            ovalIv.setOval(true);
            imageView = ovalIv;
        }else {
            imageView = new ImageView(context);
        }
        textView = new TextView(context);
        imageView.setImageResource(imageSrc);
        textView.setText(textContent);
        // getDimension already returns pixels, so the size is applied in PX units.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        if(textColor != null) {
            textView.setTextColor(textColor);
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Position 0 puts the image above the text, 1 the text above the image, 2 the image left
        // of the text, and 3 the text left of the image. The margin sits on the text's side that
        // faces the image. Any other value adds no children.
        switch (imagePosition){
            case 3:{
                layoutParams.rightMargin = middleMargin;
                addView(textView,layoutParams);
                addView(imageView,imageWidth,imageHeight);
                setOrientation(HORIZONTAL);
                break;
            }
            case 1:{
                layoutParams.bottomMargin = middleMargin;
                addView(textView,layoutParams);
                addView(imageView,imageWidth,imageHeight);
                setOrientation(VERTICAL);
                break;
            }
            case 2:{
                layoutParams.leftMargin = middleMargin;
                addView(imageView,imageWidth,imageHeight);
                addView(textView,layoutParams);
                setOrientation(HORIZONTAL);
                break;
            }
            case 0:{
                layoutParams.topMargin = middleMargin;
                addView(imageView,imageWidth,imageHeight);
                addView(textView,layoutParams);
                setOrientation(VERTICAL);
                break;
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The children are null when the view is built with the one-argument constructor or before
        // initView has run.
        if (imageView != null && textView != null) {
            imageView.setSelected(selected);
            textView.setSelected(selected);
        }
    }

    public ImageView getTabIv() {
        return imageView;
    }

    public TextView getTabTv() {
        return textView;
    }
}
