/*
 * Toggles the point labels of ProfitChartPanel.grossChart from its legend button. grossVisible is
 * 2 while labels are shown and 1 while hidden. Each release flips it, swaps the check icon to
 * match and asks the board and the root to redraw.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class GrossToggleListener implements View.OnTouchListener {
    // 毛利率
    private final ImageButton imageButton;
	final ProfitChartPanel profitchartpanel;

    GrossToggleListener(ProfitChartPanel panel, ImageButton imageButton) {
        profitchartpanel = panel;
        this.imageButton = imageButton;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consuming DOWN is what makes the view deliver the matching UP to this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (profitchartpanel.grossVisible == 1) {
                profitchartpanel.grossVisible = 2;
                this.imageButton.setImageResource(R.drawable.btn_check_on_holo_light_new);
                // grossChart stays null until ProfitDataTask has drawn, so an early tap flips only
                // the flag and the icon.
                if (profitchartpanel.grossChart != null) {
                    profitchartpanel.grossChart.setShowLabel(true);
                }
            } else {
                profitchartpanel.grossVisible = 1;
                this.imageButton.setImageResource(R.drawable.btn_check_off_holo_light_new);
                if (profitchartpanel.grossChart != null) {
                    profitchartpanel.grossChart.setShowLabel(false);
                }
            }
            profitchartpanel.chartBoard.postInvalidate();
            profitchartpanel.rootView.postInvalidate();
            return true;
        }
        return false;
    }
}
