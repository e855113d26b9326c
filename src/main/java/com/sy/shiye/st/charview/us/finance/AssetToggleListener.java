/*
 * Shows or hides the value labels of bar series 2 on a TurnoverChartView when the legend switch is
 * released. It flips owner.assetVisible between 1 (labels hidden) and 2 (labels shown), swaps the
 * switch image to match and asks the chart board to redraw.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * 资产周转率开关控制
 */
final class AssetToggleListener implements View.OnTouchListener {

    private final ImageButton button;

    final TurnoverChartView owner;

    AssetToggleListener(TurnoverChartView chartView, ImageButton imageButton) {
        owner = chartView;
        button = imageButton;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true on ACTION_DOWN keeps the gesture coming to this button, so the toggle
        // runs only on ACTION_UP. Any other action returns false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (owner.assetVisible == 1) {
                    owner.assetVisible = 2;
                    button.setImageResource(R.drawable.bt_background);
                    owner.barChart.setShowLabelByIndex(2, true);
                } else {
                    owner.assetVisible = 1;
                    button.setImageResource(R.drawable.legend_switch_background);
                    owner.barChart.setShowLabelByIndex(2, false);
                }
                owner.chart.postInvalidate();
            } else {
                return false;
            }
        }
        return true;
    }
}
