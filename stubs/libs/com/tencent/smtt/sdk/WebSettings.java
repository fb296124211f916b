/* Stand-in (stubs/) for TBS's WebSettings: see WebView; it passes the settings on to the system WebView's. */
package com.tencent.smtt.sdk;

/**
 * The settings of a TBS WebView that this app sets.
 */
public class WebSettings {

    private final android.webkit.WebSettings mSettings;

    WebSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public void setTextZoom(int textZoom) {
        mSettings.setTextZoom(textZoom);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        mSettings.setJavaScriptEnabled(enabled);
    }
}
