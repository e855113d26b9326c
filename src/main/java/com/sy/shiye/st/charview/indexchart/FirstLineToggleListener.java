/*
 * Toggles the value labels of the panel's first line on each tap. ACTION_DOWN returns true so the
 * view keeps getting the gesture, and other non-UP actions return false. ACTION_UP flips
 * firstToggleState between 2 (labels shown, refresh_off icon) and 1 (labels hidden, refresh_on
 * icon) and then requests a redraw.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class FirstLineToggleListener implements View.OnTouchListener {
    final ConfidenceIndexPanel panel;
    private final ImageButton button;

    FirstLineToggleListener(ConfidenceIndexPanel panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        if (this.panel.firstToggleState == 1) {
            this.panel.firstToggleState = 2;
            this.button.setImageResource(R.drawable.refresh_off);
            // firstChart stays null until loading finishes. The state is still flipped, and
            // ConfidenceLoadTask applies it when it creates the chart.
            if (this.panel.firstChart != null) {
                this.panel.firstChart.setShowLabel(true);
            }
        } else {
            this.panel.firstToggleState = 1;
            this.button.setImageResource(R.drawable.refresh_on);
            if (this.panel.firstChart != null) {
                this.panel.firstChart.setShowLabel(false);
            }
        }
        this.panel.board.postInvalidate();
        this.panel.rootView.postInvalidate();
        return true;
    }
}
