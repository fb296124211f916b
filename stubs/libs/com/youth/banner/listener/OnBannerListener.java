/* Replacement (stubs/) for Banner 1.x's OnBannerListener: written from this app's calls. */
package com.youth.banner.listener;

/**
 * Tap on a banner page; position indexes the list given to setImages.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
