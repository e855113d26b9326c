/*
 * On finger lift, flips TurnoverPanel's l1 between 2 (box checked, label 0 of barChart shown) and
 * 1 (box cleared, label hidden), then redraws the board. ACTION_DOWN is claimed so that the lift
 * event arrives.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ToggleBarListener implements View.OnTouchListener {
    ToggleBarListener(TurnoverPanel turnoverPanel, ImageButton imagebutton) {
        super();
        barOn = imagebutton;
        owner = turnoverPanel;
    }
    private final TurnoverPanel owner;
    private final ImageButton barOn;
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Before barChart exists, taps are consumed without any change, so l1 and the checkbox
            // image stay in step until a chart is there to toggle.
            if (owner.barChart == null) {
                return true;
            }
           
            if (owner.l1 == 1) {
                owner.l1 = 2;
                barOn.setImageResource(R.drawable.dy_checbok_selected);
                owner.barChart.setShowLabelByIndex(0, true);

            } else {
                owner.l1 = 1;
                barOn.setImageResource(R.drawable.dy_checbok_selectednull);
                owner.barChart.setShowLabelByIndex(0, false);
            }

            owner.board.postInvalidate();
            return true;
        }
        return false;
    }
}
