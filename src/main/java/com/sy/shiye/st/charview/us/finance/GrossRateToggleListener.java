/*
 * Toggles the gross margin legend entry on a finished tap. It flips grossState of the
 * MarginChartView between 1 and 2, swaps the checkbox icon, and shows or hides grossChart value
 * labels. It then redraws the board and the root view.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * 毛利率显示隐藏
 */
final class GrossRateToggleListener implements View.OnTouchListener {
    final MarginChartView chartView;
    private final ImageButton imageButton;

    GrossRateToggleListener(MarginChartView chartView, ImageButton button) {
        this.chartView = chartView;
        this.imageButton = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Consuming ACTION_DOWN claims the gesture so ACTION_UP reaches this listener; other
        // actions return false and are not consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // grossState starts at 2, so the first tap hides the labels and unchecks the icon.
            if (this.chartView.grossState == 1) {
                this.chartView.grossState = 2;
                this.imageButton.setImageResource(R.drawable.chart8_checked);
                // grossChart is null until populateChart runs; a tap before then only changes the
                // state and the icon.
                if (this.chartView.grossChart != null) {
                    this.chartView.grossChart.setShowLabel(true);
                }

            } else {
                this.chartView.grossState = 1;
                this.imageButton.setImageResource(R.drawable.chart8_unchecked);
                if (this.chartView.grossChart != null) {
                    this.chartView.grossChart.setShowLabel(false);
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
