/*
 * Handles touches on the line legend item. It consumes ACTION_DOWN so that ACTION_UP arrives. On
 * ACTION_UP it flips the owner's lineState between 1 and 2, swaps the check image, shows or hides
 * the line chart's point labels, and asks the board to redraw.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class LineToggleTouchListener
    implements android.view.View.OnTouchListener
{

    private final ImageButton button;
    final BarLinePanel owner;

    LineToggleTouchListener(BarLinePanel barlinepanel, ImageButton imagebutton)
    {
        owner = barlinepanel;
        button = imagebutton;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        boolean flag;
        if(event.getAction() != MotionEvent.ACTION_DOWN)
        {
            if(event.getAction() == MotionEvent.ACTION_UP)
            {
                if(owner.lineState == 1)
                {
                    owner.lineState = 2;
                    button.setImageResource(R.drawable.duigou_p);
                    // lineChart is null until BarLinePanel.drawChart runs, so early taps only
                    // change the state and the image.
                    if(owner.lineChart != null)
                        owner.lineChart.setShowLabel(true);
                } else
                {
                    owner.lineState = 1;
                    button.setImageResource(R.drawable.duigou);
                    if(owner.lineChart != null)
                        owner.lineChart.setShowLabel(false);
                }
                owner.board.postInvalidate();
                flag = true;
            } else
            {
                // Actions other than down and up are left unconsumed.
                flag = false;
            }
        } else
        {
            flag = true;
        }
        return flag;
    }
}
