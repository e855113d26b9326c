/*
 * Toggles the income line's value labels in a LineChartView when its legend button is tapped. It
 * flips incomeLabelMode between 2 (eye icon, labels shown) and 1 (store_new2 icon, labels hidden).
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class IncomeLabelToggleListener implements View.OnTouchListener {
    final LineChartView owner;

    /**
     * The flip runs on ACTION_UP; actions other than DOWN and UP return false. Because drawCharts
     * reads incomeLabelMode when it builds incomeChart, a tap made before the data arrives still
     * takes effect.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 如果发生了MotionEvent.ACTION_DOWN事件，直接返回true
        boolean eaten = true;
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            boolean eaten1 = (event.getAction() == MotionEvent.ACTION_UP);
            if (eaten1) {
                if (this.owner.incomeLabelMode == 1) {
                    this.owner.incomeLabelMode = 2;
                    this.button.setImageResource(R.drawable.main_home_eye);
                    // incomeChart stays null until drawCharts runs. Before then only the mode and
                    // the icon change.
                    if (this.owner.incomeChart != null) {
                        this.owner.incomeChart.setShowLabel(true);
                    }
                } else {
                    this.owner.incomeLabelMode = 1;
                    this.button.setImageResource(R.drawable.store_new2);
                    if (this.owner.incomeChart != null) {
                        this.owner.incomeChart.setShowLabel(false);
                    }
                }

                // The board and the root view are both invalidated, which redraws the chart and
                // the button row.
                this.owner.board.postInvalidate();
                this.owner.rootView.postInvalidate();

            } else {
                eaten = false;
            }
        }
        return eaten;
    }

    private final ImageButton button;

    IncomeLabelToggleListener(LineChartView owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }
}
