/*
 * Toggles the value labels on the M2 bars of a FinanceReservesView when its legend button is
 * released. It keeps the owner's barLabelState, the button image and the bar chart in step.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/* 响应柱形图数值显示隐藏开关 */
final class BarLabelToggleListener implements View.OnTouchListener
{
    final FinanceReservesView owner;
    private final ImageButton imageButton;

    BarLabelToggleListener(FinanceReservesView financereservesview, ImageButton imagebutton)
    {
        super();
        owner = financereservesview;
        imageButton = imagebutton;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        boolean flag = true;
        // Consuming the down event keeps the rest of the gesture coming here; other actions, such
        // as move, return false.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
        {
            flag = true;
        }
        else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
        {
            // State 1 means hidden and 2 means shown; the owner starts at 2, matching the bar
            // labels applyData turns on.
            if (owner.barLabelState == 1)
            {
                owner.barLabelState = 2;
                imageButton.setImageResource(R.drawable.lable_checkbox);
                owner.barChart.setShowLabelByIndex(0, true);
            }
            else
            {
                owner.barLabelState = 1;
                imageButton.setImageResource(R.drawable.lable_checkbox_onclick);
                owner.barChart.setShowLabelByIndex(0, false);
            }
            // The label change only appears once the board redraws; postInvalidate asks for that
            // redraw.
            owner.board.postInvalidate();
        }
        else
        {
            flag = false;
        }
        return flag;
    }
}
