/*
 * Toggles the value labels of the PMI panel's first line from its legend switch. ACTION_DOWN is
 * consumed so that the gesture's ACTION_UP also arrives. On ACTION_UP it flips pmiState between 2
 * (shown, checked image) and 1 (hidden, unchecked image), changes the chart only once PmiDataTask
 * has created it, and invalidates the board and the root view. Other actions return false.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class PmiToggleListener implements OnTouchListener {
    private final ImageButton button;
    final PmiChartPanel panel;

    PmiToggleListener(PmiChartPanel panel, ImageButton button) {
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
            if (this.panel.pmiState == 1) {
                this.panel.pmiState = 2;
                this.button.setImageResource(R.drawable.toogle_switch_check);
                // pmiLineChart is null until onPostExecute builds it. A tap before then still
                // flips pmiState, and onPostExecute applies that state to the new chart.
                if (this.panel.pmiLineChart != null) {
                    this.panel.pmiLineChart.setShowLabel(true);
                }
            } else {
                this.panel.pmiState = 1;
                this.button.setImageResource(R.drawable.toogle_switch_uncheck);
                if (this.panel.pmiLineChart != null) {
                    this.panel.pmiLineChart.setShowLabel(false);
                }
            }
            // Both the board and the root view are invalidated so that the label change is drawn.
            this.panel.chartBoard.postInvalidate();
            this.panel.rootView.postInvalidate();
            return true;
        }
    }
}
