/*
 * Each tap on the attached view toggles the value labels of series index 1 on the host's bar
 * chart, keeps that state in host.flag, swaps the icon and redraws host.chart.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class Label1ToggleListener implements View.OnTouchListener {
    private final ImageButton toggleIcon;
    final TurnoverChartView host;

    Label1ToggleListener(TurnoverChartView turnoverChartView, ImageButton imageButton) {
        this.host = turnoverChartView;
        this.toggleIcon = imageButton;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Consuming ACTION_DOWN lets this listener receive the matching ACTION_UP; moves and
        // cancels return false.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else if (host.barChart == null) {
            return true;
        } else {
            // Only a flag of exactly 1 turns the labels on and becomes 2; any other value, 0
            // included, turns them off and becomes 1.
            if (host.flag == 1) {
                host.flag = 2;
                this.toggleIcon.setImageResource(R.drawable.home_zt);
                host.barChart.setShowLabelByIndex(1, true);
            } else {
                host.flag = 1;
                this.toggleIcon.setImageResource(R.drawable.home_zk);
                host.barChart.setShowLabelByIndex(1, false);
            }
            host.chart.postInvalidate();
            return true;
        }
    }
}
