/*
 * Flips IncomeChartPanel.profitState between 1 and 2 on each release of the profit legend button,
 * swapping the legend icon and hiding or showing the profit line's value labels to match.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ProfitLabelToggleListener implements View.OnTouchListener {
    /* synthetic field */
    final IncomeChartPanel panel;
    private final ImageButton toggleButton;

    ProfitLabelToggleListener(final IncomeChartPanel v,
            final ImageButton profitLabel) {
        this.panel = v;
        this.toggleButton = profitLabel;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // ACTION_DOWN is consumed so the release reaches this listener; other actions fall through
        // as unhandled.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            return true;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // State 1 becomes 2 and shows labels; any other value becomes 1 and hides them.
            if (this.panel.profitState == 1) {
                this.panel.profitState = 2;
                this.toggleButton.setImageResource(R.drawable.line_detail_legend_selected);
                this.panel.profitChart.setShowLabel(true);
            } else {
                this.panel.profitState = 1;
                this.toggleButton.setImageResource(R.drawable.line_detail_legend_unselected);
                this.panel.profitChart.setShowLabel(false);
            }

            // Redraws board and root so the change shows.
            this.panel.board.postInvalidate();
            this.panel.rootView.postInvalidate();// 刷新页面

            return true;
        }
        return false;
    }

}
