/*
 * Toggles the bar chart's value labels for BarLineChartView when its legend button is tapped,
 * keeping barToggleState and the button image in step.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

/**
 * 第一个柱状图的显示控制
 */
final class BarToggleListener implements View.OnTouchListener {
    final BarLineChartView chartView;
    private final ImageButton button;

    BarToggleListener(BarLineChartView barLineChartView, ImageButton imageButton) {
        this.chartView = barLineChartView;
        this.button = imageButton;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Consuming ACTION_DOWN is what makes Android deliver the following ACTION_UP to this
            // listener.
            return true;
        }
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // State 1 switches the labels on with the checked image, and state 2 switches them off;
        // barChart must already exist, so this relies on BarLineDataTask having finished.
        if (this.chartView.barToggleState == 1) {
            this.chartView.barToggleState = 2;
            this.button.setImageResource(R.drawable.duigou_p);
            this.chartView.barChart.setShowLabelByIndex(0, true);
        } else {
            this.chartView.barToggleState = 1;
            this.button.setImageResource(R.drawable.duigou);
            this.chartView.barChart.setShowLabelByIndex(0, false);
        }
        this.chartView.board.postInvalidate();
        this.chartView.view.postInvalidate();
        return true;
    }
}
