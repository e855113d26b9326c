/*
 * Touch listener for a DebtPanel legend button. It returns true on ACTION_DOWN so the ACTION_UP is
 * delivered, flips owner.firstLabelState between 1 (unchecked icon, labels hidden) and 2 (checked
 * icon, labels shown), then asks the owner's board to redraw.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/** Chart legend toggle — shows/hides the data labels of the first bar series on tap */
final class ChartLegendToggleListener implements View.OnTouchListener {

    private final ImageButton button;

    final DebtPanel owner;

    ChartLegendToggleListener(DebtPanel own, ImageButton img) {
        this.owner = own;
        this.button = img;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Any state other than 1 counts as shown, so a tap from such a value hides the labels
            // and sets state 1.
            if (owner.firstLabelState == 1) {
                owner.firstLabelState = 2;
                button.setImageResource(R.drawable.usa_toggle_checked);
                owner.barChart.setShowLabelByIndex(0, true);
            } else {
                owner.firstLabelState = 1;
                button.setImageResource(R.drawable.usa_toggle_unchecked);
                owner.barChart.setShowLabelByIndex(0, false);
            }
            handled = true;
            owner.board.postInvalidate();
        }
        return handled;
    }
}
