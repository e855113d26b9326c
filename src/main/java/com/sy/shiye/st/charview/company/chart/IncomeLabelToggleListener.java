/*
 * Flips IncomeChartPanel.incomeState between 1 (labels hidden, unselected icon) and 2 (labels
 * shown, selected icon) each time the income legend button is released, and applies the choice to
 * the income line.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class IncomeLabelToggleListener implements View.OnTouchListener {
    /* synthetic field */
    final IncomeChartPanel panel;
    private final ImageButton toggleButton;

    IncomeLabelToggleListener(final IncomeChartPanel v,
            final ImageButton incomeLabel) {
        this.panel = v;
        this.toggleButton = incomeLabel;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // ACTION_DOWN is consumed so the matching ACTION_UP reaches this listener; other actions
        // are left unhandled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }

        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        if (this.panel.incomeState == 1) {
            this.panel.incomeState = 2;
            this.toggleButton.setImageResource(R.drawable.line_detail_legend_selected);
            this.panel.incomeChart.setShowLabel(true);
        } else {
            this.panel.incomeState = 1;
            this.toggleButton.setImageResource(R.drawable.line_detail_legend_unselected);
            this.panel.incomeChart.setShowLabel(false);
        }

        // Redraws the board and the panel root so the label change shows.
        this.panel.board.postInvalidate();
        this.panel.rootView.postInvalidate();
        return true;
    }
}
