/* Stand-in (stubs/) for Bugly's upgrade SDK (Beta): the served AAR's classes cannot load under Robolectric and the update service is not reachable, so no newer version is ever known. */
package com.tencent.bugly.beta;

public class Beta {

    /** The newer version the update service reported; none here. */
    public static Object getUpgradeInfo() {
        return null;
    }

    /** Asks the update service for a newer version; there is none to ask. */
    public static void checkUpgrade() {
    }
}
