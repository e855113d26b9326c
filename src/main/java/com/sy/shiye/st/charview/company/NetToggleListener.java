/*
 * Runs the same toggle as for gross margin, but for ProfitChartPanel.netChart and netVisible.
 * netVisible starts at 1 (off) to match the unchecked icon set in initViews. Each release flips it
 * between 1 and 2, updates the icon and the label visibility, and requests a redraw.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class NetToggleListener implements View.OnTouchListener {
    // 净利率
    private final ImageButton imageButton;
	final ProfitChartPanel profitchartpanel;

    NetToggleListener(ProfitChartPanel panel, ImageButton imageButton) {
        profitchartpanel = panel;
        this.imageButton = imageButton;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (profitchartpanel.netVisible == 1) {
                profitchartpanel.netVisible = 2;
                this.imageButton.setImageResource(R.drawable.btn_check_on_holo_light_new);

                // netChart is null until ProfitDataTask has drawn, so an early tap changes only
                // the flag and the icon.
                if (profitchartpanel.netChart != null) {
                    profitchartpanel.netChart.setShowLabel(true);
                }
            } else {
                profitchartpanel.netVisible = 1;
                this.imageButton.setImageResource(R.drawable.btn_check_off_holo_light_new);
                if (profitchartpanel.netChart != null) {
                    profitchartpanel.netChart.setShowLabel(false);
                }
            }

            profitchartpanel.chartBoard.postInvalidate();
            profitchartpanel.rootView.postInvalidate();
            return true;
        }
        // Other actions, such as MOVE or CANCEL, are not consumed.
        return false;
    }
}
