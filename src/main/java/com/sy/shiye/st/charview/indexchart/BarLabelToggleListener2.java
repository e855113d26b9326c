/*
 * Toggles the value labels of a BarChartView's bar series when its legend button is tapped. It
 * flips the owner's barLabelMode between 2 (eye icon, labels shown) and 1 (store_new2 icon, labels
 * hidden).
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarLabelToggleListener2 implements View.OnTouchListener {
    final BarChartView owner;

    /**
     * The flip happens on ACTION_UP, followed by a board redraw. Actions other than DOWN and UP,
     * such as MOVE or CANCEL, return false.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 如果发生了MotionEvent.ACTION_DOWN事件，直接返回true
        boolean eaten = true;
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            boolean eaten1 = (event.getAction() == MotionEvent.ACTION_UP);
            if (eaten1) {
                if (this.owner.barLabelMode == 1) {
                    this.owner.barLabelMode = 2;
                    button.setImageResource(R.drawable.main_home_eye);
                    // Only the first bar dataset's labels are switched, matching the index
                    // drawCharts enables.
                    owner.barChart.setShowLabelByIndex(0, true);
                } else {
                    owner.barLabelMode = 1;
                    button.setImageResource(R.drawable.store_new2);
                    owner.barChart.setShowLabelByIndex(0, false);
                }

                owner.board.postInvalidate();
            } else {
                eaten = false;

            }
        }


        return eaten;
    }

    private final ImageButton button;

    BarLabelToggleListener2(BarChartView owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }
}
