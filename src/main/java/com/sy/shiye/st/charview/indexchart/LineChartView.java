/*
 * Builds a panel with two percentage growth lines, income and pay, on one left axis, plus legend
 * buttons that toggle each line's value labels. The constructor inflates the layout with the board
 * hidden and runs LineDataLoader on the JSON. The loader fills dates, periodCount, minValue,
 * maxValue and sourceText, then returns the two point lists, and on the UI thread calls
 * drawCharts, which builds both charts and shows the board. IncomeLabelToggleListener and
 * PayLabelToggleListener read and change incomeLabelMode and payLabelMode.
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

public final class LineChartView {

    /**
     * One x-axis label per data row, filled in by LineDataLoader.
     */
    List dates;


    /**
     * Source text, which LineDataLoader puts into the chartLabel view once drawing is done.
     */
    String sourceText;

    BaseBoard board;
    /**
     * Stays null until drawCharts runs; the toggle listeners check for this.
     */
    LineChart incomeChart;
    LineChart payChart;


    public LineChartView(BaseActivity activity, String json) {
        super();
        this.initViews(activity);
        (new LineDataLoader(this, activity)).execute(new String[]{json});
    }

    private LinearLayout buttonLayout;
    /**
     * 1 switches the legend text, the line labels and the grid alpha to night styling.
     */
    int nightMode;
    /**
     * 2 means labels shown with the eye icon, 1 means hidden. Income starts at 2 so
     * drawCharts turns its labels on; pay starts at 1 to match the second button's icon.
     */
    int incomeLabelMode = 2;
    /**
     * 2 means labels shown and 1 means hidden, read when drawCharts builds payChart.
     */
    int payLabelMode = 1;
    /**
     * Number of data rows. drawCharts passes periodCount + 1 to applyThickBoardStyle, so 12 rows
     * give 13.
     */
    int periodCount = 0;

    public final View getRootView() {
        return rootView;
    }

    /**
     * Builds the two legend rows: row 0 for income, with the eye icon, and row 1 for pay, with
     * store_new2. Each icon matches its starting label mode.
     */
    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.item_two_ten_percent, null);
        board = rootView.findViewById(R.id.chart);
        board.setVisibility(View.INVISIBLE);
        buttonLayout = rootView.findViewById(R.id.buttonLayout);


        for (int i = 0; i < 2; ++i) {
            View item = inflater.inflate(R.layout.item_button_and_label, null);
            ImageButton button = item.findViewById(R.id.mi7);
            CircleView color = item.findViewById(R.id.color);
            // "_linec1" and "_linec2" are the same skin keys drawCharts uses for the income and
            // pay lines, so each legend dot matches its line.
            color.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (i + 1)));
            button.setFocusable(true);
            button.setFocusableInTouchMode(true);
            button.requestFocus();
            button.requestFocusFromTouch();
            TextView label = item.findViewById(R.id.buttonLabel);
            if (this.nightMode == 1) {
                label.setTextColor(activity.getResources().getColor(2131427330));
            }

            if (i == 0) {
                button.setImageResource(R.drawable.main_home_eye);
                label.setText("全国财务收入累计同比增速");
                button.setOnTouchListener(new IncomeLabelToggleListener(this, button));
            } else {
                button.setImageResource(R.drawable.store_new2);
                label.setText("全国财务支出累计同比增速"); // 支出
                button.setOnTouchListener(new PayLabelToggleListener(this, button));
            }

            this.buttonLayout.addView(item);
        }

        buttonLayout.setOnTouchListener(new ConsumeTouchListener3(this));

        ((TextView) this.rootView.findViewById(R.id.chartLabel)).setOnTouchListener(new IgnoreTouchListener2(this));
    }

    // Builds the income and pay line charts from the two data sets and shows the board
    static void drawCharts(LineChartView chartView, List data, BaseActivity activity) {
        ChartUtils.applyThickBoardStyle(activity, chartView.board, chartView.periodCount + 1, "百分比", "", "", chartView.dates);
        chartView.incomeChart = new LineChart();
        chartView.incomeChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        chartView.incomeChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chartView.incomeChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        chartView.incomeChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        // Only the income chart draws the grid. Night mode later lowers that grid's alpha to 30
        // out of 255.
        chartView.incomeChart.setDisPlayGrid(true);
        chartView.incomeChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        chartView.incomeChart.setDataSets((List) data.get(0));
        chartView.incomeChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
        chartView.incomeChart.setPointInColor(activity.getResources().getColor(2131427361));
        // The initial label visibility comes from the mode fields, so a toggle tapped before
        // loading finished is respected.
        chartView.incomeChart.setShowLabel(chartView.incomeLabelMode == 2);
        chartView.payChart = new LineChart();
        chartView.payChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chartView.payChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        chartView.payChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
        chartView.payChart.setPointInColor(activity.getResources().getColor(2131427361));
        chartView.payChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chartView.payChart.setDataSets((List) data.get(1));
        chartView.payChart.setShowLabel(chartView.payLabelMode == 2);
        chartView.board.addChart(chartView.incomeChart, 0);
        chartView.board.addChart(chartView.payChart, 0);
        // The top is padded by 20% so the highest point and its label fit, e.g. maxValue 25 gives
        // a top of 30 and -5 a top of -4; minValue is used as is.
        ChartUtils.setYAxisLabels(activity, chartView.maxValue > 0.0D ? 1.2 * chartView.maxValue : 0.8 * chartView.maxValue,
                chartView.minValue, chartView.periodCount, chartView.board, true, false, 0.0D, 0.0D, true, false);
        // In night mode both lines' labels get the night text colour.
        if (chartView.nightMode == 1) {
            chartView.incomeChart.setLabelColor(activity.getResources().getColor(2131427330));
            chartView.payChart.setLabelColor(activity.getResources().getColor(2131427330));
            chartView.incomeChart.getGridPaint().setAlpha(30);
        }

        chartView.board.setVisibility(View.VISIBLE);
        chartView.board.postInvalidate();
    }

    /**
     * Set from the JSON minvalue and maxvalue. If parsing fails they remain at their earlier
     * values, which start at 0.
     */
    double minValue;
    double maxValue;
    View rootView;
}
