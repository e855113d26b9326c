/*
 * Touch listener on the second legend check button that toggles the secondary line's value labels.
 * ACTION_UP flips secondaryState between 1 and 2 and swaps the icon to match. The board and root
 * view are then redrawn. ACTION_DOWN is claimed and other actions return false.
 */
package com.sy.shiye.st.charview.chart2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class SecondaryToggleListener
implements View.OnTouchListener {
    final ConceptChartPanel panel;
    private final ImageButton toggleButton;

    SecondaryToggleListener(ConceptChartPanel chartPanel, ImageButton imageButton) {
        this.panel = chartPanel;
        this.toggleButton = imageButton;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = true;
        // Claiming ACTION_DOWN is what lets Android deliver the later ACTION_UP of the same
        // gesture to this listener.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) return handled;
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            handled = false;
            return handled;
        }
        if (this.panel.secondaryState == 1) {
            this.panel.secondaryState = 2;
            this.toggleButton.setImageResource(R.drawable.duigou_p);
            // secondaryLine stays null until the loader has run, so before then only the state and
            // the icon change.
            if (this.panel.secondaryLine != null) {
                this.panel.secondaryLine.setShowLabel(true);
            }
        } else {
            this.panel.secondaryState = 1;
            this.toggleButton.setImageResource(R.drawable.duigou);
            if (this.panel.secondaryLine != null) {
                this.panel.secondaryLine.setShowLabel(false);
            }
        }
        // The board and the root view are both invalidated, so the labels and the icon redraw
        // together.
        this.panel.chartBoard.postInvalidate();
        this.panel.rootView.postInvalidate();
        return handled;
    }
}
