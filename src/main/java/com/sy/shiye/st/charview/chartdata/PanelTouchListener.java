/*
 * Returns true for every touch on the PriceIndexView view it is attached to, so the event counts
 * as handled and goes no further.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;

/**
 * PriceIndexView 的触摸监听器。
 * 功能：消费所有触摸事件。
 */
final class PanelTouchListener implements View.OnTouchListener {
    final PriceIndexView panel;

    /**
     * 构造函数，持有面板引用。
     */
    PanelTouchListener(PriceIndexView panel) {
        this.panel = panel;
    }

    /**
     * 触摸事件处理。
     * @return true 消费事件
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
