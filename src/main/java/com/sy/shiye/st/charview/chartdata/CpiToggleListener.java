/*
 * On each finger lift, toggles a CpiPanel's first-line label state. State 1 becomes 2, with the
 * duigou_p icon and labels shown, and any other value becomes 1, with the duigou icon and labels
 * hidden. Because CpiPanel.showChart reads cpiToggleState when it builds cpiChart, a tap made
 * before the data arrives still takes effect once the chart appears.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class CpiToggleListener implements View.OnTouchListener {
    final CpiPanel panel;
    private final ImageButton button;

    CpiToggleListener(CpiPanel panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Consuming ACTION_DOWN is what lets ACTION_UP arrive here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (panel.cpiToggleState == 1) {
                panel.cpiToggleState = 2;
                button.setImageResource(R.drawable.duigou_p);
                if (panel.cpiChart != null) {
                    panel.cpiChart.setShowLabel(true);
                }
            } else {
                panel.cpiToggleState = 1;
                button.setImageResource(R.drawable.duigou);
                if (panel.cpiChart != null) {
                    panel.cpiChart.setShowLabel(false);
                }
            }
            panel.chart.postInvalidate();
            panel.view.postInvalidate();
            return true;
        }
        return false;
    }
}
