/*
 * Holds a percentage bar chart panel. The constructor inflates chartviewshow, hides the board and
 * the legend, and starts a CoverageBarLoadTask, which parses the JSON, fills the package-private
 * fields and draws the BarChart. The handler is passed through so that the task can send message 0
 * once the chart is showing; nothing is sent when parsing yields no data. getRootView can be used
 * as soon as the constructor returns.
 */
package com.sy.shiye.st.charview.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

/**
 * 百分比柱状图面板类 - 用于显示覆盖率等百分比数据<p>
 * 数据由异步加载任务解析并绘制
 */
public final class PercentBarPanel {

    /** 底板视图 */
    BaseBoard chartBoard;

    /** Y轴最大值 */
    double maxValue;

    /** Y轴最小值 */
    double minValue;

    /** X轴标签列表 */
    List xLabels;

    /** 图表数据点数量 */
    int pointCount = 0;

    /** 数据来源文本视图 */
    TextView titleView;

    /** 柱状图对象 */
    BarChart barChart;

    /** 数据来源文本 */
    String sourceText;

    /** 图例布局 */
    private LinearLayout legendLayout;

    /** 根布局 */
    private View rootView;

    /** 皮肤颜色模式 */
    int colorMode;

    /**
     * 构造函数：初始化视图并异步加载百分比柱状图数据<p>
     * @param activity 上下文
     * @param jsonData 接口返回的JSON字符串
     * @param handler 主线程Handler，用于数据加载完成回调
     */
    public PercentBarPanel(BaseActivity activity, String jsonData, Handler handler) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.chartviewshow, null);
        chartBoard = (BaseBoard) rootView.findViewById(R.id.board);
        // The board is made visible only by the load task, after the chart has been added.
        chartBoard.setVisibility(View.INVISIBLE);
        legendLayout = (LinearLayout) rootView.findViewById(R.id.legend);
        legendLayout.setVisibility(View.GONE);
        titleView = (TextView) rootView.findViewById(R.id.title1);
        if (colorMode == 1) {
            titleView.setTextColor(activity.getResources().getColor(R.color.chart_highlight_color));
        }
        new CoverageBarLoadTask(this, activity, handler).execute(jsonData);
    }

    /**
     * 获取图表面板的根视图<p>
     * @return 根视图对象
     */
    public View getRootView() {
        return rootView;
    }
}
