/*
 * Touch handler that returns true for every event, so touches on BarLinePanel's title view are
 * consumed at that view.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class TitleConsumeTouchListener
    implements android.view.View.OnTouchListener
{

    final BarLinePanel owner;

    TitleConsumeTouchListener(BarLinePanel barlinepanel)
    {
        owner = barlinepanel;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        return true;
    }
}
