/*
 * Builds a board that draws amounts as bars on the left axis and a percentage line on the right.
 * chartType 2 selects inventory wording and narrower bar padding; any other value selects
 * receivables wording. The constructor inflates the layout with the board hidden, adds two legend
 * switches wired to the toggle listeners, then starts BalanceSheetLoadTask with the address. The
 * static drawChart reads barLabels, lineData, unit, chartIndex and the four axis bounds, so these
 * must be filled before it runs. It creates barChart and lineChart, which the toggle listeners
 * check for null.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

/**
 * 双轴柱状折线图表页面
 */
public final class DualAxisChartView {

    /**
     * Holds the two legend rows added in initView.
     */
    private LinearLayout barContainer;

    /**
     * 图表面板
     */
    BaseBoard chart;
    /**
     * 柱状对象
     */
    BarChart barChart;
    /**
     * Passed unchanged to the board styling and y-axis helpers; 0 unless set before drawChart.
     */
    int chartIndex = 0;
    /**
     * Value 1 turns the title, legend text, zero line and labels white; any other value keeps the
     * default or black styling.
     */
    int theme;
    List barLabels;
    List lineData;

    String source;
    /**
     * 标题
     */
    TextView titleView;
    /**
     * The top of each axis is padded in drawChart: 1.05× when positive, 0.95× otherwise, e.g. 200
     * becomes 210 and -40 becomes -38.
     */
    double leftMin;
    double leftMax;
    double rightMin;
    double rightMax;
    /**
     * Empty gives the left axis title "金额"; otherwise the unit is appended in parentheses, e.g.
     * "金额(亿)".
     */
    String unit = "";
    /**
     * 指标名称对应的图例
     */
    int barVisible = 2;
    /**
     * 折线图开关索引
     */
    int lineVisible = 1;
    View rootView;
    LineChart lineChart;

    /**
     * 2 means inventory; it picks both the legend wording and the bar padding.
     */
    int chartType;

    /**
     * initView must run first so that chart exists before the load task can draw into it. If
     * execute throws, the error is printed and the board stays invisible.
     */
    public DualAxisChartView(BaseActivity activity, String address, int chartType) {
        this.chartType = chartType;
        initView(activity);

        try {
            new BalanceSheetLoadTask(this, address, activity).execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View getRootView() {
        return rootView;
    }

    private void initView(final BaseActivity activity) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        rootView = layoutInflater.inflate(R.layout.board_layout, null);
        chart = (BaseBoard) rootView.findViewById(R.id.MonitorChart);
        barContainer = (LinearLayout) rootView.findViewById(R.id.legend_container);
        titleView = (TextView) rootView.findViewById(R.id.title);
        if (theme == 1) {
            titleView.setTextColor(activity.getResources().getColor(R.color.white));
        }
        // 数据加载完成前隐藏图表
        chart.setVisibility(View.INVISIBLE);

        /**
         * 图例
         */
        View legend;
        ImageButton imageButton;
        // Row 0 controls the bars (color _onezl_bar1); row 1 controls the line, whose color
        // _onezl_bar2 matches the line color set in drawChart.
        for (int i = 0; i < 2; i++) {
            legend = layoutInflater.inflate(R.layout.chart_legend, null);
            imageButton = (ImageButton) legend.findViewById(R.id.legend_switch);
            CircleView circleView = (CircleView) legend.findViewById(R.id.legend_cicle);
            circleView.setColor(ChartUtils.getSkinColorId(activity, "_onezl_bar" + (i + 1)));

            TextView legendLabel = (TextView) legend.findViewById(R.id.legend_name);
            if (theme == 1) {
                legendLabel.setTextColor(activity.getResources().getColor(R.color.white));
            }
            imageButton.setFocusable(true);
            imageButton.setFocusableInTouchMode(true);
            imageButton.requestFocus();
            imageButton.requestFocusFromTouch();

            if (i == 0) {
                if (chartType == 2) {
                    legendLabel.setText("存货(左轴)");
                } else {
                    legendLabel.setText("应收账款(左轴)");
                }

                // The starting images must agree with barVisible = 2 and lineVisible = 1, because
                // each listener decides its next state from those fields.
                imageButton.setImageResource(R.drawable.bt_background);
                imageButton.setOnTouchListener(new DualAxisBarToggleListener(this, imageButton));
            } else {
                imageButton.setImageResource(R.drawable.legend_switch_background);
                if (chartType == 2) {
                    legendLabel.setText("存货/流动资产(右轴)");
                } else {
                    legendLabel.setText("应收账款/收入(右轴)");
                }
                imageButton.setOnTouchListener(new DualAxisLineToggleListener(this, imageButton));
            }
            barContainer.addView(legend);
        }
    }

    /**
     * Runs after the data is loaded. It styles the board, builds the bar and line series, sets the
     * two y ranges, adds the series and only then shows the board.
     */
    static void drawChart(DualAxisChartView chartView, List barData, BaseActivity activity) {
        ChartUtils.applyThickBoardStyle(activity, chartView.chart,
                chartView.chartIndex,
                (CommonUtils.isEmpty(chartView.unit) ? "金额" : "金额(" + chartView.unit + ")"), "百分比(%)", "", chartView.barLabels);

        // 绘制柱子
        chartView.barChart = new BarChart();
        chartView.barChart.setDatasets(barData);
        if (chartView.chartType == 2) {
            // Padding is scaled by the screen factor: 50 units for the inventory chart, 80
            // otherwise.
            chartView.barChart.setBarMinPadding(AppConfig.getThirdScreenWidth() * 50F);
        } else {
            chartView.barChart.setBarMinPadding(AppConfig.getThirdScreenWidth() * 80F);
        }
        chartView.barChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30F);
        // Starts with series 0 labels on, matching barVisible = 2.
        chartView.barChart.setShowLabelByIndex(0, true);
        chartView.barChart.getZeroYPaint().setStrokeWidth(5F * AppConfig.getThirdScreenWidth());

        // 绘制折线
        chartView.lineChart = new LineChart();
        chartView.lineChart.setPointSize((int) (7F * AppConfig.getThirdScreenWidth()));

        chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
        chartView.lineChart.setLineWidth(5F * AppConfig.getThirdScreenWidth());
        chartView.lineChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30F);
        chartView.lineChart.setDataSets(chartView.lineData);
        chartView.lineChart.setPointInColor(activity.getResources().getColor(R.color.primary_text_default_material_dark));

        if (chartView.theme == 1) {
            chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.white));
            chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.white));
            chartView.barChart.setLabelColor(activity.getResources().getColor(R.color.white));
            chartView.lineChart.setLabelColor(activity.getResources().getColor(R.color.white));
        } else {
            chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.black));
            chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.black));
        }
        // Left and right tops use the same padding rule; for example, rightMax 12 becomes 12.6 and
        // the minimums pass through unchanged.
        ChartUtils.setYAxisLabels(activity, chartView.leftMax > 0D ? 1.05D * chartView.leftMax : 0.95D * chartView.leftMax, chartView.leftMin, chartView.chartIndex, chartView.chart, false, true,
                chartView.rightMax > 0D ? 1.05D * chartView.rightMax : 0.95D * chartView.rightMax, chartView.rightMin, false, false);

        // Bars go in slot 0 and the line in slot 1.
        chartView.chart.addChart(chartView.barChart, 0);
        chartView.chart.addChart(chartView.lineChart, 1);
        chartView.chart.setVisibility(View.VISIBLE);
        chartView.chart.postInvalidate();
    }
}
