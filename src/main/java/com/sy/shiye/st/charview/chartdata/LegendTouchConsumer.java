/*
 * Consumes every touch that reaches the FinanceReservesView legend strip, so it is not passed on
 * to the strip's parent views.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;

// 拦截图例区域的触摸事件
final class LegendTouchConsumer implements View.OnTouchListener
{
    final FinanceReservesView owner;

    LegendTouchConsumer(FinanceReservesView financereservesview)
    {
        super();
        owner = financereservesview;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        return true;
    }
}
