/*
 * Decides whether a touch is a long press: it must stay within 5 units of its down position on
 * each axis separately and last at least longPressTime since the down event, with both limits
 * inclusive.
 */
package com.obbenor.utils;

/**
 * 判断长按事件
 */

public class JudgeLongPress {

    //手指或者其他设备移动距离阈值
    private static final float LONG_PREESSED_THRESVOLD = 5.0f;

    public static boolean isLongPressed(float lastX, float lastY, float thisX, float thisY, long lastDownTime, long thisEventTime, long longPressTime) {
        float offsetX = Math.abs(thisX - lastX);//移动的距离
        float offsetY = Math.abs(thisY - lastY);
        //手指或其他设备触摸过程中移动的位置和按下的位置的距离小于阈值并且从按下到现在的时间大于长按事件的临界时间认为是长按事件
        if (offsetX <= LONG_PREESSED_THRESVOLD && offsetY <= LONG_PREESSED_THRESVOLD && (thisEventTime - lastDownTime) >= longPressTime) {
            return true;
        }
        return false;
    }
}
