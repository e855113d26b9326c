/*
 * Toggles the pay line's value labels in a LineChartView when its legend button is tapped. It
 * flips payLabelMode between 2 (eye icon, labels shown) and 1 (store_new2 icon, labels hidden).
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class PayLabelToggleListener implements View.OnTouchListener {
    final LineChartView owner;

    /**
     * The flip runs on ACTION_UP; actions other than DOWN and UP return false. drawCharts reads
     * payLabelMode when it builds payChart, so a tap made before the data arrives still takes
     * effect.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 如果发生了MotionEvent.ACTION_DOWN事件，直接返回true
        boolean eaten = true;
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            boolean eaten1 = (event.getAction() == MotionEvent.ACTION_UP);
            if (eaten1) {
                if (this.owner.payLabelMode == 1) {
                    this.owner.payLabelMode = 2;
                    this.button.setImageResource(R.drawable.main_home_eye);
                    // payChart stays null until drawCharts runs. Before then only the mode and the
                    // icon change.
                    if (this.owner.payChart != null) {
                        this.owner.payChart.setShowLabel(true);
                    }
                } else {
                    this.owner.payLabelMode = 1;
                    this.button.setImageResource(R.drawable.store_new2);
                    if (this.owner.payChart != null) {
                        this.owner.payChart.setShowLabel(false);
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

    PayLabelToggleListener(LineChartView owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }
}
