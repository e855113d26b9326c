/*
 * Toggles the net margin line's value labels and its legend icon on each tap, tracking the choice
 * in MarginChartPanel.netMarginState with 1 for hidden and 2 for shown.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class NetMarginToggleListener implements View.OnTouchListener {
    /* synthetic field */
    final MarginChartPanel panel;
    private final ImageButton toggleButton;

    NetMarginToggleListener(final MarginChartPanel v,
            final ImageButton netMarginLabel) {
        this.panel = v;
        this.toggleButton = netMarginLabel;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Consuming ACTION_DOWN keeps the gesture here so ACTION_UP is delivered; any other action
        // returns false with nothing changed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.panel.netMarginState == 1) {
                this.panel.netMarginState = 2;
                this.toggleButton.setImageResource(R.drawable.line_detail_legend_selected);
                // A null chart means the lines have not been built yet, so only state and icon
                // change.
                if (this.panel.netMarginChart != null) {
                    this.panel.netMarginChart.setShowLabel(true);
                }
            } else {
                this.panel.netMarginState = 1;
                this.toggleButton.setImageResource(R.drawable.line_detail_legend_unselected);
                if (this.panel.netMarginChart != null) {
                    this.panel.netMarginChart.setShowLabel(false);
                }
            }

            // Both board and root are redrawn for the new label state.
            this.panel.board.postInvalidate();
            this.panel.rootView.postInvalidate();// 刷新页面
            return true;
        }
        return false;
    }
}
