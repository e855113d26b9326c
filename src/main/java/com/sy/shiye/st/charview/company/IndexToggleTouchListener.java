/*
 * Toggles the value labels of the panel's index line each time its legend button is released. It
 * swaps the button icon to match and asks the board and root view to redraw.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class IndexToggleTouchListener implements View.OnTouchListener {
    final ValuationChartPanel panel;
    private final ImageButton toggleButton;

    IndexToggleTouchListener(ValuationChartPanel valuationChartPanel, ImageButton toggleBtn) {
        this.panel = valuationChartPanel;
        this.toggleButton = toggleBtn;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true for ACTION_DOWN consumes the press, so the matching ACTION_UP also
        // reaches this listener. Moves, cancels and other actions return false.
        boolean handled = true;
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // State 1 means labels hidden and 2 means shown. The null check covers a release
                // before drawCharts has created the index line.
                if (this.panel.indexLabelState == 1) {
                    this.panel.indexLabelState = 2;
                    this.toggleButton.setImageResource(R.drawable.chartview_legend_right_bg2);
                    if (this.panel.indexLineChart != null) {
                        this.panel.indexLineChart.setShowLabel(true);
                    }
                } else {
                    this.panel.indexLabelState = 1;
                    this.toggleButton.setImageResource(R.drawable.chartview_legend_right_bg1);
                    if (this.panel.indexLineChart != null) {
                        this.panel.indexLineChart.setShowLabel(false);
                    }
                }
                this.panel.board.postInvalidate();
                this.panel.rootView.postInvalidate();
            } else {
                handled = false;
            }
        }
        return handled;
    }
}
