/* Replacement (stubs/) for SmartRefreshLayout's RefreshHeader: written from this app's calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above a refresh layout's content while it refreshes.
 */
public interface RefreshHeader {
    View getView();
}
