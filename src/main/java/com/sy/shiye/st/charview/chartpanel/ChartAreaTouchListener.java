/*
 * Consumes every touch it receives by returning true, and never reads the panel it holds, so
 * touches on its view go no further.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.view.MotionEvent;
import android.view.View;

final class ChartAreaTouchListener implements View.OnTouchListener
{
    final IncomeProfitPanel panel;

	     ChartAreaTouchListener(IncomeProfitPanel incomeprofitpanel)
    {

        super();
        panel = incomeprofitpanel;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return true;
    }
}
