/*
 * Toggles the bar chart's value labels from the first legend button. ACTION_DOWN is consumed so
 * that ACTION_UP is delivered. On ACTION_UP, barToggleState flips between 2 (labels shown,
 * selected icon) and 1 (hidden, unselected icon), and the board is redrawn. A tap before drawChart
 * has built the bar chart is consumed with no change, so icon and labels stay in step.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarToggleListener implements View.OnTouchListener {
    private final ImageButton button;
    final BarLineChartView owner;

    BarToggleListener(BarLineChartView barLineChartView, ImageButton imageButton) {
        this.owner = barLineChartView;
        this.button = imageButton;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (e.getAction() == MotionEvent.ACTION_UP) {
            if (this.owner.barChart == null) {
                return true;
            }
            if (this.owner.barToggleState == 1) {
                this.owner.barToggleState = 2;
                this.button.setImageResource(R.drawable.line_selected);
                this.owner.barChart.setShowLabelByIndex(0, true);
            } else {
                this.owner.barToggleState = 1;
                this.button.setImageResource(R.drawable.line_unselected);
                this.owner.barChart.setShowLabelByIndex(0, false);
            }
            this.owner.board.postInvalidate();
            return true;
        }
        // Any other action, such as a move or cancel, is not consumed.
        return false;
    }
}
