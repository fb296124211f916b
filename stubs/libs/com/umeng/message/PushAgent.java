/* Stand-in (stubs/) for UMeng push's PushAgent: the served AAR's classes cannot load under Robolectric and the push service is not reachable, so no device token is ever issued. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent sInstance;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** Counts an app start for the push service; there is none here. */
    public void onAppStart() {
    }

    /** The device token; none without the push service. */
    public String getRegistrationId() {
        return "";
    }
}
