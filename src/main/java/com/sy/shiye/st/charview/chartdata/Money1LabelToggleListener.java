/*
 * Toggles the value labels of the M1 growth line in a FinanceReservesView when its legend button
 * is released. It keeps money1LabelState, the button image and the line chart in step.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

// 响应M1同比增速折线数值显示隐藏开关
final class Money1LabelToggleListener implements View.OnTouchListener
{
    final FinanceReservesView owner;
    private final ImageButton imageButton;

    Money1LabelToggleListener(FinanceReservesView financereservesview, ImageButton imagebutton)
    {
        super();
        owner = financereservesview;
        imageButton = imagebutton;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        boolean flag = true;
        // The down event is consumed so the up event still arrives here; other actions return
        // false.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
        {
            flag = true;
        }
        else if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP)
        {
            // The state starts at 1, so the first tap sets 2 and turns the labels on.
            if (owner.money1LabelState == 1)
            {
                owner.money1LabelState = 2;
                imageButton.setImageResource(R.drawable.lable_checkbox);
                owner.money1LineChart.setShowLabel(true);
            }
            else
            {
                owner.money1LabelState = 1;
                imageButton.setImageResource(R.drawable.lable_checkbox_onclick);
                owner.money1LineChart.setShowLabel(false);
            }
            owner.board.postInvalidate();
        }
        else
        {
            flag = false;
        }
        return flag;
    }
}
