/*
 * On each touch release, flips the value labels of the profit series (series index 1) between
 * shown and hidden, swaps the button icon to match, and redraws the board and root view. Down and
 * up events are consumed and other actions return false. A release before the chart exists is
 * consumed and does nothing.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ProfitToggleListener implements View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean flag = true;
        if(motionevent.getAction() != MotionEvent.ACTION_DOWN)
        {
            if(motionevent.getAction() == MotionEvent.ACTION_UP)
            {
                if(panel.barChart == null)
                {
                    return flag;
                }
                // Profit starts at 1, hidden, so the first release shows its labels and stores 2.
                if(panel.profitShown == 1)
                {
                    panel.profitShown = 2;
                    button.setImageResource(R.drawable.btn_shang);
                    panel.barChart.setShowLabelByIndex(1, true);
                } else
                {
                    panel.profitShown = 1;
                    button.setImageResource(R.drawable.btn_xia);
                    panel.barChart.setShowLabelByIndex(1, false);
                }
                panel.board.postInvalidate();
                panel.root.postInvalidate();
            } else
            {
                flag = false;
            }
        }
        return flag;
    }

    final IncomeProfitPanel panel;
    private final ImageButton button;

    ProfitToggleListener(IncomeProfitPanel incomeprofitpanel, ImageButton imagebutton)
    {
        super();
        panel = incomeprofitpanel;
        button = imagebutton;
    }
}
