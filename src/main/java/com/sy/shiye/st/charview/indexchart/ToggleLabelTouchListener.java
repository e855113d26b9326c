/*
 * Handles touches on RateChartPanel2's legend item. It consumes ACTION_DOWN so that ACTION_UP
 * follows. On ACTION_UP it flips labelState between 2 and 1, swaps the check image, and turns the
 * line chart's labels on or off. It then requests a redraw of both the board and the root view.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class ToggleLabelTouchListener implements android.view.View.OnTouchListener
{

    private final ImageButton button;
    final RateChartPanel2 owner;

    ToggleLabelTouchListener(RateChartPanel2 ratechartpanel2, ImageButton imagebutton)
    {
        owner = ratechartpanel2;
        button = imagebutton;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        boolean flag;
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            flag = true;
        } else
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            if(owner.labelState == 1)
            {
                owner.labelState = 2;
                button.setImageResource(R.drawable.duigou_p);
                // lineChart is null until drawChart has run, so early taps only change the state
                // and the image.
                if(owner.lineChart != null)
                    owner.lineChart.setShowLabel(true);
            } else
            {
                owner.labelState = 1;
                button.setImageResource(R.drawable.duigou);
                if(owner.lineChart != null)
                    owner.lineChart.setShowLabel(false);
            }
            owner.board.postInvalidate();
            owner.rootView.postInvalidate();
            flag = true;
        } else
        {
            // Actions other than down and up are not consumed.
            flag = false;
        }
        return flag;
    }
}
