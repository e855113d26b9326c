/*
 * Builds a bar-and-line chart panel. The constructor inflates the board layout, adds a two-row
 * legend and starts a BarDataLoader with the data string, while the board stays invisible.
 * drawChart then puts a BarChart on the left axis and a growth-rate LineChart on the right. It
 * builds them from fields that must already hold labels, line data sets, unit, axisIndex and
 * bounds, and then shows the board. The legend buttons flip barToggleState and lineToggleState
 * through their listeners; in both, 2 means value labels shown and 1 means hidden.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class BarLineChartView {
    /**
     * drawChart passes axisIndex + 1 as the point count to applyThickBoardStyle, so this holds the
     * last index rather than a count: 3 means four points.
     */
    int axisIndex = 0;
    BarChart barChart;
    private LinearLayout pe;
    String barUnit = "";
    BaseBoard board;
    View rootView;
    /**
     * Starts at 2, matching both the selected icon on the first legend button and the labels
     * drawChart turns on for bar index 0.
     */
    int barToggleState = 2;
    int chartType;
    LineChart lineChart;
    /**
     * Same encoding for the growth-rate line; it starts at 1, matching the unselected icon on the
     * second legend button.
     */
    int lineToggleState = 1;
    /**
     * Left-axis bounds of the bars; drawChart pads them outward before handing them to
     * setYAxisLabels.
     */
    double maxValue;
    double minValue;
    /**
     * Right-axis bounds of the growth-rate line, padded the same way but with wider factors.
     */
    double secondMaxValue;
    double secondMinValue;
    List labels;
    List lineDataSets;
    String subtitle;
    int themeMode;

    /**
     * setupLegend runs first so rootView and board already exist when the loader is started with
     * the data string.
     */
    public BarLineChartView(BaseActivity mActivity, String data, Handler handler, int chartType) {
        this.chartType = chartType;
        setupLegend(mActivity);
        new BarDataLoader(this, mActivity, handler).execute(new String[]{data});
    }

    /**
     * Returns the inflated root at once; the board inside stays invisible until drawChart has
     * added the charts.
     */
    public final View getView() {
        return this.rootView;
    }

    /**
     * Adds two legend rows. Row 0 is the bar series, whose caption depends on chartType: 1, 3 and
     * 4 have captions, and any other value leaves the inflated text. Row 1 is the growth-rate
     * line. Dot colors come from skin keys _onezl_bar1 and _onezl_bar2, and drawChart reuses the
     * second for the line.
     */
    private void setupLegend(BaseActivity mActivity) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        this.rootView = inflater.inflate(R.layout.layout_board, (ViewGroup) null);
        this.board = (BaseBoard) this.rootView.findViewById(R.id.chart_baseboard);
        this.board.setVisibility(View.INVISIBLE);
        this.pe = (LinearLayout) this.rootView.findViewById(R.id.boardLegend);
        for (int i = 0; i < 2; i++) {
            View ll = inflater.inflate(R.layout.chart_legend_item, (ViewGroup) null);
            final ImageButton btn = (ImageButton) ll.findViewById(R.id.chart_legend_item_btn);
            ((CircleView) ll.findViewById(R.id.chart_legend_color)).setColor(ChartUtils.getSkinColorId(mActivity, "_onezl_bar" + (i + 1)));
            TextView tv = (TextView) ll.findViewById(R.id.chart_legend_item_text);
            btn.setFocusable(true);
            btn.setFocusableInTouchMode(true);
            btn.requestFocus();
            btn.requestFocusFromTouch();
            // themeMode 1 switches the caption to the newdawn text color; any other value keeps
            // the layout's color.
            if (this.themeMode == 1) {
                tv.setTextColor(mActivity.getResources().getColor(R.color.newdawn_textc));
            }
            if (i == 0) {
                switch (this.chartType) {
                    case 1:
                        tv.setText("内含价值(左轴)");
                        break;
                    case 3:
                        tv.setText("有效业务价值(左轴)");
                        break;
                    case 4:
                        tv.setText("新业务价值(左轴)");
                        break;
                }
                btn.setImageResource(R.drawable.line_selected);
                btn.setOnTouchListener(new BarToggleListener(this, btn));
            } else {
                btn.setImageResource(R.drawable.line_unselected);
                tv.setText("增长率(右轴)");
                btn.setOnTouchListener(new LineToggleListener(this, btn));
            }
            this.pe.addView(ll);
        }
        // The legend strip and the title both consume all touches; the buttons inside the strip
        // still get their own listeners first.
        this.pe.setOnTouchListener(new BarLayoutTouchBlocker(this));
        ((TextView) this.rootView.findViewById(R.id.textViewTitle)).setOnTouchListener(new BarTitleTouchBlocker(this));
    }

    /* Builds the bar chart (left axis) and the growth-rate line (right axis) and shows the board. */
    static void drawChart(BarLineChartView chartView, List barDataSets, BaseActivity activity) {
        // Order of steps: board style first, then both charts configured, then the Y-axis labels,
        // and only then are the charts added and the board made visible.
        BaseBoard board = chartView.board;
        int count = chartView.axisIndex + 1;
        // An empty unit gives the left-axis title 金额, while a unit of 万 gives 金额(万).
        String leftTitle = CommonUtils.isEmpty(chartView.barUnit) ? "金额" : "金额(" + chartView.barUnit + ")";
        List list = chartView.labels;
        ChartUtils.applyThickBoardStyle(activity, board, count, leftTitle, "百分比", "", list);
        chartView.barChart = new BarChart();
        chartView.barChart.setDatasets(barDataSets);
        // Every size scales with AppConfig.getThirdScreenWidth(): with a factor of 2 the label
        // text is 60 and the bar padding 160.
        chartView.barChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
        chartView.barChart.setBarMinPadding(80.0f * AppConfig.getThirdScreenWidth());
        // Bar labels at index 0 start visible, in step with barToggleState 2.
        chartView.barChart.setShowLabelByIndex(0, true);
        chartView.barChart.getZeroYPaint().setStrokeWidth(5.0f * AppConfig.getThirdScreenWidth());
        chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
        chartView.barChart.setShowZeroY(true);
        chartView.barChart.getZeroYPaint().setStrokeWidth(5.0f * AppConfig.getThirdScreenWidth());
        chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
        chartView.lineChart = new LineChart();
        chartView.lineChart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
        chartView.lineChart.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
        chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
        chartView.lineChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
        // themeMode 1 recolors the zero line and the bar and line labels with the newdawn text
        // color; otherwise the zero line and bar label paint keep the color resource set above.
        if (chartView.themeMode == 1) {
            chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.newdawn_textc));
            chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.newdawn_textc));
            chartView.barChart.setLabelColor(activity.getResources().getColor(R.color.newdawn_textc));
            chartView.lineChart.setLabelColor(activity.getResources().getColor(R.color.newdawn_textc));
        } else {
            chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
            chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
        }
        chartView.lineChart.setDataSets(chartView.lineDataSets);
        chartView.lineChart.setPointInColor(activity.getResources().getColor(R.color.stworl_white));
        // Each factor raises the top or lowers the bottom whatever the sign. A maxValue of 200
        // gives 210 and -50 gives -40. A minValue of 100 gives 95 and -20 gives -24. On the right
        // axis secondMaxValue 10 gives 12 while -10 gives -8, and secondMinValue 5 gives 4 while -5
        // gives -6.
        ChartUtils.setYAxisLabels(activity,
                chartView.maxValue > 0.0d ? 1.05d * chartView.maxValue : 0.8d * chartView.maxValue,
                chartView.minValue > 0.0d ? 0.95d * chartView.minValue : 1.2d * chartView.minValue,
                chartView.axisIndex, chartView.board, false, true,
                chartView.secondMaxValue > 0.0d ? 1.2d * chartView.secondMaxValue : 0.8d * chartView.secondMaxValue,
                chartView.secondMinValue > 0.0d ? 0.8d * chartView.secondMinValue : 1.2d * chartView.secondMinValue,
                false, true);
        chartView.board.addChart(chartView.barChart, 0);
        chartView.board.addChart(chartView.lineChart, 1);
        // The board is shown only after both charts are in; postInvalidate queues a redraw and may
        // be called from any thread.
        chartView.board.setVisibility(View.VISIBLE);
        chartView.board.postInvalidate();
    }
}
