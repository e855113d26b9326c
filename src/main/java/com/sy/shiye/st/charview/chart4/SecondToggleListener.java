/*
 * Touch listener for the second period's button. On each release it switches the second chart's
 * value labels between shown and hidden, updates the button image and redraws the second board.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;

final class SecondToggleListener implements View.OnTouchListener {
    final BalanceSheetPanel owner;

    SecondToggleListener(BalanceSheetPanel aCtrl) {
        owner = aCtrl;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true for ACTION_DOWN is needed for Android to send the later ACTION_UP here.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            return true;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap before the loader has created the second chart is consumed and ignored.
            if (owner.secondChart == null)
                return true;
            if (owner.secondToggleState == 1) {
                owner.secondToggleState = 2;
                owner.secondButton.setImageResource(R.drawable.blackkg);
                owner.secondChart.setShowValueLabel(true);
            } else {
                owner.secondToggleState = 1;
                owner.secondButton.setImageResource(R.drawable.blackgk);
                owner.secondChart.setShowValueLabel(false);
            }
            owner.secondBoard.postInvalidate();
            return true;
        }

        return false;
    }
}
