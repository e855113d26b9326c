/*
 * Touch listener for the net-profit legend button of GrowthRateChartView. It returns true on
 * ACTION_DOWN so ACTION_UP arrives; on ACTION_UP it does nothing until profitChart exists,
 * otherwise it flips profitState between 1 and 2 with the matching icon and profit-line labels,
 * then invalidates the board and root view.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class GrowthRateProfitToggleListener implements View.OnTouchListener {

    private final ImageButton button;

    final GrowthRateChartView owner;

    GrowthRateProfitToggleListener(GrowthRateChartView growthRateChartView, ImageButton selectView) {
        this.owner = growthRateChartView;
        this.button = selectView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.profitChart == null) {
                return true;
            }
            // profitState starts at 1 and the profit labels start off, so the first tap after
            // drawing shows them.
            if (owner.profitState == 1) {
                owner.profitState = 2;
                button.setImageResource(R.drawable.usa_toggle_checked);
                owner.profitChart.setShowLabel(true);
            } else {
                owner.profitState = 1;
                button.setImageResource(R.drawable.usa_toggle_unchecked);
                owner.profitChart.setShowLabel(false);
            }
            handled = true;
            owner.chartBoard.postInvalidate();
            owner.rootView.postInvalidate();
        }
        return handled;
    }
}
