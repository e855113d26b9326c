/*
 * Toggles the growth line's value labels in a BarChartView when its legend button is tapped. It
 * flips lineLabelMode between 2 (eye icon, labels shown) and 1 (store_new2 icon, labels hidden).
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineLabelToggleListener implements View.OnTouchListener {
    final BarChartView owner;

    /**
     * The flip and the board redraw run on ACTION_UP. Actions other than DOWN and UP, such as MOVE
     * or CANCEL, return false.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 如果发生了MotionEvent.ACTION_DOWN事件，直接返回true
        boolean eaten = true;
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            boolean eaten1 = (event.getAction() == MotionEvent.ACTION_UP);
            if (eaten1) {
                if (this.owner.lineLabelMode == 1) {
                    this.owner.lineLabelMode = 2;

                    button.setImageResource(R.drawable.main_home_eye);
                    owner.lineChart.setShowLabel(true);
                } else {
                    owner.lineLabelMode = 1;
                    button.setImageResource(R.drawable.store_new2);
                    owner.lineChart.setShowLabel(false);
                }

                owner.board.postInvalidate();
            } else {
                eaten = false;
            }

        }

        return eaten;
    }

    private final ImageButton button;

    LineLabelToggleListener(BarChartView owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }
}
