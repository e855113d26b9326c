/*
 * Returns true for every touch on the PriceIndexView view it is attached to, so the event is
 * treated as handled and goes no further.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;

/**
 * PriceIndexView 的触摸消费监听器。
 * 功能：消费所有触摸事件。
 */
final class InnerTouchListener implements View.OnTouchListener {
    final PriceIndexView panel;

    /**
     * 构造函数，持有面板引用。
     */
    InnerTouchListener(PriceIndexView panel) {
        this.panel = panel;
    }

    /**
     * 触摸事件处理：直接消费事件（return true），不做任何分发。
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
