/*
 * Consumes every touch on the FinanceReservesView source label, so neither the label's own
 * handling nor its parents' onTouchEvent receives it.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;

// 拦截数据来源标签的触摸事件
final class TitleTouchConsumer implements View.OnTouchListener
{
    final FinanceReservesView owner;

    TitleTouchConsumer(FinanceReservesView financereservesview)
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
