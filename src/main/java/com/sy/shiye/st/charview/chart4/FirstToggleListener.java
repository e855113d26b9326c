/*
 * Touch listener for the first period's button. Each release flips the value labels on the first
 * chart, swaps the button image between the two toggle states and redraws the first board.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;

final class FirstToggleListener implements View.OnTouchListener {
    final BalanceSheetPanel owner;

    FirstToggleListener(BalanceSheetPanel aCtrl) {
        owner = aCtrl;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consuming ACTION_DOWN is what makes Android deliver the matching ACTION_UP to this
        // listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            return true;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Until the loader has built the chart, the tap is swallowed with no effect.
            if (owner.firstChart == null)
                return true;
            if (owner.firstToggleState == 1) {
                owner.firstToggleState = 2;
                owner.firstButton.setImageResource(R.drawable.blackkg);
                owner.firstChart.setShowValueLabel(true);
            } else {
                owner.firstToggleState = 1;
                owner.firstButton.setImageResource(R.drawable.blackgk);
                owner.firstChart.setShowValueLabel(false);
            }
            owner.firstBoard.postInvalidate();
            return true;
        }

        return false;
    }
}
