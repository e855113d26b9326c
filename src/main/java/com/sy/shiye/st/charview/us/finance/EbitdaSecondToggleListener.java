/*
 * Toggles the value labels of the panel's second line (marginLine) on each tap. The press is
 * consumed so the release arrives here. The release flips secondToggle between 1 (hidden) and 2
 * (shown), swaps the image and redraws the board; other actions return false.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

// touch listener for second line label toggle
final class EbitdaSecondToggleListener implements View.OnTouchListener {
    final EbitdaChartPanel owner;
    private final ImageButton button;

    EbitdaSecondToggleListener(EbitdaChartPanel owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // secondToggle starts at 1, so the first tap after construction shows the labels.
            if (owner.secondToggle == 1) {
                owner.secondToggle = 2;
                button.setImageResource(R.drawable.finance_selected);
                owner.marginLine.setShowLabel(true);
            } else {
                owner.secondToggle = 1;
                button.setImageResource(R.drawable.finance_selected_not);
                owner.marginLine.setShowLabel(false);
            }
            owner.board.postInvalidate();
        } else {
            return false;
        }
        return true;
    }
}
