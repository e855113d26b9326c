/*
 * Toggles the value labels of series 0 in a RatioChartView's bar chart when its legend button is
 * released. Each toggle flips the owner's grossState, swaps the button image and redraws both
 * chart and board.
 */
package com.sy.shiye.st.charview.chart2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class GrossToggleListener implements View.OnTouchListener {
    final RatioChartView owner;
    private final ImageButton button;

    GrossToggleListener(RatioChartView owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        // ACTION_DOWN is consumed without toggling so that the later ACTION_UP still reaches this
        // listener; every other action returns false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // State 1 turns the labels on and becomes 2; any other state, including the
                // initial 2, turns them off and becomes 1.
                if (this.owner.grossState == 1) {
                    this.owner.grossState = 2;
                    this.button.setImageResource(R.drawable.duigou_p);
                    this.owner.chart.setIsShowLabels(0, true);
                } else {
                    this.owner.grossState = 1;
                    this.button.setImageResource(R.drawable.duigou);
                    this.owner.chart.setIsShowLabels(0, false);
                }

                this.owner.chart.postInvalidate();
                this.owner.board.postInvalidate();
            } else {
                handled = false;
            }
        }

        return handled;
    }
}
