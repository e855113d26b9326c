/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all of
 * its touches.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * 始终消费触摸事件的监听器
 * 功能：拦截所有触摸事件
 */
final class AlwaysConsumeTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 始终返回true，消费掉该触摸事件
        return true;
    }
}
