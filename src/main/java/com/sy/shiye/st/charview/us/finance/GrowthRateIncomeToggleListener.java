/*
 * Touch listener for the income legend button of GrowthRateChartView. It returns true on
 * ACTION_DOWN so ACTION_UP arrives; on ACTION_UP it consumes the tap with no change while
 * incomeChart is null, otherwise it flips incomeState between 1 and 2 along with the button icon
 * and the income line's labels, then invalidates both the board and the root view so the new state
 * is drawn.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/** Income growth-rate toggle: show/hide the income growth-rate line labels on tap */
final class GrowthRateIncomeToggleListener implements View.OnTouchListener {

    private final ImageButton button;
    final GrowthRateChartView owner;

    GrowthRateIncomeToggleListener(GrowthRateChartView owner, ImageButton selectView) {
        this.owner = owner;
        this.button = selectView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.incomeChart == null) {
                return true;
            }
            // incomeState starts at 2 and drawChart shows income labels, so the first tap after
            // drawing hides them.
            if (owner.incomeState == 1) {
                owner.incomeState = 2;
                button.setImageResource(R.drawable.usa_toggle_checked);
                owner.incomeChart.setShowLabel(true);
            } else {
                owner.incomeState = 1;
                button.setImageResource(R.drawable.usa_toggle_unchecked);
                owner.incomeChart.setShowLabel(false);
            }
            handled = true;
            owner.chartBoard.postInvalidate();
            owner.rootView.postInvalidate();
        }
        return handled;
    }
}
