/*
 * Declares a single callback that supplies a keyword string on demand.
 */
package com.yc.apebusiness.data.listener;

public interface GetKeyword {
    String getKeyword();
}
