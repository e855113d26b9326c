/*
 * Toggles the value labels of an EbitdaChartView's lineChart on each tap. The press is consumed so
 * the release arrives here. The release flips lineState between 1 (hidden) and 2 (shown), swaps
 * the button image and invalidates both the board and the root view.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

// touch listener for line-label toggle button
final class HostLabelToggleListener implements View.OnTouchListener {
    final EbitdaChartView owner;
    private final ImageButton button;

    HostLabelToggleListener(EbitdaChartView owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Any value other than 1 counts as shown and switches to hidden.
            if (owner.lineState == 1) {
                owner.lineState = 2;
                button.setImageResource(R.drawable.finance_selected);
                owner.lineChart.setShowLabel(true);
            } else {
                owner.lineState = 1;
                button.setImageResource(R.drawable.finance_selected_not);
                owner.lineChart.setShowLabel(false);
            }
            owner.board.postInvalidate();
            owner.rootView.postInvalidate();
        } else {
            return false;
        }
        return true;
    }
}
