package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

/**
 * PriceIndexView 图例按钮的触摸切换监听器。
 * 功能：点击切换 cpiChart 折线的数据标签显示/隐藏状态。
 *   - 状态1（隐藏）-> 显示：图标变为2130837723，折线显示数据标签
 *   - 状态2（显示）-> 隐藏：图标变为2130837722，折线隐藏数据标签
 */
final class CpiSeriesToggleListener implements View.OnTouchListener {
    final PriceIndexView panel;
    private final ImageButton button;

    /**
     * 构造函数，持有面板和图例按钮引用。
     */
    CpiSeriesToggleListener(PriceIndexView panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    /**
     * 触摸事件处理：仅在手指抬起时执行切换。
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Consuming ACTION_DOWN is what lets the later ACTION_UP arrive here. Without it the
        // labels would never toggle.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时消费事件
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 切换折线的标签显示/隐藏状态
            if (panel.lineOneState == 1) {
                panel.lineOneState = 2;
                button.setImageResource(R.drawable.duigou_p);
                // cpiChart is null until the chart is built, so an early tap changes only the
                // state and the icon.
                if (panel.cpiChart != null) {
                    panel.cpiChart.setShowLabel(true);
                }
            } else {
                panel.lineOneState = 1;
                button.setImageResource(R.drawable.duigou);
                if (panel.cpiChart != null) {
                    panel.cpiChart.setShowLabel(false);
                }
            }
            // 刷新图表和面板视图
            panel.board.postInvalidate();
            panel.view.postInvalidate();
            return true;
        }
        // Other actions, such as moves and cancels, are not consumed.
        return false;
    }
}
