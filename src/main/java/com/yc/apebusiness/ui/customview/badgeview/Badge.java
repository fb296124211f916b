package com.yc.apebusiness.ui.customview.badgeview;

import android.view.View;

/**
 * 角标：在目标 View 右上角显示未读数
 */
public interface Badge {

    /**
     * 把角标挂到目标 View 上
     */
    Badge bindTarget(View target);

    /**
     * @param number 大于 0 显示数字（超过 99 显示 99+），否则隐藏
     */
    Badge setBadgeNumber(int number);

    /**
     * 角标离目标右上角的距离
     *
     * @param isDpValue 偏移量是否以 dp 为单位
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    void hide(boolean animate);
}
