/*
 * Toggles the value labels of BarChartView's top chart. On ACTION_UP, topState flips between 2
 * (checked icon, labels shown) and 1 (unchecked, hidden), then the top board redraws.
 */
package com.sy.shiye.st.charview.chart2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class TopBarToggleListener implements View.OnTouchListener {

    private final ImageButton button;
    final BarChartView owner;

    TopBarToggleListener(BarChartView owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // DOWN is consumed so the button receives the rest of the gesture, while other actions
        // return false. Until loading ends the chart is null, so a tap changes only the state and
        // the icon.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (owner.topState == 1) {
                    owner.topState = 2;
                    button.setImageResource(R.drawable.duigou_p);
                    if (owner.topBarChart != null) {
                        owner.topBarChart.setShowValueLabel(true);
                    }
                } else {
                    owner.topState = 1;
                    button.setImageResource(R.drawable.duigou);
                    if (owner.topBarChart != null) {
                        owner.topBarChart.setShowValueLabel(false);
                    }
                }
                owner.topBoard.postInvalidate();
                return true;
            }
            return false;
        }
        return true;
    }
}
