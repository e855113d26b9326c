/*
 * Handles touches on the first legend checkbox of a ProfitChartPanel. Each completed tap flips
 * owner.barLabelState between 1 and 2, swaps the checkbox image to match, and shows or hides the
 * value labels of bar dataset 0. It then asks the board to redraw.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarLabelToggleListener2 implements View.OnTouchListener {
    final ProfitChartPanel owner;
    private final ImageButton button;

    BarLabelToggleListener2(final ProfitChartPanel owner, final ImageButton button) {
        this.owner = owner;
        this.button = button;
    }



    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN must be consumed so that this view keeps receiving the gesture, including
        // the ACTION_UP that performs the toggle.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // State 2 means labels are shown. The panel starts in state 2 with the checked image,
            // which matches setShowLabelByIndex(0, true) in ProfitRatioLoadTask.
            if (owner.barLabelState == 1) {
                owner.barLabelState = 2;
                button.setImageResource(R.drawable.checkbox2on);
                owner.barChart.setShowLabelByIndex(0, true);

            } else {
                owner.barLabelState = 1;
                button.setImageResource(R.drawable.checkbox2);
                owner.barChart.setShowLabelByIndex(0, false);

            }

            // postInvalidate queues a redraw so the new label setting appears on screen.
            owner.board.postInvalidate();

            return true;
        }
        return false;
    }
}
