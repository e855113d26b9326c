/*
 * Builds a panel with a bar series on the left axis and a growth line on the right, plus two
 * legend buttons that toggle each series' value labels. The constructor sets chartType, inflates
 * the layout with the board hidden, and then runs a BarDataTask on the JSON. drawCharts reads
 * unit, dates, growthData, axisIndex and the four axis bounds from the instance, so those must be
 * set before it runs. BarLabelToggleListener2 and LineLabelToggleListener share barLabelMode,
 * lineLabelMode, barChart, lineChart and board with this class.
 */
package com.sy.shiye.st.charview.indexchart;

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

public final class BarChartView {
    private LinearLayout buttonLayout;
    int nightMode;
    /**
     * Period count for the x axis: drawCharts passes axisIndex + 1 to applyThickBoardStyle and
     * axisIndex itself to setYAxisLabels.
     */
    int axisIndex = 0;
    /**
     * An empty unit gives the left title "金额"; otherwise the unit goes in parentheses, e.g. "亿"
     * gives "金额(亿)".
     */
    String unit = "";
    /**
     * 2 means the bar labels are shown with the eye icon and 1 means they are hidden. It starts at
     * 2 to match drawCharts, which turns on labels for dataset 0.
     */
    int barLabelMode = 2;
    /**
     * Starts at 1 to match the second button's store_new2 icon. drawCharts never calls
     * setShowLabel on the line, so the line starts with LineChart's own label setting.
     */
    int lineLabelMode = 1;
    /**
     * 3 selects the tax texts and a percentage left axis; any other value selects the
     * foreign-reserve texts and an amount axis.
     */
    int chartType;
    double leftMin;
    double leftMax;
    double rightMin;
    double rightMax;
    /**
     * X-axis labels, handed to applyThickBoardStyle.
     */
    List dates;
    /**
     * Point data for the right-axis growth line.
     */
    List growthData;
    String yearLabel;

    View rootView;

    public final View getRootView() {
        return rootView;
    }

    BarChart barChart;
    LineChart lineChart;

    /**
     * chartType has to be set before initViews, because the legend texts depend on it.
     */
    public BarChartView(BaseActivity activity, String json, Handler handler, int type) {
        this.chartType = type;
        this.initViews(activity);
        (new BarDataTask(this, activity, handler)).execute(new String[]{json});
    }

    BaseBoard board;
    /**
     * Inflates the panel and builds the two legend rows. The board stays invisible until
     * drawCharts makes it visible.
     */
    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.item_two_ten_percent, null);
        board = rootView.findViewById(R.id.chart);
        board.setVisibility(View.INVISIBLE);
        this.buttonLayout = rootView.findViewById(R.id.buttonLayout);

        // Row 0 is the bar series (left axis) and row 1 is the growth line (right axis). Their dot
        // colours use "_twozl_bar1" and "_twozl_bar2"; drawCharts colours the line with
        // "_twozl_bar2", so the legend matches it.
        for (int i = 0; i < 2; ++i) {
            View item = inflater.inflate(R.layout.item_button_and_label, null);
            ImageButton button = item.findViewById(R.id.mi7);
            CircleView colorView = item.findViewById(R.id.color);
            colorView.setColor(ChartUtils.getSkinColorId(activity, "_twozl_bar" + (i + 1)));
            TextView label = item.findViewById(R.id.buttonLabel);
            button.setFocusable(true);
            button.setFocusableInTouchMode(true);
            button.requestFocus();
            button.requestFocusFromTouch();

            // In night mode the legend text gets the night text colour, the same colour drawCharts
            // uses for the chart labels.
            if (this.nightMode == 1) {
                label.setTextColor(activity.getResources().getColor(2131427330));
            }

            if (i == 0) {
                if (this.chartType == 3) {
                    label.setText("税收占财政收入比重(左轴)");
                } else {
                    label.setText("外汇储备(左轴)");
                }

                button.setImageResource(R.drawable.main_home_eye);
                button.setOnTouchListener(new BarLabelToggleListener2(this, button));
            } else {
                button.setImageResource(R.drawable.store_new2);
                if (this.chartType == 3) {
                    label.setText("税收收入累计同比增速(右轴)");
                } else {
                    label.setText("外汇储备环比增速(右轴)");
                }

                button.setOnTouchListener(new LineLabelToggleListener(this, button));
            }

            buttonLayout.addView(item);
        }

        // The row consumes every touch that lands on it outside the buttons.
        buttonLayout.setOnTouchListener(new BarTouchListener(this));

        ((TextView) this.rootView.findViewById(R.id.chartLabel)).setOnTouchListener(new ConsumeTouchListener4(this));
    }

    // Builds the bar chart (left axis) and the growth line chart (right axis) and shows the board
    static void drawCharts(BarChartView chartView, List data, BaseActivity activity) {
        // The same unit rule as setLeftYAnnotation in the else branch below.
        String leftTitle = CommonUtils.isEmpty(chartView.unit) ? "金额" : "金额(" + chartView.unit + ")";
        ChartUtils.applyThickBoardStyle(activity, chartView.board, chartView.axisIndex + 1, leftTitle, "百分比", "", chartView.dates);
        chartView.barChart = new BarChart();
        chartView.barChart.setDatasets(data);
        chartView.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chartView.barChart.setBarMinPadding(20.0F * AppConfig.getThirdScreenWidth());
        // Shows labels for the first bar dataset, in line with barLabelMode starting at 2.
        chartView.barChart.setShowLabelByIndex(0, true);
        chartView.barChart.setShowZeroY(true);
        chartView.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
        chartView.lineChart = new LineChart();
        chartView.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chartView.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_twozl_bar2"));
        chartView.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chartView.lineChart.setDataSets(chartView.growthData);
        chartView.lineChart.setPointInColor(activity.getResources().getColor(2131427361));
        // Night mode sets the zero line and the labels of both charts to the night colour; day
        // mode sets only the bar chart's zero line and label paint.
        if (chartView.nightMode == 1) {
            chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427330));
            chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427330));
            chartView.barChart.setLabelColor(activity.getResources().getColor(2131427330));
            chartView.lineChart.setLabelColor(activity.getResources().getColor(2131427330));
        } else {
            chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
            chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
        }
        // For type 3 the left top is used as it is and the left bottom widens by 20%: leftMin 50
        // gives 40 and -50 gives -60. The right bottom widens the same way.
        if (chartView.chartType == 3) {
            chartView.board.setLeftYAnnotation("百分比");
            ChartUtils.setYAxisLabels(activity, chartView.leftMax,
                    chartView.leftMin > 0.0 ? 0.8 * chartView.leftMin : 1.2 * chartView.leftMin,
                    chartView.axisIndex, chartView.board, false, true, chartView.rightMax > 0.0 ? 1.2 * chartView.rightMax : 0.8 * chartView.rightMax,
                    chartView.rightMin > 0.0 ? 0.8 * chartView.rightMin : 1.2 * chartView.rightMin, true, true);
        } else {
            // Otherwise the left range grows by 5%: leftMax 200 gives 210, leftMin 100 gives 95,
            // and -100 gives -105. In both branches the right top is raised by 20%: rightMax 10
            // gives 12 and -10 gives -8.
            if (CommonUtils.isEmpty(chartView.unit)) {
                chartView.board.setLeftYAnnotation("金额");
            } else {
                chartView.board.setLeftYAnnotation("金额(" + chartView.unit + ")");
            }
            // Here the right bottom widens by 5%: rightMin 4 gives 3.8 and -4 gives -4.2.
            ChartUtils.setYAxisLabels(activity, 1.05 * chartView.leftMax,
                    chartView.leftMin > 0.0 ? 0.95 * chartView.leftMin : 1.05 * chartView.leftMin,
                    chartView.axisIndex, chartView.board, false, true, chartView.rightMax > 0.0 ? 1.2 * chartView.rightMax : 0.8 * chartView.rightMax,
                    chartView.rightMin > 0.0 ? 0.95 * chartView.rightMin : 1.05 * chartView.rightMin, false, true);
        }
        // Both charts are added only after the axes are configured. The board is shown only at
        // this point, so it stays hidden if drawing never happens.
        chartView.board.addChart(chartView.barChart, 0);
        chartView.board.addChart(chartView.lineChart, 1);
        chartView.board.setVisibility(View.VISIBLE);
        chartView.board.postInvalidate();
    }

    String sourceText;
}
