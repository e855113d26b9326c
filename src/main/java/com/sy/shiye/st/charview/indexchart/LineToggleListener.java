/*
 * Toggles the growth-rate line's value labels on each completed tap of its legend arrow. The
 * listener consumes the down event, then on the up event flips the panel's shared lineState, swaps
 * the arrow image and redraws the board.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineToggleListener implements View.OnTouchListener {

    private final ImageButton button;
    final DualChartPanel panel;

    LineToggleListener(DualChartPanel panel, ImageButton button) {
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
                // State 1, the panel's starting value, hides the line labels with a right arrow;
                // state 2 shows them with an up arrow.
                if (panel.lineState == 1) {
                    panel.lineState = 2;
                    this.button.setImageResource(R.drawable.legend_arrow_dir_up);
                    panel.lineChart.setShowLabel(true);
                } else {
                    panel.lineState = 1;
                    this.button.setImageResource(R.drawable.legend_arrow_dir_right);
                    panel.lineChart.setShowLabel(false);
                }

                panel.board.postInvalidate();
                return true;
            } else {
                return false;
            }
        }
    }
}
