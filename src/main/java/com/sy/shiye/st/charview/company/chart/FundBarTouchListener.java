/*
 * Toggles the value labels of bar series 0 in OperationFundChart each time a touch on its legend
 * button lifts, and swaps the button image to match. State 1 means labels hidden and state 2 means
 * shown.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class FundBarTouchListener implements View.OnTouchListener {
    final OperationFundChart owner;
    private final ImageButton button;

    FundBarTouchListener(OperationFundChart owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    public final boolean onTouch(final View v, final MotionEvent event) {
        boolean b = true;
        // ACTION_DOWN returns true so that the UP of the same gesture is delivered here. Moves,
        // cancels and any other action return false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (this.owner.barToggleState == 1) {
                    this.owner.barToggleState = 2;
                    this.button.setImageResource(R.drawable.duigou_p);
                    this.owner.barChart.setShowLabelByIndex(0, true);
                }
                else {
                    this.owner.barToggleState = 1;
                    this.button.setImageResource(R.drawable.duigou);
                    this.owner.barChart.setShowLabelByIndex(0, false);
                }
                // Both the board and the root view are invalidated so the label change is redrawn.
                this.owner.board.postInvalidate();
                this.owner.view.postInvalidate();
            }
            else {
                b = false;
            }
        }
        return b;
    }
}
