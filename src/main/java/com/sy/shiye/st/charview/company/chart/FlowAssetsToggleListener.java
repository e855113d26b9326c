/*
 * Touch handler for the flow-assets legend checkbox. It shows or hides the flow-assets value
 * labels on the asset bar of a BalanceBarView.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * 流动资产图例的勾选切换处理器
 * */
final class FlowAssetsToggleListener implements View.OnTouchListener {
    final BalanceBarView chartView;
    private final ImageButton toggleButton;

    FlowAssetsToggleListener(final BalanceBarView chartView, final ImageButton chairBtn) {
        this.chartView = chartView;
        this.toggleButton = chairBtn;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        // Claiming ACTION_DOWN makes Android deliver the rest of the gesture, including ACTION_UP,
        // to this listener. Any other action returns false.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            handled = true;
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Taps before the data has loaded are swallowed without touching the state, so
            // checkbox and chart stay in step.
            if(chartView.barChart == null)
                return true;
            // State 1 means hidden. Each flip updates the state field, the checkbox image and
            // segment (0,2) together.
            if(chartView.flowAssetsState==1){
                chartView.flowAssetsState=2;
                toggleButton.setImageResource(R.drawable.checkbox_checked_adjust);
                chartView.barChart.setShowValues(0,2,true);
            }else{
                chartView.flowAssetsState=1;
                toggleButton.setImageResource(R.drawable.checkbox_unchecked_adjust);
                chartView.barChart.setShowValues(0,2,false);
            }
            chartView.boardView.postInvalidate();
            handled = true;
        }
        return handled;
    }
}
