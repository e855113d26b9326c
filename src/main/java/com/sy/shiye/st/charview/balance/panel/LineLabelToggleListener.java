/*
 * Handles touches on the second legend checkbox of a ProfitChartPanel. Each completed tap flips
 * owner.lineLabelState between 1 and 2, swaps the checkbox image, and turns the ratio line chart's
 * point labels on or off. It then redraws the board.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineLabelToggleListener implements View.OnTouchListener {
    final ProfitChartPanel owner;
    private final ImageButton button;

    LineLabelToggleListener(final ProfitChartPanel owner, final ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Consuming ACTION_DOWN keeps the gesture coming to this view, so the toggle can run on
        // ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // State 1 means labels are hidden. This is the panel's starting value, and it matches
            // the unchecked image set in initViews.
            if (owner.lineLabelState == 1) {
                owner.lineLabelState = 2;
                button.setImageResource(R.drawable.checkbox2on);
                owner.lineChart.setShowLabel(true);

            } else {
                owner.lineLabelState = 1;
                button.setImageResource(R.drawable.checkbox2);
                owner.lineChart.setShowLabel(false);
            }

            // The board must be redrawn for the changed label flag to take effect on screen.
            owner.board.postInvalidate();
            return true;
        }
        return false;
    }
}
