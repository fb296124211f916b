/* Replacement (stubs/) for Tencent IM SDK's TIMTextElem: written from this app's calls. */
package com.tencent.imsdk;

/**
 * A text part.
 */
public class TIMTextElem extends TIMElem {

    private String mText = "";

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
