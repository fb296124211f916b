/* Replacement (stubs/) for SmartRefreshLayout's DefaultRefreshHeaderCreator: written from this app's calls. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the header of each new SmartRefreshLayout.
 */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
