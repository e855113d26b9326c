/*
 * Toggles the gross margin line's value labels and its legend icon when the legend button is
 * released, keeping MarginChartPanel.grossMarginState in step, with 1 meaning labels hidden and 2
 * meaning shown.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class GrossMarginToggleListener implements View.OnTouchListener {
    /* synthetic field */
    final MarginChartPanel panel;
    private final ImageButton toggleButton;

    GrossMarginToggleListener(final MarginChartPanel v,
            final ImageButton grossMarginLabel) {
        this.panel = v;
        this.toggleButton = grossMarginLabel;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Consuming ACTION_DOWN keeps the gesture routed here so the later ACTION_UP arrives;
        // moves and cancels fall through as unhandled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }

        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        if (this.panel.grossMarginState == 1) {
            this.panel.grossMarginState = 2;
            this.toggleButton.setImageResource(R.drawable.line_detail_legend_selected);
            
            // Before the chart has been built, only the state and icon change.
            if (this.panel.grossMarginChart != null) {
                this.panel.grossMarginChart.setShowLabel(true);
            }
        } else {
            this.panel.grossMarginState = 1;
            this.toggleButton.setImageResource(R.drawable.line_detail_legend_unselected);
            
            if (this.panel.grossMarginChart != null) {
                this.panel.grossMarginChart.setShowLabel(false);
            }
        }
        
        // Both the chart board and the panel root are redrawn to show the new label state.
        this.panel.board.postInvalidate();
        this.panel.rootView.postInvalidate();
        return true;
    }
}
