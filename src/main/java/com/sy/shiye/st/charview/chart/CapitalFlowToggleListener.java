/*
 * Switches the capital-flow panel's label display on each completed tap, moving toggleState from 2
 * (labels shown, 'on' image) to 1 (hidden, 'off' image) and back.
 */
package com.sy.shiye.st.charview.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class CapitalFlowToggleListener
    implements android.view.View.OnTouchListener
{

    private final ImageButton toggleButton;
    final CapitalFlowPanel panel;

    CapitalFlowToggleListener(CapitalFlowPanel panel, ImageButton btn)
    {
        super();
        this.panel = panel;
        toggleButton = btn;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        boolean handled = false;
        // Returning true on ACTION_DOWN is what makes Android deliver the matching ACTION_UP here;
        // other actions such as MOVE return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            handled = true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            handled = true;
            // Any value other than 1 is treated as shown, so it switches to hidden.
            if (panel.toggleState == 1)
            {
                panel.toggleState = 2;
                toggleButton.setImageResource(R.drawable.on);
                // Before the chart exists only the state and the icon change.
                if (panel.volumeChart != null)
                {
                    panel.volumeChart.setShowLabelByIndex(0, true);
                }
            }
            else
            {
                panel.toggleState = 1;
                toggleButton.setImageResource(R.drawable.off);
                if (panel.volumeChart != null)
                {
                    panel.volumeChart.setShowLabelByIndex(0, false);
                }
            }
            // Both the board and the root view are invalidated so the new labels and icon get
            // redrawn.
            panel.board.postInvalidate();
            panel.rootView.postInvalidate();
        }
        return handled;
    }
}
