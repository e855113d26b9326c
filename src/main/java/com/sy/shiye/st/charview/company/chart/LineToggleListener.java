/*
 * Toggles the line chart's value labels for BarLineChartView on a tap of its legend button,
 * keeping lineToggleState and the button image in step.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

/**
 * 线状图的显示控制
 */
final class LineToggleListener implements View.OnTouchListener {
    final BarLineChartView chartView;
    private final ImageButton button;

    LineToggleListener(BarLineChartView barLineChartView, ImageButton imageButton) {
        this.chartView = barLineChartView;
        this.button = imageButton;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true on ACTION_DOWN lets the later ACTION_UP reach this listener; other
        // actions are passed on.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // lineChart is created by BarLineDataTask, so this toggle needs the data to have loaded
        // first.
        if (this.chartView.lineToggleState == 1) {
            this.chartView.lineToggleState = 2;
            this.button.setImageResource(R.drawable.duigou_p);
            this.chartView.lineChart.setShowLabel(true);
        } else {
            this.chartView.lineToggleState = 1;
            this.button.setImageResource(R.drawable.duigou);
            this.chartView.lineChart.setShowLabel(false);
        }
        this.chartView.board.postInvalidate();
        this.chartView.view.postInvalidate();
        return true;
    }
}
