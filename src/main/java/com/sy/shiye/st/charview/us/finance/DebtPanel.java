/*
 * Shows debt data as a bar chart on the left axis and a ratio line chart on the right axis, under
 * a three-item legend. The constructor builds the layout and legend, then starts a DebtLoadTask
 * with the response. drawCharts reads groupCount, unitSuffix, labelList, ratioList and the four
 * extremes from the panel, so they must be set before it runs, and it reveals the board only at
 * the end. Each legend button has its own listener, which flips one of the label-state fields.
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
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class DebtPanel {

    private View rootView;
    /**
     * Chart surface. It stays invisible from buildLayout until drawCharts has added both charts.
     */
    BaseBoard board;
    TextView titleView;
    String unitName;
    List labelList;
    LineChart lineChart;
    List ratioList;
    /**
     * Number of data groups. The axis slot count and the Y-axis label count are both this plus
     * one.
     */
    int groupCount = 0;
    /**
     * Unit text for the left axis title. When it is empty the title has no bracketed part.
     */
    String unitSuffix = "";
    // Legend toggle states: 2 = labels shown, 1 = labels hidden
    int firstLabelState = 2;
    int secondLabelState = 1;
    BarChart barChart;
    /**
     * Bar-axis extremes, passed to the Y-axis labels unpadded.
     */
    double maxValue;
    double minValue;
    /**
     * Ratio-axis extremes. Only maxRatio is scaled, by 1.05, in drawCharts.
     */
    double maxRatio;
    double minRatio;
    int skinType;
    int thirdLabelState = 1;
    private LinearLayout legendLayout;

    /**
     * The layout is built before the task starts, so the board exists when the loaded data is
     * drawn. An exception while starting the task is printed and swallowed, which leaves the board
     * hidden.
     */
    public DebtPanel(BaseActivity context, String response, Handler controller) {
        buildLayout(context);
        try {
            // The response goes to the task's constructor, so execute gets an empty String array.
            new DebtLoadTask(this, response, context, controller).execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View getRootView() {
        return this.rootView;
    }

    /**
     * Inflates the shared chart container and hides the board. It then adds one legend item per
     * series, each with a colour keyed by its index and its own toggle listener.
     */
    private void buildLayout(BaseActivity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.rootView = inflater.inflate(R.layout.chart_container_layout, null);
        this.board = (BaseBoard) this.rootView.findViewById(R.id.chart_container_board);
        this.board.setVisibility(View.INVISIBLE);
        this.legendLayout = (LinearLayout) this.rootView.findViewById(R.id.chart_container_tab);
        this.titleView = (TextView) this.rootView.findViewById(R.id.chart_container_title);
        // Item i uses the colour key ending in i + 1, so dots match series. Only item 0 starts
        // with the "on" image, agreeing with firstLabelState = 2 and with the bar labels at index
        // 0 that drawCharts turns on.
        for (int i = 0; i < 3; i++) {
            View itemView = inflater.inflate(R.layout.chart_tab_item, null);
            ImageButton toggleButton = (ImageButton) itemView.findViewById(R.id.chart_tab_item_imagebtn);
            ((CircleView) itemView.findViewById(R.id.chart_tab_item_image)).setColor(ChartUtils.getSkinColorId(context, "_twozl_bar" + (i + 1)));
            TextView titleText = (TextView) itemView.findViewById(R.id.chart_tab_item_text);
            if (this.skinType == 1) {
                titleText.setTextColor(context.getResources().getColor(R.color.unit_bg_color));
            }
            toggleButton.setFocusable(true);
            toggleButton.setFocusableInTouchMode(true);
            toggleButton.requestFocus();
            toggleButton.requestFocusFromTouch();
            if (i == 0) {
                titleText.setText("长期债务(左轴)");
                toggleButton.setImageResource(R.drawable.social_button_2);
                toggleButton.setOnTouchListener(new ChartLegendToggleListener(this, toggleButton));
            } else if (i == 1) {
                toggleButton.setImageResource(R.drawable.social_button_1);
                titleText.setText("短期债务(左轴)");
                toggleButton.setOnTouchListener(new OuterLabelToggle(this, toggleButton));
            } else {
                toggleButton.setImageResource(R.drawable.social_button_1);
                titleText.setText("债务资本比D/E(右轴)");
                toggleButton.setOnTouchListener(new DebtToggleListener(this, toggleButton));
            }
            this.legendLayout.addView(itemView);
        }
    }

    // Builds the bar and line charts on the board once the data has been loaded
    static void drawCharts(DebtPanel panel, List list, BaseActivity activity) {
        BaseBoard board = panel.board;
        // One slot more than the number of groups: 8 periods give 9 axis positions.
        int axisCount = panel.groupCount + 1;
        // With unitSuffix empty the title is the plain word. Otherwise the suffix is wrapped in
        // brackets after it.
        String leftTitle = CommonUtils.isEmpty(panel.unitSuffix) ? "金额" : "金额(" + panel.unitSuffix + ")";
        List labels = panel.labelList;
        ChartUtils.applyDefaultBoardStyle(activity, board, axisCount, leftTitle, "百分比(%)", "", labels);
        panel.barChart = new BarChart();
        panel.barChart.setDatasets(list);
        // Text sizes, padding and strokes are all multiplied by AppConfig.getThirdScreenWidth() so
        // they follow the screen width.
        panel.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        panel.barChart.setBarMinPadding(30.0F * AppConfig.getThirdScreenWidth());
        // The zero line is turned on and given a scaled stroke width two lines below, so bars
        // above and below zero are split visibly.
        panel.barChart.setShowZeroY(true);
        // Only bar dataset 0 starts with value labels, matching the first legend button.
        panel.barChart.setShowLabelByIndex(0, true);
        panel.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.lineChart = new LineChart();
        panel.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        panel.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_twozl_bar3"));
        panel.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        panel.lineChart.setPointInColor(activity.getResources().getColor(2131427361));
        // skinType 1 paints labels and the zero line in unit_bg_color on both charts. Any other
        // value sets a fixed colour resource on the bar chart only.
        if (panel.skinType == 1) {
            panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.unit_bg_color));
            panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.unit_bg_color));
            panel.barChart.setLabelColor(activity.getResources().getColor(R.color.unit_bg_color));
            panel.lineChart.setLabelColor(activity.getResources().getColor(R.color.unit_bg_color));
        } else {
            panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
            panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
        }
        panel.lineChart.setDataSets(panel.ratioList);
        // The left axis uses the stored extremes directly. The right axis top is 1.05 × maxRatio,
        // so 40 becomes 42 and -10 becomes -10.5, with minRatio as the bottom.
        ChartUtils.setYAxisLabels(activity, panel.maxValue, panel.minValue, panel.groupCount + 1, panel.board, false, true,
                1.05 * panel.maxRatio, panel.minRatio, false, false);
        // Bars are added at index 0 and the ratio line at index 1, the axis the legend marks as
        // right.
        panel.board.addChart(panel.barChart, 0);
        panel.board.addChart(panel.lineChart, 1);
        // The board is shown only after both charts are attached. postInvalidate may be called
        // from any thread.
        panel.board.setVisibility(View.VISIBLE);
        panel.board.postInvalidate();
    }
}
