/* Replacement (stubs/) for StatusBarUtil (com.jaeger.library): written from this app's calls, over Window flags. */
package com.jaeger.library;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar icon colour. Light mode means a light bar with dark icons and text.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** Dark status bar icons (for a light bar). Android 6.0 and later. */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /** Light status bar icons (for a dark bar). */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
