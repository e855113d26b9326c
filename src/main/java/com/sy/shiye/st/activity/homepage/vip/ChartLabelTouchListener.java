/*
 * Toggles the label of one chart series when a checkbox-style image button is released. The
 * chart's flag for this.index decides the new state, so the button image and the chart stay in
 * step. The activity's chartBoard and the button are then asked to redraw.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;

final class ChartLabelTouchListener implements View.OnTouchListener {
    private final ImageButton button;
    private final BarChart chart;
    private final int index;
    final VipPolicyDetailActivity activity;

    ChartLabelTouchListener(VipPolicyDetailActivity activity, BarChart chart, int index, ImageButton button) {
        this.activity = activity;
        this.chart = chart;
        this.index = index;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN is consumed so that the matching ACTION_UP reaches this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        if (!this.chart.getShowLabelTypeIndex(this.index)) {
            this.button.setImageResource(R.drawable.duigou_p);
            this.chart.setShowLabelByIndex(this.index, true);
        } else {
            this.button.setImageResource(R.drawable.duigou);
            this.chart.setShowLabelByIndex(this.index, false);
        }
        // postInvalidate queues a redraw, so the new label state appears on a later frame.
        this.activity.chartBoard.postInvalidate();
        this.button.postInvalidate();
        return true;
    }
}
