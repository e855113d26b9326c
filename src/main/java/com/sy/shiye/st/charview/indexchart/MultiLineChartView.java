/*
 * Builds a chart that compares three percentage line series on one axis: consumption, investment
 * and net exports. The constructor inflates the layout, hides the board, builds a three-row legend
 * whose checkboxes toggle each line's labels, and starts GdpCumulativeLoadTask with the JSON.
 * showCharts creates the three LineCharts from data that must already be in the view's fields,
 * adds them to the board and reveals it. The package-private fields are the state shared with the
 * toggle listeners, which flip the three label states and redraw.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

/**
 * 多指标折线对比图（消费、投资、净出口）
 */
public final class MultiLineChartView {

    /** 根视图 */
    View rootView;

    /** 投资折线图 */
    LineChart investChart;

    /** 消费折线图 */
    LineChart consumeChart;

    /** 净出口折线图 */
    LineChart netExportChart;

    /** Y轴最大值 */
    double maxValue;

    /** Y轴最小值 */
    double minValue;

    /** 数据源说明 */
    String source;

    /** 数据点数量 */
    int dataCount = 0;

    /** 金额单位 */
    private String unit = "";

    /** 时间标签列表 */
    List timeLabels;

    /** 消费标签状态 */
    int consumeLabelState = 2;

    /** 投资标签状态 */
    int investLabelState = 1;

    /** 净出口标签状态 */
    int netExportLabelState = 1;

    /** 图例容器 */
    private LinearLayout legendLayout;

    /** 夜间模式标志 */
    int nightMode;

    /** 底板容器 */
    BaseBoard board;

    /**
     * 构造函数 - 使用 AsyncTask 异步加载数据
     *
     * @param activity 宿主 Activity
     * @param jsonData 数据 JSON 字符串
     */
    public MultiLineChartView(BaseActivity activity, String jsonData) {
        // initViews runs first so that board and rootView exist before the task starts or any
        // toggle is tapped.
        initViews(activity);
        // No handler is passed here, unlike GdpChartView, so no completion message is sent.
        new GdpCumulativeLoadTask(this, activity).execute(new String[]{jsonData});
    }

    // ==================== 公开方法 ====================

    /**
     * 获取根视图
     *
     * @return View
     */
    public final View getView() {
        return rootView;
    }

    // ==================== 初始化 ====================

    /**
     * 初始化视图
     *
     * @param activity 宿主 Activity
     */
    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.chart31, null);

        // 初始化图表底板
        board = (BaseBoard) rootView.findViewById(R.id.ChartBoard);
        // Stays invisible until showCharts adds the lines.
        board.setVisibility(android.view.View.INVISIBLE);

        // 初始化图例条
        legendLayout = (LinearLayout) rootView.findViewById(R.id.tubiao);
        // Rows 0, 1 and 2 are consumption, investment and net exports. Their dot colours use
        // _linec1 to _linec3, the same keys showCharts gives those lines.
        for (int i = 0; i < 3; i++) {
            View item = inflater.inflate(R.layout.tubiao_item, null);
            ImageButton checkbox = (ImageButton) item.findViewById(R.id.expbox);
            CircleView cc = (CircleView) item.findViewById(R.id.imageview);
            cc.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (i + 1)));

            checkbox.setFocusable(true);
            checkbox.setFocusableInTouchMode(true);
            checkbox.requestFocus();
            checkbox.requestFocusFromTouch();

            TextView label = (TextView) item.findViewById(R.id.text);
            if (nightMode == 1) {
                label.setTextColor(activity.getResources().getColor(R.color.n_main_content_records_text));
            }

            if (i == 0) {
                // Only consumption starts checked, which matches consumeLabelState 2 and
                // showCharts turning its labels on. The other two states start at 1.
                checkbox.setImageResource(R.drawable.legend_checkbox_checked);
                label.setText("消费");
                checkbox.setOnTouchListener(new ConsumeLabelToggle(this, checkbox));
            } else if (i == 1) {
                checkbox.setImageResource(R.drawable.legend_checkbox_unchecked);
                label.setText("投资");
                checkbox.setOnTouchListener(new InvestLabelToggle(this, checkbox));
            } else {
                checkbox.setImageResource(R.drawable.legend_checkbox_unchecked);
                label.setText("净出口");
                checkbox.setOnTouchListener(new NetExportLabelToggle(this, checkbox));
            }

            legendLayout.addView(item);
        }

        // Both blockers consume every touch on the legend strip and on the data source text.
        legendLayout.setOnTouchListener(new MultiLegendTouchBlocker(this));
        ((TextView) rootView.findViewById(R.id.datasource)).setOnTouchListener(new MultiTitleTouchBlocker(this));
    }

    // ==================== 绘制 ====================

    /**
     * 创建消费、投资、净出口三条折线并显示底板
     *
     * @param chartView 多折线图视图
     * @param lineData  三条折线的数据集，依次为消费、投资、净出口
     * @param activity  宿主 Activity
     */
    static void showCharts(MultiLineChartView chartView, List lineData, BaseActivity activity) {
        // Requires dataCount, timeLabels, maxValue and minValue to be set, and lineData to hold at
        // least three point lists in the order consumption, investment, net exports; otherwise get
        // throws. The board gets dataCount itself here, not dataCount + 1 as in the GDP chart.
        ChartUtils.applyThickBoardStyle(activity, chartView.board, chartView.dataCount, "百分比", "", "",
                chartView.timeLabels);

        chartView.consumeChart = new LineChart();
        chartView.consumeChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        chartView.consumeChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chartView.consumeChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        chartView.consumeChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        // Only the consumption line draws the grid. Night mode later fades it to alpha 30 out of
        // 255.
        chartView.consumeChart.setDisPlayGrid(true);
        chartView.consumeChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        chartView.consumeChart.setDataSets((List) lineData.get(0));
        chartView.consumeChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
        chartView.consumeChart.setPointInColor(activity.getResources().getColor(R.color.linepointcolor));
        // Labels start shown only for consumption. This method does not set them for investment or
        // net exports.
        chartView.consumeChart.setShowLabel(true);

        chartView.investChart = new LineChart();
        chartView.investChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chartView.investChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        chartView.investChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
        chartView.investChart.setPointInColor(activity.getResources().getColor(R.color.linepointcolor));
        chartView.investChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chartView.investChart.setDataSets((List) lineData.get(1));

        chartView.netExportChart = new LineChart();
        chartView.netExportChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chartView.netExportChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        chartView.netExportChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec3"));
        chartView.netExportChart.setPointInColor(activity.getResources().getColor(R.color.linepointcolor));
        chartView.netExportChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chartView.netExportChart.setDataSets((List) lineData.get(2));

        // Night mode sets the label colour of all three lines. Day mode sets none here.
        if (chartView.nightMode == 1) {
            chartView.consumeChart.setLabelColor(activity.getResources().getColor(R.color.n_main_content_records_text));
            chartView.investChart.setLabelColor(activity.getResources().getColor(R.color.n_main_content_records_text));
            chartView.netExportChart.setLabelColor(activity.getResources().getColor(R.color.n_main_content_records_text));
            chartView.consumeChart.getGridPaint().setAlpha(30);
        }

        // All three lines go into slot 0, consumption first.
        chartView.board.addChart(chartView.consumeChart, 0);
        chartView.board.addChart(chartView.investChart, 0);
        chartView.board.addChart(chartView.netExportChart, 0);
        // Only the top of the axis is padded: a maxValue of 10 gives a top of 12, while a minValue
        // of -3 stays -3. The right-axis range is passed as zeros.
        ChartUtils.setYAxisLabels(activity, 1.2 * chartView.maxValue, chartView.minValue, chartView.dataCount,
                chartView.board, true, false,
                0.0, 0.0, true, false);
        chartView.board.setVisibility(android.view.View.VISIBLE);
        chartView.board.postInvalidate();
    }

}
