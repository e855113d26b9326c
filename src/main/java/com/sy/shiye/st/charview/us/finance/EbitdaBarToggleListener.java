/*
 * Toggles the EBITDA amount legend entry on a finished tap. It flips the shared barState of the
 * EbitdaChartView between 1 and 2, swaps the button icon, and turns value labels of bar dataset 0
 * on or off. It then asks the board and the root view to redraw.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * EBITDA显示隐藏
 */
final class EbitdaBarToggleListener implements View.OnTouchListener {
    final EbitdaChartView chartView;
    private final ImageButton imageButton;

    EbitdaBarToggleListener(EbitdaChartView chartView, ImageButton button) {
        this.chartView = chartView;
        this.imageButton = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true for ACTION_DOWN claims the gesture, so the later ACTION_UP is delivered
        // here; any other action returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // barState starts at 2, so the first tap takes the else branch, unchecks the icon and
            // hides the labels.
            if (this.chartView.barState == 1) {
                this.chartView.barState = 2;
                this.imageButton.setImageResource(R.drawable.chart8_checked);
                this.chartView.barChart.setShowLabelByIndex(0,true);

            } else {
                this.chartView.barState = 1;
                this.imageButton.setImageResource(R.drawable.chart8_unchecked);
                this.chartView.barChart.setShowLabelByIndex(0,false);
            }

            this.chartView.board.postInvalidate();
            this.chartView.rootView.postInvalidate();
            return true;
        } else {
            return false;
        }
    }
}
