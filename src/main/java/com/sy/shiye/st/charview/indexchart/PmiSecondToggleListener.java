/*
 * Toggles the value labels of the PMI panel's second line from its legend switch. ACTION_DOWN is
 * consumed so that the gesture's ACTION_UP also arrives. On ACTION_UP it flips nonMfgState between
 * 1 (hidden, unchecked image) and 2 (shown, checked image). It updates the chart only if
 * PmiDataTask has created it, then invalidates both the board and the root view. Other actions
 * return false.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class PmiSecondToggleListener implements OnTouchListener {
    private final ImageButton button;
    final PmiChartPanel panel;

    PmiSecondToggleListener(PmiChartPanel panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            if (this.panel.nonMfgState == 1) {
                this.panel.nonMfgState = 2;
                this.button.setImageResource(R.drawable.toogle_switch_check);
                // Before the data arrives, nonMfgLineChart is null. Only the state and the image
                // change then, and PmiDataTask applies nonMfgState when it builds the chart.
                if (this.panel.nonMfgLineChart != null) {
                    this.panel.nonMfgLineChart.setShowLabel(true);
                }
            } else {
                this.panel.nonMfgState = 1;
                this.button.setImageResource(R.drawable.toogle_switch_uncheck);
                if (this.panel.nonMfgLineChart != null) {
                    this.panel.nonMfgLineChart.setShowLabel(false);
                }
            }

            // Both the board and the whole root view are invalidated after the flip.
            this.panel.chartBoard.postInvalidate();
            this.panel.rootView.postInvalidate();
            return true;
        }
    }
}
