/* Replacement (stubs/) for Tencent IM SDK's TIMElemType: written from this app's calls. */
package com.tencent.imsdk;

/**
 * The kinds of message parts the app tells apart; images are never sent here.
 */
public enum TIMElemType {
    Text, Image, Sound
}
