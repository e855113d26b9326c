/*
 * On each finger lift, toggles a CpiPanel's second-line label state. State 1 becomes 2, with the
 * duigou_p icon and labels shown, and any other value becomes 1, with the duigou icon and labels
 * hidden. Because CpiPanel.showChart reads ppiToggleState when it builds ppiChart, a tap made
 * before the data arrives still takes effect once the chart appears.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class PpiToggleListener implements View.OnTouchListener {
    final CpiPanel panel;
    private final ImageButton button;

    PpiToggleListener(CpiPanel panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Without consuming ACTION_DOWN, ACTION_UP would never reach this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (panel.ppiToggleState == 1) {
                panel.ppiToggleState = 2;
                button.setImageResource(R.drawable.duigou_p);
                if (panel.ppiChart != null) {
                    panel.ppiChart.setShowLabel(true);
                }
            } else {
                panel.ppiToggleState = 1;
                button.setImageResource(R.drawable.duigou);
                if (panel.ppiChart != null) {
                    panel.ppiChart.setShowLabel(false);
                }
            }
            panel.chart.postInvalidate();
            panel.view.postInvalidate();
            return true;
        }
        return false;
    }
}
