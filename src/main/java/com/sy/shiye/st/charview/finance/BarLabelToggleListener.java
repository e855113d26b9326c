/*
 * Toggles the bar chart's value labels on the owning LoanRiskChart when its legend button is
 * released. It keeps owner.barState, the button image and the chart's label at index 0 in step,
 * then redraws the board.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarLabelToggleListener implements View.OnTouchListener {
    private final ImageButton imageButton;
    final LoanRiskChart owner;

    BarLabelToggleListener(final LoanRiskChart loanRiskChart,
                           final ImageButton imageButton) {
        this.owner = loanRiskChart;
        this.imageButton = imageButton;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        boolean flag = true;
        // ACTION_DOWN returns true so the button keeps getting the rest of the gesture. Only
        // ACTION_UP toggles, and any other action returns false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {

                // barState 1 means labels hidden and 2 means shown. It starts at 2 to match the
                // bar labels that LoanDataTask turns on.
                if (owner.barState == 1) {
                    owner.barState = 2;
                    imageButton.setImageResource(R.drawable.labelbutton_on);

                    owner.barChart.setShowLabelByIndex(0, true);

                } else {

                    owner.barState = 1;
                    imageButton.setImageResource(R.drawable.labelbutton_off);
                    // 隐藏label
                    owner.barChart.setShowLabelByIndex(0, false);
                }
                owner.board.postInvalidate();

            } else {
                flag = false;
            }
        }
        return flag;
    }
}
