/*
 * Toggles the value labels of bar series 0, inventory days, in TurnoverChart each time a touch on
 * its legend button lifts, swapping the button image. State 1 means hidden and state 2 means
 * shown.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class InventoryToggleListener implements View.OnTouchListener {
    final TurnoverChart owner;
    private final ImageButton button;

    InventoryToggleListener(TurnoverChart owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    public final boolean onTouch(final View v, final MotionEvent event) {
        boolean b = true;
        // DOWN is consumed so the UP arrives here. Other actions return false and leave the state
        // unchanged.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (this.owner.inventoryToggle == 1) {
                    this.owner.inventoryToggle = 2;
                    this.button.setImageResource(R.drawable.duigou_p);
                    this.owner.barChart.setShowLabelByIndex(0, true);
                }
                else {
                    this.owner.inventoryToggle = 1;
                    this.button.setImageResource(R.drawable.duigou);
                    this.owner.barChart.setShowLabelByIndex(0, false);
                }
                // Only the board is invalidated here, unlike the fund chart listeners.
                this.owner.board.postInvalidate();
            }
            else {
                b = false;
            }
        }
        return b;
    }
}
