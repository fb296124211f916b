/* Replacement (stubs/) for ReadMoreTextView (com.borjabravo): written from this app's calls. */
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView that shows at most trimLength characters of a longer text, followed by "... 展开";
 * tapping it shows the whole text with "收起".
 */
public class ReadMoreTextView extends TextView {
    private static final String ELLIPSIZE = "... ";

    private final boolean mReady;
    private CharSequence mText;
    private BufferType mBufferType = BufferType.NORMAL;
    private boolean mReadMore = true;
    private int mTrimLength = 240;
    private CharSequence mTrimCollapsedText = "展开";
    private CharSequence mTrimExpandedText = "收起";

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    /**
     * The library reads XML attributes such as trimLength and trimCollapsedText here, and it also
     * offers a line-count trim mode. This stub ignores attrs, so only the setters change these
     * values, and it always trims by character count.
     */
    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mReady = true;
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        setText(mText, mBufferType);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mText = text;
        mBufferType = type;
        // TextView's constructor sets the text before this class is ready to trim it.
        super.setText(mReady ? displayableText() : text, type);
    }

    public void setTrimLength(int trimLength) {
        mTrimLength = trimLength;
        setText(mText, mBufferType);
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        mTrimCollapsedText = trimCollapsedText;
        setText(mText, mBufferType);
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        mTrimExpandedText = trimExpandedText;
        setText(mText, mBufferType);
    }

    private CharSequence displayableText() {
        if (mText == null || mText.length() <= mTrimLength) {
            return mText;
        }
        SpannableStringBuilder builder;
        CharSequence label;
        if (mReadMore) {
            builder = new SpannableStringBuilder(mText, 0, mTrimLength).append(ELLIPSIZE);
            label = mTrimCollapsedText;
        } else {
            builder = new SpannableStringBuilder(mText).append(" ");
            label = mTrimExpandedText;
        }
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mReadMore = !mReadMore;
                setText(mText, mBufferType);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getLinkTextColors() == null ? ds.linkColor : getLinkTextColors().getDefaultColor());
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
