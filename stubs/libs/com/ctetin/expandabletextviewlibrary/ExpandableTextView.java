/* Replacement (stubs/) for ExpandableTextView (com.ctetin): written from this app's calls. */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import java.util.regex.Matcher;

/**
 * A TextView that shows its content collapsed to a few lines (android:maxLines, else 4) with
 * "展开" at the end, and in full with "收起" after expanding. Web addresses in the content are
 * clickable and reported to the OnLinkClickListener.
 */
public class ExpandableTextView extends TextView {
    private static final int DEFAULT_MAX_LINES = 4;
    private static final String EXPAND = "展开";
    private static final String CONTRACT = "收起";
    private static final String ELLIPSIS = "…";

    private final int mLimitLines;
    private String mContent = "";
    private boolean mExpanded;
    private OnLinkClickListener mLinkClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maxLines = getMaxLines();
        mLimitLines = maxLines > 0 && maxLines < Integer.MAX_VALUE ? maxLines : DEFAULT_MAX_LINES;
        // The view cuts the text itself, so TextView must not cut it again.
        setMaxLines(Integer.MAX_VALUE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mExpanded = false;
        render();
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        mLinkClickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        SpannableStringBuilder full = linkify(mContent);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // Cut once the width is known (onSizeChanged).
            setText(full);
            return;
        }
        StaticLayout layout = new StaticLayout(full, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= mLimitLines) {
            setText(full);
            return;
        }
        SpannableStringBuilder shown;
        if (mExpanded) {
            shown = full.append(" ");
            appendToggle(shown, CONTRACT);
        } else {
            // Room for the ellipsis and the toggle on the last shown line.
            int end = layout.getLineEnd(mLimitLines - 1);
            int cut = Math.max(0, end - ELLIPSIS.length() - EXPAND.length() - 2);
            while (cut > 0 && Character.isWhitespace(full.charAt(cut - 1))) {
                cut--;
            }
            shown = new SpannableStringBuilder(full.subSequence(0, cut)).append(ELLIPSIS);
            appendToggle(shown, EXPAND);
        }
        setText(shown);
    }

    private void appendToggle(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mExpanded = !mExpanded;
                render();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getLinkTextColors() == null ? ds.linkColor : getLinkTextColors().getDefaultColor());
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private SpannableStringBuilder linkify(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        // Only web addresses get spans here, so the listener only ever receives LINK_TYPE; the
        // library also marks @mentions and self-defined runs and reports them with their own
        // types.
        while (matcher.find()) {
            String url = matcher.group();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mLinkClickListener != null) {
                        mLinkClickListener.onLinkClickListener(LinkType.LINK_TYPE, url, null);
                    }
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public interface OnLinkClickListener {
        /** content is the clicked text (for a link, its address); selfContent is unused here. */
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }
}
