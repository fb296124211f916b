/* Stand-in (stubs/) for UMeng Share's UMAuthListener: written from this app's calls. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Gets the outcome of a third-party sign-in. action is UMShareAPI.ACTION_GET_PROFILE for
 * getPlatformInfo.
 */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
