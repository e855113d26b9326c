/*
 * Turns the yield chart's point labels on and off from its switch image. Consuming ACTION_DOWN
 * makes the view receive the later ACTION_UP, where labelState flips, the switch image follows it,
 * and both board and root view are asked to redraw.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class IncomeLabelToggleListener implements View.OnTouchListener {
    private final ImageButton button;
    final FundIncomePanel owner;

    IncomeLabelToggleListener(final FundIncomePanel fundIncomePanel, final ImageButton button) {
        this.owner = fundIncomePanel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // State 1 means labels are hidden, so they come back on; any other value, such as the
            // initial 2, turns them off. Before the chart exists, only the state and image change.
            // Other actions, such as moves, return false.
            if (this.owner.labelState == 1) {
                this.owner.labelState = 2;
                this.button.setImageResource(R.drawable.chart_silder_switch_open);
                if (this.owner.chart != null) {
                    this.owner.chart.setShowLabel(true);
                }
            } else {
                this.owner.labelState = 1;
                this.button.setImageResource(R.drawable.chart_silder_switch_close);
                if (this.owner.chart != null) {
                	this.owner.chart.setShowLabel(false);
                }
            }
            this.owner.board.postInvalidate();
            this.owner.rootView.postInvalidate();
            return true;
        }
        return false;
    }
}
