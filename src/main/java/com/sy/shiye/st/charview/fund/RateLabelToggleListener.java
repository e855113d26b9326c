/*
 * Shows or hides the FundChartView line labels when its switch is tapped. ACTION_DOWN is consumed
 * so that ACTION_UP reaches this listener. There the owner's decimals value flips between 1 and 2,
 * the switch image is swapped, and board and view are redrawn.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class RateLabelToggleListener implements View.OnTouchListener {
    private final ImageButton button;
    final FundChartView owner;

    RateLabelToggleListener(final FundChartView fundChartView, final ImageButton button) {
        this.owner = fundChartView;
        this.button = button;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // decimals 1 means labels were hidden, so they come back; any other value, such as 2,
            // hides them. A null chart leaves only the state and image changed, and moves or
            // cancels return false.
            if (this.owner.decimals == 1) {
                this.owner.decimals = 2;
                this.button.setImageResource(R.drawable.chart_silder_switch_open);
                if (this.owner.chart != null) {
                    this.owner.chart.setShowLabel(true);
                }
            } else {
                this.owner.decimals = 1;
                this.button.setImageResource(R.drawable.chart_silder_switch_close);
                if (this.owner.chart != null) {
                    this.owner.chart.setShowLabel(false);
                }
            }
            this.owner.board.postInvalidate();
            this.owner.view.postInvalidate();
            return true;
        }
        return false;
    }
}
