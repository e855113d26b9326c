/*
 * Touch listener for the GDP growth-line legend checkbox. A completed tap flips
 * GdpChartView.lineLabelState between 1 (hidden) and 2 (shown), swaps the icon, turns the line's
 * value labels on or off and redraws the board.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * GDP同比增长率折线标签显示/隐藏点击监听器
 */
final class GdpLineLabelToggle implements View.OnTouchListener {

    private final ImageButton button;
    final GdpChartView gdpView;

    GdpLineLabelToggle(GdpChartView view, ImageButton btn) {
        this.gdpView = view;
        this.button = btn;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Claiming ACTION_DOWN keeps ACTION_UP of the same gesture coming here; other actions
        // return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The starting state of 1 goes to 2, so the first tap shows the labels. While
            // lineChart is still null, only the state and icon change.
            if (gdpView.lineLabelState == 1) {
                gdpView.lineLabelState = 2;
                button.setImageResource(R.drawable.legend_checkbox_checked);
                if (gdpView.lineChart != null) {
                    gdpView.lineChart.setShowLabel(true);
                }
            } else {
                gdpView.lineLabelState = 1;
                button.setImageResource(R.drawable.legend_checkbox_unchecked);
                if (gdpView.lineChart != null) {
                    gdpView.lineChart.setShowLabel(false);
                }
            }
            gdpView.board.postInvalidate();
            return true;
        }
        return false;
    }
}
