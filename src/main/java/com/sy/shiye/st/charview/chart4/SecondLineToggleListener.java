/*
 * Toggles the second line's value labels in a RatioChartView. ACTION_DOWN is consumed so that
 * ACTION_UP arrives. ACTION_UP flips secondLineOn between 2 (labels shown, selected icon) and 1
 * (hidden, unselected icon). The flag and icon change even before the chart exists.
 * RatioDataLoader applies secondLineOn when it builds the chart, so an early choice carries over.
 * Board and root are then redrawn.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SecondLineToggleListener implements View.OnTouchListener {
    private final ImageButton button;
    final RatioChartView owner;

    SecondLineToggleListener(RatioChartView chartView, ImageButton imageButton) {
        this.owner = chartView;
        this.button = imageButton;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (e.getAction() == MotionEvent.ACTION_UP) {
            if (this.owner.secondLineOn == 1) {
                this.owner.secondLineOn = 2;
                this.button.setImageResource(R.drawable.line_selected);
                if (this.owner.secondLineChart != null) {
                    this.owner.secondLineChart.setShowLabel(true);
                }
            } else {
                this.owner.secondLineOn = 1;
                this.button.setImageResource(R.drawable.line_unselected);
                if (this.owner.secondLineChart != null) {
                    this.owner.secondLineChart.setShowLabel(false);
                }
            }
            this.owner.board.postInvalidate();
            this.owner.rootView.postInvalidate();
            return true;
        }
        return false;
    }
}
