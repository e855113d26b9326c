/*
 * Toggles the value labels of the bank panel's bar chart from a legend switch. ACTION_DOWN is
 * consumed so that the same gesture's ACTION_UP also reaches this listener. On ACTION_UP it flips
 * the panel's barState between 2 (labels shown, checked image) and 1 (labels hidden, unchecked
 * image), then asks the board to redraw. Every other action returns false.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BankBarToggleListener implements OnTouchListener {
    private final ImageButton button;
    final BankChartPanel panel;

    BankBarToggleListener(BankChartPanel panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            // barState starts at 2, which matches the checked image and the setShowLabelByIndex(0,
            // true) call made when the bar chart is built, so the first tap hides the labels.
            if (this.panel.barState == 1) {
                this.panel.barState = 2;
                this.button.setImageResource(R.drawable.toogle_switch_check);
                this.panel.barChart.setShowLabelByIndex(0, true);
            } else {
                this.panel.barState = 1;
                this.button.setImageResource(R.drawable.toogle_switch_uncheck);
                this.panel.barChart.setShowLabelByIndex(0, false);
            }

            // Changing the label flag does not redraw by itself, so the board is invalidated after
            // each flip.
            this.panel.chartBoard.postInvalidate();
            return true;
        }
    }
}
