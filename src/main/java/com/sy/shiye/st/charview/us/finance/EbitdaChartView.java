/*
 * Builds an EBITDA chart: one BaseBoard holding a bar chart of amounts and a line chart of rates,
 * plus a two-entry legend. The constructor inflates the layout and the legend, then starts an
 * EbitdaLoadTask with the JSON, the activity and the handler. populateChart reads title, labels,
 * lineDataSets, chartIndex and the four min/max fields from the instance, so these must be filled
 * before it runs. The legend listeners share barState and lineState with this object and redraw
 * board and rootView after each toggle.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.Handler;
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

public final class EbitdaChartView {

    /**
     *金额单位
     */
    protected String title;
    /**
     * 横轴标签
     */
    List labels;
    /**
     *  EBITDA率数据集
     */
    List lineDataSets;
    /**
     * 最大EBITDA
     */
    double maxAmount;
    /**
     * 最小EBITDA
     */
    double minAmount;
    /**
     * 最大EBITDA率
     */
    double maxRate;
    /**
     * 最小EBITDA率
     */
    double minRate;
    /**
     * 柱状图
     */
    BarChart barChart;
    /**
     * 线图
     */
    LineChart lineChart;
    /**
     * 图表
     */
    BaseBoard board;
    private LinearLayout legendLayout;
    /**
     * 白天或者夜晚模式  1代表夜晚模式
     */
    int nightMode;
    View rootView;
    TextView titleView;
    String sourceText;

    /**
     * Set first in the constructor, so the load task, which receives this instance, can read it.
     */
    int type;

    /**
     * Starts at 0 and is passed to applyThickBoardStyle and setYAxisLabels in populateChart.
     */
    int chartIndex = 0;

    /**
     * 柱状图显示状态 1隐藏 2显示
     */
    int barState = 2;
    /**
     * 线图显示状态
     */
    int lineState = 1;

    /**
     * Returns the inflated layout for the host to place; the board inside it stays invisible until
     * populateChart runs.
     */
    public final View getRootView() {
        return this.rootView;
    }

    /**
     * initViews runs before the task starts, so board, rootView and titleView exist for any later
     * populateChart call.
     */
    public EbitdaChartView(BaseActivity activity, String json,Handler handler,int type) {
        this.type=type;
        this.initViews(activity);
        try {
            (new EbitdaLoadTask(this, json, activity, handler)).execute(new String[0]);
        } catch (Exception e) {
            // A failure to start the task is only printed; the board then stays invisible.
            e.printStackTrace();
        }
    }



        /**
         * Inflates the layout, hides the board, and adds two legend rows whose buttons drive the
         * amount and rate toggles.
         */
        private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.rootView = inflater.inflate(R.layout.sj_chart, null);
        this.board = (BaseBoard) this.rootView.findViewById(R.id.chart_line_pie);
        this.legendLayout =  (LinearLayout) this.rootView.findViewById(R.id.legend_layout);
        // INVISIBLE until populateChart shows the board.
        this.board.setVisibility(View.INVISIBLE);
        this.titleView = (TextView) this.rootView.findViewById(R.id.chart_title);
        if (this.nightMode == 1) {
            this.titleView.setTextColor(activity.getResources().getColor(R.color.white));
        }

        byte legendCount = 2;
        int index = 0;

        // Index 0 is the amount legend and index 1 the rate legend; the dots use skin keys
        // _onezl_bar1 and _onezl_bar2, and _onezl_bar2 is also the line color set in
        // populateChart.
        while (index < legendCount) {
            View legendView = (View) inflater.inflate(R.layout.chart_legends, null);
            ImageButton button = (ImageButton) legendView.findViewById(R.id.btn_color_show_hide);
            CircleView circleView = (CircleView) legendView.findViewById(R.id.circle_01);
            circleView.setColor(ChartUtils.getSkinColorId(activity, "_onezl_bar" + (index + 1)));
            TextView labelView = (TextView) legendView.findViewById(R.id.label);
            labelView.setTextColor(activity.getResources().getColor(R.color.ess_chart_income_text));
            if (this.nightMode == 1) {
                labelView.setTextColor(activity.getResources().getColor(R.color.white));
            }

            button.setFocusable(true);
            button.setFocusableInTouchMode(true);
            button.requestFocus();
            button.requestFocusFromTouch();
            // The amount button starts checked, matching barState 2 and the bar labels
            // populateChart turns on; the rate button starts unchecked, matching lineState 1.
            if (index == 0) {
                button.setImageResource(R.drawable.chart8_checked);
                labelView.setText("EBITDA金额(左轴)");
                button.setOnTouchListener(new EbitdaBarToggleListener(this, button));
            } else {
                button.setImageResource(R.drawable.chart8_unchecked);
                labelView.setText("EBITDA率(右轴)");
                button.setOnTouchListener(new HostLabelToggleListener(this, button));
            }

            this.legendLayout.addView(legendView);
            ++index;
        }
    }

    /**
     * 用EBITDA金额创建柱状图、用EBITDA率创建线图并显示
     */
    static void populateChart(EbitdaChartView chartView, List barDataSets, BaseActivity activity) {
        // Example: a title X gives the axis title 金额(X); an empty title gives plain 金额.
        String axisTitle = CommonUtils.isEmpty(chartView.title) ? "金额" : "金额(" + chartView.title + ")";
        ChartUtils.applyThickBoardStyle(activity, chartView.board, chartView.chartIndex, axisTitle, "百分比(%)", "", chartView.labels);
        chartView.barChart = new BarChart();
        chartView.barChart.setDatasets(barDataSets);
        // Sizes here are multiples of AppConfig.getThirdScreenWidth(), so they scale with whatever
        // factor it returns.
        chartView.barChart.setBarMinPadding(50 * AppConfig.getThirdScreenWidth());
        chartView.barChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        chartView.barChart.getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());
        chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
        // Shows value labels for bar dataset 0, the state that barState 2 and the checked icon
        // stand for.
        chartView.barChart.setShowLabelByIndex(0, true);
        chartView.barChart.setShowZeroY(true);
        chartView.lineChart = new LineChart();
        chartView.lineChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
        chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
        chartView.lineChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        chartView.lineChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        chartView.lineChart.setDataSets(chartView.lineDataSets);
        chartView.lineChart.setPointInColor(activity.getResources().getColor(2131427361));
        // Night mode turns the zero line and labels white; otherwise the zero line and the label
        // paint share one color resource.
        if (chartView.nightMode == 1) {
            chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.white));
            chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.white));
            chartView.barChart.setLabelColor(activity.getResources().getColor(R.color.white));
            chartView.lineChart.setLabelColor(activity.getResources().getColor(R.color.white));
        } else {
            chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
            chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
        }

        // The amount range is passed unchanged, while the rate maximum gets 5% headroom: maxRate
        // 20 becomes 21.
        ChartUtils.setYAxisLabels(activity, chartView.maxAmount, chartView.minAmount, chartView.chartIndex, chartView.board, false, true, 1.05D * chartView.maxRate, chartView.minRate, false, false);
        chartView.board.addChart(chartView.barChart, 0);
        chartView.board.addChart(chartView.lineChart, 1);
        // The board becomes visible only after both charts are added; postInvalidate requests a
        // redraw.
        chartView.board.setVisibility(View.VISIBLE);
        chartView.board.postInvalidate();
    }
}
