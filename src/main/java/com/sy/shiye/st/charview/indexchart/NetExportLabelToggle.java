/*
 * Touch listener for the net export legend checkbox. Each completed tap flips
 * MultiLineChartView.netExportLabelState between 1 (hidden) and 2 (shown), swaps the icon,
 * switches the net export line's labels to match and redraws the board and the root view.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/** 净出口折线图标签显示/隐藏点击监听器 */
final class NetExportLabelToggle implements View.OnTouchListener {
    private final ImageButton button;
    final MultiLineChartView multiChartView;

    NetExportLabelToggle(MultiLineChartView view, ImageButton btn) { this.multiChartView = view; this.button = btn; }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Claiming ACTION_DOWN keeps the gesture's ACTION_UP coming to this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The starting state of 1 goes to 2, so the first tap shows the labels. Before
            // netExportChart exists, only the state and icon change.
            if (multiChartView.netExportLabelState == 1) {
                multiChartView.netExportLabelState = 2;
                button.setImageResource(R.drawable.legend_checkbox_checked);
                if (multiChartView.netExportChart != null) multiChartView.netExportChart.setShowLabel(true);
            } else {
                multiChartView.netExportLabelState = 1;
                button.setImageResource(R.drawable.legend_checkbox_unchecked);
                if (multiChartView.netExportChart != null) multiChartView.netExportChart.setShowLabel(false);
            }
            multiChartView.board.postInvalidate();
            multiChartView.rootView.postInvalidate();
            return true;
        }
        return false;
    }
}
