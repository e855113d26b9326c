/*
 * Handles touches on the legend checkbox of a DualRatioChartView. Each completed tap flips
 * owner.defaultMode between 1 and 2, swaps the checkbox image, and shows or hides the labels of
 * secondaryChart. It then redraws the board and the root view.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ShowLabelToggleListener implements View.OnTouchListener {
    final DualRatioChartView owner;
    private final ImageButton button;

    ShowLabelToggleListener(final DualRatioChartView owner, final ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN must be consumed so that the ACTION_UP reaches this listener and can perform
        // the toggle.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // Mode 1 means labels are hidden and mode 2 means labels are shown, matching the
            // unchecked and checked images.
            if (owner.defaultMode == 1) {
                owner.defaultMode = 2;
                button.setImageResource(R.drawable.checkbox2on);
                owner.secondaryChart.setShowLabel(true);

            } else {
                owner.defaultMode = 1;
                button.setImageResource(R.drawable.checkbox2);
                owner.secondaryChart.setShowLabel(false);

            }

            // Both the board and the whole root view are invalidated so the label change appears.
            owner.board.postInvalidate();
            owner.rootView.postInvalidate();
            return true;
        }
        return false;
    }
}
