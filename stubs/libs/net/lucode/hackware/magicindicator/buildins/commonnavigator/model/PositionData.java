/* Replacement (stubs/) for MagicIndicator's PositionData: written from this app's calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where a title sits in the navigator: the whole tab and its text, in pixels.
 */
public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;
}
