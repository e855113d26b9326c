/*
 * Holds a percentage line chart panel. The constructor inflates chartviewshow, hides the board and
 * the legend, and starts a RatioLineLoadTask. That task fills maxValue, minValue, pointCount,
 * xLabels, sourceText and lineChart, and then shows the board. The fields are package-private
 * because the task writes and reads them directly. getRootView returns the view immediately,
 * before the data has loaded.
 */
package com.sy.shiye.st.charview.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

/**
 * 折线图面板类 - 用于显示百分比型比率指标<p>
 * 数据由异步加载任务解析并绘制
 */
public final class LineChartPanel {

    /** 底板视图 */
    BaseBoard chartBoard;

    /** Y轴最大值 */
    double maxValue;

    /** Y轴最小值 */
    double minValue;

    /** X轴标签列表 */
    List xLabels;

    /** 数据点数量 */
    int pointCount = 0;

    /** 数据来源文本视图 */
    TextView titleView;

    /** 折线图对象 */
    LineChart lineChart;

    /** 数据来源文本 */
    String sourceText;

    /** 图例布局 */
    private LinearLayout legendLayout;

    /** 根布局 */
    private View rootView;

    /** 皮肤颜色模式 */
    int colorMode;

    /**
     * 构造函数：初始化视图并异步加载折线图数据<p>
     * @param activity 上下文
     * @param jsonData 接口返回的JSON字符串
     */
    public LineChartPanel(BaseActivity activity, String jsonData) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.chartviewshow, null);
        chartBoard = (BaseBoard) rootView.findViewById(R.id.board);
        // The board stays invisible until the task adds the line chart; if parsing yields no data,
        // it stays hidden.
        chartBoard.setVisibility(View.INVISIBLE);
        legendLayout = (LinearLayout) rootView.findViewById(R.id.legend);
        legendLayout.setVisibility(View.GONE);
        titleView = (TextView) rootView.findViewById(R.id.title1);
        if (colorMode == 1) {
            titleView.setTextColor(activity.getResources().getColor(R.color.chart_highlight_color));
        }

        // execute returns at once, and parsing continues in the background after the constructor
        // has finished.
        new RatioLineLoadTask(this, activity).execute(jsonData);
    }

    /**
     * 获取图表面板的根视图<p>
     * @return 根视图对象
     */
    public View getRootView() {
        return rootView;
    }
}
