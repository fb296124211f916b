/* Replacement (stubs/) for MultiActionTextView's MultiActionClickableSpan: written from this app's calls. */
package am.widget.multiactiontextview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A coloured, clickable run of text from start (inclusive) to end (exclusive).
 */
public class MultiActionClickableSpan extends ClickableSpan {
    private final int mStart;
    private final int mEnd;
    private final int mColor;
    private final boolean mUnderline;
    private final boolean mBold;
    private final OnTextClickedListener mListener;

    public MultiActionClickableSpan(int start, int end, int color, boolean underline, boolean bold,
                                    OnTextClickedListener listener) {
        mStart = start;
        mEnd = end;
        mColor = color;
        mUnderline = underline;
        mBold = bold;
        mListener = listener;
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onTextClicked(widget, this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(mUnderline);
        ds.setFakeBoldText(mBold);
    }

    public interface OnTextClickedListener {
        void onTextClicked(View view, MultiActionClickableSpan span);
    }
}
