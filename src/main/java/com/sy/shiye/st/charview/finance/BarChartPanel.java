/*
 * Builds an amount bar chart panel. The constructor inflates the chartviewshow layout, hides the
 * board and the legend, and then starts a RiskBarLoadTask with the JSON string and the handler.
 * setDatas builds the BarChart from the package-private fields maxValue, minValue, pointCount,
 * xLabels and unitSuffix, so those fields must hold their values before it is called. It then adds
 * the chart at index 0 and makes the board visible. getRootView returns the inflated view at once,
 * so the caller can attach it before any data arrives.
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
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

/**
 * 柱状图面板类 - 用于显示金额类柱状图<p>
 * 数据由异步加载任务解析后回调绘制
 */
public final class BarChartPanel {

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

    /** 单位后缀，用于Y轴标题 */
    String unitSuffix = "";

    /**
     * 构造函数：初始化视图并异步加载柱状图数据<p>
     * @param activity 上下文
     * @param jsonData 接口返回的JSON字符串
     * @param handler 传给加载任务的Handler
     */
    public BarChartPanel(BaseActivity activity, String jsonData, Handler handler) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.chartviewshow, null);
        chartBoard = (BaseBoard) rootView.findViewById(R.id.board);
        // The board stays invisible until setDatas adds a chart, so no empty axes show while
        // loading.
        chartBoard.setVisibility(View.INVISIBLE);
        legendLayout = (LinearLayout) rootView.findViewById(R.id.legend);
        legendLayout.setVisibility(View.GONE);
        titleView = (TextView) rootView.findViewById(R.id.title1);
        if (colorMode == 1) {
            titleView.setTextColor(activity.getResources().getColor(R.color.chart_highlight_color));
        }
        new RiskBarLoadTask(this, activity, handler).execute(new String[]{jsonData});
    }

    /**
     * 获取图表面板的根视图<p>
     * @return 根视图对象
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 根据解析后的数据配置并绘制柱状图<p>
     * @param list 柱状图数据集
     * @param activity 上下文
     */
    void setDatas(List list, BaseActivity activity) {
        // An empty unitSuffix gives the title "金额"; a suffix such as "亿" gives "金额(亿)".
        String yTitle = CommonUtils.isEmpty(unitSuffix) ? "金额" : "金额(" + unitSuffix + ")";
        // The board gets pointCount + 1 slots, one more than the number of points; for example, 4
        // points give 5 slots.
        ChartUtils.applyThickBoardStyle(activity, chartBoard, pointCount + 1, yTitle, "", "", xLabels);
        barChart = new BarChart();
        barChart.setDatasets(list);
        barChart.setShowZeroY(true);
        // Sizes are multiplied by AppConfig.getThirdScreenWidth(), so a text size of 30 becomes 30
        // times that factor on every device.
        barChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        barChart.setBarMinPadding(80 * AppConfig.getThirdScreenWidth());
        barChart.setShowLabelByIndex(0, true);
        barChart.getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());
        barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.light_gray4));
        barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.light_gray4));
        // colorMode 1 switches the zero line and labels to chart_highlight_color; any other value
        // keeps light_gray4.
        if (colorMode == 1) {
            barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.chart_highlight_color));
            barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.chart_highlight_color));
            barChart.setLabelColor(activity.getResources().getColor(R.color.chart_highlight_color));
        } else {
            barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.light_gray4));
            barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.light_gray4));
        }
        // The top of the Y range is 1.2 times maxValue, which leaves headroom above the tallest
        // bar; maxValue 50 gives 60.
        ChartUtils.setYAxisLabels(activity, 1.2 * maxValue, minValue, pointCount, chartBoard, false, false, 0, 0,
                false, false);
        // The chart is added before the board becomes visible, and postInvalidate only queues the
        // redraw, so the board is never shown without its bars.
        chartBoard.addChart(barChart, 0);
        chartBoard.setVisibility(View.VISIBLE);
        chartBoard.postInvalidate();
    }
}
