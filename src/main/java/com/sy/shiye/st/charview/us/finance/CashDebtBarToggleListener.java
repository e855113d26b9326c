/*
 * Toggles the value labels of the first bar series of a CashDebtChartPanel on each tap. The press
 * is consumed so that the release reaches this listener, and the release flips barToggle, swaps
 * the button image and redraws the board.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

// touch listener for bar label toggle
final class CashDebtBarToggleListener implements View.OnTouchListener {
    final CashDebtChartPanel owner;
    private final ImageButton button;

    CashDebtBarToggleListener(CashDebtChartPanel owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // barToggle uses 2 for shown and 1 for hidden. Any value other than 1 counts as shown,
            // so the first tap after construction (barToggle 2) hides the labels. The listener
            // relies on owner.barChart having been built by showChart.
            if (owner.barToggle == 1) {
                owner.barToggle = 2;
                button.setImageResource(R.drawable.finance_selected);
                owner.barChart.setShowLabelByIndex(0, true);
            } else {
                owner.barToggle = 1;
                button.setImageResource(R.drawable.finance_selected_not);
                owner.barChart.setShowLabelByIndex(0, false);
            }
            owner.board.postInvalidate();
        } else {
            return false;
        }
        return true;
    }
}
