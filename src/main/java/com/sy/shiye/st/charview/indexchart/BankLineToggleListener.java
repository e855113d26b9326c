/*
 * Toggles the value labels of the bank panel's line chart from the second legend switch.
 * ACTION_DOWN is consumed so that the gesture's ACTION_UP also arrives. On ACTION_UP it flips
 * lineState between 1 (hidden, unchecked image) and 2 (shown, checked image) and redraws the
 * board. Other actions return false.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BankLineToggleListener implements OnTouchListener {
    private final ImageButton button;
    final BankChartPanel panel;

    BankLineToggleListener(BankChartPanel panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            // lineState starts at 1 and the line chart never has setShowLabel called when it is
            // built, so the first tap turns labels on. Only the last point has a non-empty label.
            if (this.panel.lineState == 1) {
                this.panel.lineState = 2;
                this.button.setImageResource(R.drawable.toogle_switch_check);
                this.panel.lineChart.setShowLabel(true);
            } else {
                this.panel.lineState = 1;
                this.button.setImageResource(R.drawable.toogle_switch_uncheck);
                this.panel.lineChart.setShowLabel(false);
            }

            // Redraws the board so that the changed label flag takes effect.
            this.panel.chartBoard.postInvalidate();
            return true;
        }
    }
}
