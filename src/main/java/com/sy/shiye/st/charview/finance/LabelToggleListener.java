/*
 * Switches the data labels of a RatioChartView's second line chart each time the toggle button is
 * released. A flag of 1 becomes 2, which shows the labels and uses the tbjt_y_select icon; any
 * other flag becomes 1, which hides the labels and uses tbjt_x_select. Afterwards, both the chart
 * board and the root view are invalidated so the change is redrawn.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * 标签显示切换触摸监听器<p>
 *
 * 当用户点击切换按钮时，在两种模式之间切换：<br>
 * - 模式1(flag==1): 图表数据标签隐藏<br>
 * - 模式2(flag==2): 图表数据标签可见<p>
 *
 * 切换后会更新按钮图标和数据线的标签显示状态
 */
final class LabelToggleListener implements OnTouchListener {

    /** 按钮图片视图的引用 */
    private final ImageButton toggleButton;

    final RatioChartView chartHost;

    /**
     * 构造函数<p>
     * @param chartHost 图表视图主体实例
     * @param toggleButton 切换按钮图片视图
     */
    LabelToggleListener(RatioChartView chartHost, ImageButton toggleButton) {
        this.chartHost = chartHost;
        this.toggleButton = toggleButton;
    }

    /**
     * 触摸事件回调<p>
     * 消费按下事件，在抬起时执行标签模式切换及图表重绘
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = true;
        // ACTION_DOWN returns true so the view goes on to receive the UP event; every action other
        // than DOWN and UP returns false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Any flag value other than 1, including the value 2 that this branch sets, takes
                // the else path and resets it to 1.
                if (chartHost.flag == 1) {
                    chartHost.flag = 2;
                    toggleButton.setImageResource(R.drawable.tbjt_y_select);
                    chartHost.secondLineChart.setShowLabel(true);
                } else {
                    chartHost.flag = 1;
                    toggleButton.setImageResource(R.drawable.tbjt_x_select);
                    chartHost.secondLineChart.setShowLabel(false);
                }
                chartHost.chartBoard.postInvalidate();
                chartHost.rootView.postInvalidate();
            } else {
                handled = false;
            }
        }
        return handled;
    }
}
