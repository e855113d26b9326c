package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

/**
 * PriceIndexView 图例按钮的触摸切换监听器。
 * 功能：点击切换 ppiChart 折线的数据标签显示/隐藏状态。
 *   - 状态1（隐藏）-> 显示：图标变为2130837723，折线显示数据标签
 *   - 状态2（显示）-> 隐藏：图标变为2130837722，折线隐藏数据标签
 */
final class PpiSeriesToggleListener implements View.OnTouchListener {
    final PriceIndexView panel;
    private final ImageButton button;

    /**
     * 构造函数，持有面板和图例按钮引用。
     */
    PpiSeriesToggleListener(PriceIndexView panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    /**
     * 触摸事件处理：仅在手指抬起时执行切换。
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN must be consumed, otherwise the view receives no ACTION_UP and the toggle
        // never fires.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时消费事件
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 切换折线的标签显示/隐藏状态
            if (panel.lineTwoState == 1) {
                panel.lineTwoState = 2;
                button.setImageResource(R.drawable.duigou_p);
                // ppiChart exists only after the chart is built, so a tap before then changes just
                // the state and the icon.
                if (panel.ppiChart != null) {
                    panel.ppiChart.setShowLabel(true);
                }
            } else {
                panel.lineTwoState = 1;
                button.setImageResource(R.drawable.duigou);
                if (panel.ppiChart != null) {
                    panel.ppiChart.setShowLabel(false);
                }
            }
            // 刷新图表和面板视图
            panel.board.postInvalidate();
            panel.view.postInvalidate();
            return true;
        }
        // Moves and cancels are left unconsumed.
        return false;
    }
}
