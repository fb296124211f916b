/* Stand-in (stubs/) for TBS's WebViewClient: see WebView. */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/**
 * Page callbacks of a TBS WebView.
 */
public class WebViewClient {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /**
     * @return true when the app handles the address itself
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
