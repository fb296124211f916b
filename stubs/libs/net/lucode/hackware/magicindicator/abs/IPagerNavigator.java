/* Replacement (stubs/) for MagicIndicator's IPagerNavigator: written from this app's calls. */
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: receives the ViewPager's page events.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
