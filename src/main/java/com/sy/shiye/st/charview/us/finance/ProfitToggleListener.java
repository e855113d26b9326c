/*
 * Touch listener for the 净利润 legend button of IncomeProfitChartView. It returns true on
 * ACTION_DOWN so ACTION_UP arrives; on ACTION_UP it does nothing while barChart is null, otherwise
 * it flips profitState between 1 and 2 with the matching icon and the labels of bar series 1,
 * which the loader fills with net income, then invalidates the board and root view.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/** Profit toggle: on click, toggle visibility of the profit-bar labels and refresh */
final class ProfitToggleListener implements View.OnTouchListener {

    private final ImageButton button;
    final IncomeProfitChartView owner;

    ProfitToggleListener(IncomeProfitChartView owner, ImageButton selectView) {
        this.owner = owner;
        this.button = selectView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.barChart == null) {
                return true;
            }
            // profitState starts at 1 and series 1 labels start off, so the first tap shows them.
            if (owner.profitState == 1) {
                owner.profitState = 2;
                button.setImageResource(R.drawable.usa_toggle_checked);
                owner.barChart.setShowLabelByIndex(1, true);
            } else {
                owner.profitState = 1;
                button.setImageResource(R.drawable.usa_toggle_unchecked);
                owner.barChart.setShowLabelByIndex(1, false);
            }
            handled = true;
            owner.chartBoard.postInvalidate();
            owner.rootView.postInvalidate();
        }
        return handled;
    }
}
