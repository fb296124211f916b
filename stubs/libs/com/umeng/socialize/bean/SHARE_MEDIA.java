/* Stand-in (stubs/) for UMeng Share's SHARE_MEDIA: the platforms this app names. */
package com.umeng.socialize.bean;

/**
 * Sign-in and share platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
