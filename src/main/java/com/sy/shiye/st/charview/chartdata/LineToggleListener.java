/*
 * On each finger lift, flips a GdpPanel's line-label state. State 1 becomes 2, showing the
 * growth-rate line's labels with the duigou_p icon, and any other value becomes 1, hiding them
 * with the duigou icon. Only the chart board is redrawn afterwards.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class LineToggleListener implements View.OnTouchListener {
    final GdpPanel panel;
    private final ImageButton button;

    LineToggleListener(GdpPanel panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Consuming ACTION_DOWN is what allows ACTION_UP to reach the toggle below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (panel.lineToggleState == 1) {
                panel.lineToggleState = 2;
                button.setImageResource(R.drawable.duigou_p);
                panel.lineChart.setShowLabel(true);
            } else {
                panel.lineToggleState = 1;
                button.setImageResource(R.drawable.duigou);
                panel.lineChart.setShowLabel(false);
            }
            panel.chart.postInvalidate();
            return true;
        }
        return false;
    }
}
