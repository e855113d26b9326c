/*
 * Toggles the value label of the bar series on each completed tap of the bar legend's arrow
 * button. A down event is consumed so that the matching up event reaches this listener. The up
 * event flips the panel's shared barState between 1 and 2, swaps the arrow image to match and
 * redraws the board.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarToggleListener implements View.OnTouchListener {

    final DualChartPanel panel;
    private final ImageButton button;

    BarToggleListener(DualChartPanel panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true on down is what makes the framework deliver the following up event to
        // this listener.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // State 2 shows the bar labels with an up arrow, and state 1 hides them with a
                // right arrow; the panel starts at 2, matching showChart turning bar labels on.
                if (panel.barState == 1) {
                    panel.barState = 2;
                    this.button.setImageResource(R.drawable.legend_arrow_dir_up);
                    panel.barChart.setShowLabelByIndex(0, true);
                } else {
                    panel.barState = 1;
                    this.button.setImageResource(R.drawable.legend_arrow_dir_right);
                    panel.barChart.setShowLabelByIndex(0, false);
                }

                panel.board.postInvalidate();
                return true;
            } else {
                return false;
            }
        }
    }
}
