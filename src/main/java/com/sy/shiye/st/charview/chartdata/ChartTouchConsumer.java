/*
 * Consumes every touch on the view it is set on, so neither that view's own handling nor its
 * parents' onTouchEvent receives it.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;

/* 拦截触摸事件 */
final class ChartTouchConsumer implements View.OnTouchListener
{
    final CpiPanel owner;

    ChartTouchConsumer(CpiPanel cpiPanel)
    {
        super();
        owner = cpiPanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        return true;
    }
}
