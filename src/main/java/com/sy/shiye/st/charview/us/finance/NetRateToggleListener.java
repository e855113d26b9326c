/*
 * Toggles the net margin legend entry the same way, using netState and netChart. Each completed
 * tap flips the state between 1 and 2, swaps the icon, shows or hides the net chart labels, and
 * redraws the board and root view.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class NetRateToggleListener implements View.OnTouchListener {
    final MarginChartView chartView;
    private final ImageButton imageBtn;

    NetRateToggleListener(MarginChartView chartView, ImageButton button) {
        this.chartView = chartView;
        this.imageBtn = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Taking ACTION_DOWN keeps the gesture here so ACTION_UP arrives; other actions are not
        // consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // netState starts at 1, so the first tap checks the button and shows the net labels.
            if (this.chartView.netState == 1) {
                this.chartView.netState = 2;
                this.imageBtn.setImageResource(R.drawable.chart8_checked);
                // The null check covers taps made before populateChart creates netChart; those
                // taps only change the state and the icon.
                if (this.chartView.netChart != null) {
                    this.chartView.netChart.setShowLabel(true);
                }
            } else {

                this.chartView.netState = 1;
                this.imageBtn.setImageResource(R.drawable.chart8_unchecked);
                if (this.chartView.netChart != null) {
                    this.chartView.netChart.setShowLabel(false);
                }
            }

            this.chartView.board.postInvalidate();
            this.chartView.rootView.postInvalidate();
            return true;
        } else {
            return false;
        }
    }
}
