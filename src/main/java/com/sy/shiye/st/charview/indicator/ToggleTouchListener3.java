/*
 * Each time the button is released, toggles whether the bar chart shows value labels. It flips
 * BalanceSheetChartView.liabilityPrecision between 1 and 2 and swaps the button image to match.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class ToggleTouchListener3 implements View.OnTouchListener {

    final BalanceSheetChartView owner;

    private final ImageButton button;

    ToggleTouchListener3(final BalanceSheetChartView owner,
            final ImageButton button) {
        super();
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // Consuming the down event is what makes Android deliver the matching up event to this
        // listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.barChart == null)
                return true;
            // Any value other than 1 switches to 1 with labels hidden.
            if (owner.liabilityPrecision == 1) {
                owner.liabilityPrecision = 2;
                this.button.setImageResource(R.drawable.duigou_p);
                owner.barChart.setShowValues(1, 2, true);
            } else {
                owner.liabilityPrecision = 1;
                this.button.setImageResource(R.drawable.duigou);
                owner.barChart.setShowValues(1, 2, false);
            }
            // postInvalidate schedules the redraw and may be called from any thread.
            owner.chartBoard.postInvalidate();
            return true;
        }
        return false;
    }
}
