/*
 * On each finger lift, flips a GdpPanel's bar-label state between 1 and 2, switches the legend
 * icon between duigou and duigou_p, shows or hides the labels of bar index 0 to match, then
 * redraws the chart board.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class BarToggleListener implements View.OnTouchListener {
    final GdpPanel panel;
    private final ImageButton button;

    BarToggleListener(GdpPanel panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true for ACTION_DOWN is what lets the later ACTION_UP reach this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (panel.barToggleState == 1) {
                panel.barToggleState = 2;
                button.setImageResource(R.drawable.duigou_p);
                panel.barChart.setShowLabelByIndex(0, true);
            } else {
                panel.barToggleState = 1;
                button.setImageResource(R.drawable.duigou);
                panel.barChart.setShowLabelByIndex(0, false);
            }
            panel.chart.postInvalidate();
            return true;
        }
        return false;
    }
}
