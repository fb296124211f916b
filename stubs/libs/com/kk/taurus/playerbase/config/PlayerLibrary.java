/* Replacement (stubs/) for PlayerBase's PlayerLibrary: written from this app's calls. */
package com.kk.taurus.playerbase.config;

import android.content.Context;

/**
 * Keeps the application context, which the player needs to open content:// sources.
 */
public final class PlayerLibrary {
    private static Context sAppContext;

    private PlayerLibrary() {
    }

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
