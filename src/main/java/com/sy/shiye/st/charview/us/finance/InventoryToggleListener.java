/*
 * Shows or hides the value labels of bar series 0 (inventory turnover) on a TurnoverChartView when
 * its legend switch is released. inventoryVisible flips between 2 (shown) and 1 (hidden) and
 * starts at 2, so the first release hides the labels that drawChart turned on.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * 存货周转率开关控制
 */
final class InventoryToggleListener implements View.OnTouchListener {

    private final ImageButton button;

    final TurnoverChartView owner;

    InventoryToggleListener(TurnoverChartView chartView, ImageButton imageButton) {
        owner = chartView;
        button = imageButton;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN is claimed so the matching ACTION_UP arrives here; only ACTION_UP toggles,
        // and other actions return false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (owner.inventoryVisible == 1) {
                    owner.inventoryVisible = 2;
                    button.setImageResource(R.drawable.bt_background);
                    owner.barChart.setShowLabelByIndex(0, true);
                } else {
                    owner.inventoryVisible = 1;
                    button.setImageResource(R.drawable.legend_switch_background);
                    owner.barChart.setShowLabelByIndex(0, false);
                }
                owner.chart.postInvalidate();
            } else {
                return false;
            }
        }
        return true;
    }
}
