/*
 * Toggles the value labels of the MacroWarningPanel line on each tap. ACTION_DOWN returns true so
 * the view keeps getting the gesture, and other non-UP actions return false. ACTION_UP flips
 * toggleState between 2 (labels shown, refresh_off icon) and 1 (labels hidden, refresh_on icon)
 * and requests a redraw.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class MacroToggleTouchListener implements View.OnTouchListener {
    private final ImageButton button;
    final MacroWarningPanel panel;

    MacroToggleTouchListener(MacroWarningPanel panel, ImageButton button) {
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
        if (this.panel.toggleState == 1) {
            this.panel.toggleState = 2;
            this.button.setImageResource(R.drawable.refresh_off);
            // chart stays null until MacroLoadTask finishes. The state is still flipped and is
            // applied when the chart is built.
            if (this.panel.chart != null) {
                this.panel.chart.setShowLabel(true);
            }
        } else {
            this.panel.toggleState = 1;
            this.button.setImageResource(R.drawable.refresh_on);
            if (this.panel.chart != null) {
                this.panel.chart.setShowLabel(false);
            }
        }
        this.panel.board.postInvalidate();
        this.panel.rootView.postInvalidate();
        return true;
    }
}
