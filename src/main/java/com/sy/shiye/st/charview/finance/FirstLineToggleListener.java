/*
 * Toggles the value labels of RatioChartView's first line. On ACTION_UP, firstLineState flips
 * between 2 (checked icon, labels shown) and 1 (unchecked, hidden), and both the board and the
 * root view redraw.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class FirstLineToggleListener implements View.OnTouchListener {

    private final ImageButton button;
    final RatioChartView owner;

    FirstLineToggleListener(RatioChartView owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // DOWN is consumed so the button receives the rest of the gesture. Until drawCharts has
        // run the chart is null, so a tap changes only the state and the icon.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (owner.firstLineState == 1) {
                    owner.firstLineState = 2;
                    button.setImageResource(R.drawable.duigou_p);
                    if (owner.firstLineChart != null) {
                        owner.firstLineChart.setShowLabel(true);
                    }
                } else {
                    owner.firstLineState = 1;
                    button.setImageResource(R.drawable.duigou);
                    if (owner.firstLineChart != null) {
                        owner.firstLineChart.setShowLabel(false);
                    }
                }
                owner.chartBoard.postInvalidate();
                owner.rootView.postInvalidate();
                return true;
            }
            return false;
        }
        return true;
    }
}
