/*
 * A touch listener for ExpenseRatioPanel's finance legend button. Each completed tap flips
 * financeLabelState between 1 and 2, swaps the button image to match, and turns the finance
 * chart's value labels off or on.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class FinanceRatioToggleListener implements View.OnTouchListener {
    final ExpenseRatioPanel owner;
    private final ImageButton button;

    FinanceRatioToggleListener(ExpenseRatioPanel expenseRatioPanel, ImageButton imageButton) {
        owner = expenseRatioPanel;
        button = imageButton;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN is consumed without change, so the gesture's ACTION_UP still
        // arrives. Other actions return false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // State 1 means labels are hidden, so a tap from 1 shows them. financeChart is
            // dereferenced here, so it must already have been created by drawCharts.
            if (owner.financeLabelState == 1) {
                owner.financeLabelState = 2;
                button.setImageResource(R.drawable.social_button_2);
                owner.financeChart.setShowLabel(true);
            } else {
                owner.financeLabelState = 1;
                button.setImageResource(R.drawable.social_button_1);
                owner.financeChart.setShowLabel(false);
            }
            // Both the board and the root view are repainted, so the chart labels and the button
            // image update together.
            owner.board.postInvalidate();
            owner.rootView.postInvalidate();
        }
        return true;
    }
}
