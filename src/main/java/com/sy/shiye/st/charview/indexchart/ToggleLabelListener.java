/*
 * Shows or hides the M2 bar labels when the first switch is tapped. ACTION_DOWN is consumed so
 * that ACTION_UP arrives. There barLabelState flips between 1 and 2, the switch image follows it,
 * and the board redraws.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ToggleLabelListener implements View.OnTouchListener {
    private final ImageButton button;
    final MoneySupplyView2 owner;

    ToggleLabelListener(final MoneySupplyView2 moneySupplyView2, final ImageButton button) {
        this.owner = moneySupplyView2;
        this.button = button;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // State 1 means labels are hidden, so they are turned back on; any other value, such
            // as the initial 2, turns them off. Index 0 is the same bar data that showCharts
            // labels at start, and actions other than down and up return false.
            if (this.owner.barLabelState == 1) {
                this.owner.barLabelState = 2;
                this.button.setImageResource(R.drawable.chart_silder_switch_open);
                this.owner.barChart.setShowLabelByIndex(0, true);
            } else {
                this.owner.barLabelState = 1;
                this.button.setImageResource(R.drawable.chart_silder_switch_close);
                this.owner.barChart.setShowLabelByIndex(0, false);
            }
            this.owner.board.postInvalidate();
            return true;
        }
        return false;
    }
}
