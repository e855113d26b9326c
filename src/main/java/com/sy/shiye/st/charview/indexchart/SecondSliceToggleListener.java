/*
 * Turns the label of pie slice 1 on or off on each tap of the second legend button, keeping
 * PieChartPanel.secondSliceState, the button image and the ring board's flag for index 1 in step.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SecondSliceToggleListener implements View.OnTouchListener {
    final PieChartPanel owner;
    private final ImageButton button;

    SecondSliceToggleListener(PieChartPanel pieChartPanel, ImageButton button) {
        this.owner = pieChartPanel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean doneFlag = false;

        // Consuming ACTION_DOWN makes sure the ACTION_UP of the same tap comes to this listener.
        // Other actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            doneFlag = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // The state starts at 1, so the first tap sets it to 2 and shows slice 1's label. Any
            // other value resets to 1 and hides it.
            if (this.owner.secondSliceState == 1) {
                this.owner.secondSliceState = 2;
                this.button.setImageResource(R.drawable.select);

                this.owner.pieBoard.setShowLabelByIndex(1, true);

            } else {
                this.owner.secondSliceState = 1;
                this.button.setImageResource(R.drawable.unselected);
                this.owner.pieBoard.setShowLabelByIndex(1, false);
            }

            // Redraws the board so the changed label flag appears.
            this.owner.pieBoard.postInvalidate();
            doneFlag = true;

        }

        return doneFlag;
    }

}
