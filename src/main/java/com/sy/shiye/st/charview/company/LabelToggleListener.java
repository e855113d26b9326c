/*
 * Toggles the fund flow bar value labels when the legend circle is tapped. It flips the owner's
 * labelMode between 2 (shown, maincircle2 icon) and 1 (hidden, maincircle1 icon), then redraws the
 * board and root view.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LabelToggleListener implements View.OnTouchListener {
    final FundFlowChartView owner;
    private final ImageButton button;

    LabelToggleListener(FundFlowChartView chartView, ImageButton button) {
        this.owner=chartView;
        this.button=button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN must be consumed, or the view would not receive the matching ACTION_UP where
        // the toggle happens. Moves, cancels and other actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.owner.labelMode == 1) {
                owner.labelMode = 2;
                button.setImageResource(R.drawable.maincircle2);
                owner.barChart.setShowLabelByIndex(0, true);
            } else {
                owner.labelMode = 1;
                button.setImageResource(R.drawable.maincircle1);
                owner.barChart.setShowLabelByIndex(0, false);
            }
            owner.board.postInvalidate();
            owner.rootView.postInvalidate();
            return true;
        }
        return false;
    }
}
