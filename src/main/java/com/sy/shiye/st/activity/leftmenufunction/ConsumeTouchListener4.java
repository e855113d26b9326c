/*
 * Consumes every touch event on its view by always returning true, so no touch on that view is
 * passed on to default handling.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消费所有触摸事件
 */
final class ConsumeTouchListener4 implements View.OnTouchListener
{
    final StudyReportDetailActivity activity;

    ConsumeTouchListener4(final StudyReportDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return true;
    }
}
