/*
 * Consumes every touch on the view it is set on, the source label, by returning true, and never
 * reads the panel it holds.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.view.MotionEvent;
import android.view.View;

final class TitleTouchListener implements View.OnTouchListener
{
    final IncomeProfitPanel panel;

	TitleTouchListener(IncomeProfitPanel incomeprofitpanel)
    {

        super();
        panel = incomeprofitpanel;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return true;
    }
}
