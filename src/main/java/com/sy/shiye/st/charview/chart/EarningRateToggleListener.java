/*
 * Toggles the profit line's point labels on each completed tap, moving profitState from 2 (shown,
 * 'on' image) to 1 (hidden, 'off' image) and back.
 */
package com.sy.shiye.st.charview.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class EarningRateToggleListener
    implements android.view.View.OnTouchListener
{

    private final ImageButton toggleButton;
    final EarningRatePanel panel;

    EarningRateToggleListener(EarningRatePanel panel, ImageButton btn)
    {
        super();
        this.panel = panel;
        toggleButton = btn;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        boolean handled = false;
        // Returning true on ACTION_DOWN lets Android deliver the matching ACTION_UP to this
        // listener; other actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            handled = true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            handled = true;
            // Any value other than 1 counts as shown, so it switches to hidden.
            if (panel.profitState == 1)
            {
                panel.profitState = 2;
                toggleButton.setImageResource(R.drawable.on);
                // Before the loader has built the chart only the state and the icon change.
                if (panel.profitChart != null)
                {
                    panel.profitChart.setShowLabel(true);
                }
            }
            else
            {
                panel.profitState = 1;
                toggleButton.setImageResource(R.drawable.off);
                if (panel.profitChart != null)
                {
                    panel.profitChart.setShowLabel(false);
                }
            }
            // Both the board and the root view are invalidated so the labels and icon are redrawn.
            panel.rateBoard.postInvalidate();
            panel.rootView.postInvalidate();
        }
        return handled;
    }
}
