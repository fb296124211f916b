/* Replacement (stubs/) for SmartRefreshLayout's RefreshLayout: written from this app's calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * A layout that refreshes its content on a pull.
 */
public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshHeader getRefreshHeader();
}
