/* Replacement (stubs/) for MagicIndicator's IPagerTitleView: written from this app's calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title of a CommonNavigator (a View). Enter and leave report how far a page swipe has
 * brought this title in or out, from 0 to 1.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent);

    void onLeave(int index, int totalCount, float leavePercent);
}
