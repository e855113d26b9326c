/*
 * Shows cash-flow data as a bar chart on the left axis and a ratio line chart on the right axis,
 * under a three-item legend. The constructor builds the layout and then starts a ChartDataLoader
 * with the response. drawCharts reads groupCount, unitSuffix, labelList, ratioList and the
 * extremes from the panel, so they must be set before it is called. It then attaches both charts
 * and reveals the board. Each legend button has its own touch listener, which reads and flips one
 * of the three label-state fields.
 */
package com.sy.shiye.st.charview.indicator;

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

public final class CashFlowPanel2 {

    /**
     * Chart surface. It is hidden in buildLayout and made visible only at the end of drawCharts,
     * once both charts are attached.
     */
    BaseBoard board;
    private View rootView;
    private LinearLayout legendLayout;
    String unitName;
    List labelList;
    List ratioList;
    /**
     * Number of data groups. drawCharts uses it for the axis slot count and the Y-axis label
     * layout, and it stays 0 until set from loaded data.
     */
    int groupCount = 0;
    /**
     * Unit text for the left axis title. When it is empty the title has no bracketed part.
     */
    String unitSuffix = "";
    BarChart barChart;
    LineChart lineChart;
    // Legend toggle states: 2 = labels shown, 1 = labels hidden
    int firstLabelState = 2;
    int secondLabelState = 1;
    TextView titleView;
    /**
     * Bar-axis extremes. drawCharts pads maxValue for the top of the left axis and uses 0.0 as the
     * bottom.
     */
    double maxValue;
    double minValue;
    /**
     * Ratio-axis extremes, used as the top and bottom of the right axis after maxRatio is padded.
     */
    double maxRatio;
    double minRatio;
    int skinType;
    int thirdLabelState = 1;

    /**
     * The layout must exist before the loader starts, because the loaded data is drawn into the
     * board built there. An exception while starting the task is printed and swallowed, which
     * leaves the board invisible.
     */
    public CashFlowPanel2(BaseActivity context, String response, Handler controller) {
        buildLayout(context);
        try {
            // The response is handed to the loader's constructor rather than passed as an execute
            // argument, so an empty String array is passed here.
            new ChartDataLoader(this, response, context, controller).execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the shared chart container and hides the board. It then adds one legend item per
     * series, each coloured by its index and wired to its own toggle listener.
     */
    private void buildLayout(BaseActivity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.rootView = inflater.inflate(R.layout.chart_container_layout, null);
        this.board = (BaseBoard) this.rootView.findViewById(R.id.chart_container_board);
        this.board.setVisibility(View.INVISIBLE);
        this.legendLayout = (LinearLayout) this.rootView.findViewById(R.id.chart_container_tab);
        this.titleView = (TextView) this.rootView.findViewById(R.id.chart_container_title);
        if (this.skinType == 1) {
            this.titleView.setTextColor(context.getResources().getColor(R.color.unit_bg_color));
        }
        // Item i uses the skin colour key ending in i + 1, so each legend dot matches its series.
        // Only item 0 starts with the "on" image, which agrees with firstLabelState = 2 and with
        // the bar labels at index 0 that drawCharts turns on.
        for (int i = 0; i < 3; i++) {
            View itemView = inflater.inflate(R.layout.chart_tab_item, null);
            ImageButton toggleButton = (ImageButton) itemView.findViewById(R.id.chart_tab_item_imagebtn);
            ((CircleView) itemView.findViewById(R.id.chart_tab_item_image)).setColor(ChartUtils.getSkinColorId(context, "_twozl_bar" + (i + 1)));
            TextView titleText = (TextView) itemView.findViewById(R.id.chart_tab_item_text);
            toggleButton.setFocusable(true);
            toggleButton.setFocusableInTouchMode(true);
            toggleButton.requestFocus();
            toggleButton.requestFocusFromTouch();
            if (this.skinType == 1) {
                titleText.setTextColor(context.getResources().getColor(R.color.unit_bg_color));
            }
            if (i == 0) {
                titleText.setText("流动资产(左轴)");
                toggleButton.setImageResource(R.drawable.social_button_2);
                toggleButton.setOnTouchListener(new FirstLabelToggleListener(this, toggleButton));
            } else if (i == 1) {
                toggleButton.setImageResource(R.drawable.social_button_1);
                titleText.setText("流动负债(左轴)");
                toggleButton.setOnTouchListener(new SecondLabelToggleListener(this, toggleButton));
            } else {
                toggleButton.setImageResource(R.drawable.social_button_1);
                titleText.setText("利息覆盖倍数(右轴)");
                toggleButton.setOnTouchListener(new SingleLabelToggleListener(this, toggleButton));
            }
            this.legendLayout.addView(itemView);
        }
        this.legendLayout.setOnTouchListener(new ConsumeTouchListener(this));
        ((TextView) this.rootView.findViewById(R.id.chart_container_title)).setOnTouchListener(new SwallowTouchListener(this));
    }

    public final View getRootView() {
        return this.rootView;
    }

    // Builds the bar and line charts on the board once the data has been loaded
    static void drawCharts(CashFlowPanel2 panel, List list, BaseActivity activity) {
        BaseBoard board = panel.board;
        // One slot more than the number of groups: 5 report periods give 6 axis positions.
        int axisCount = panel.groupCount + 1;
        // With unitSuffix empty the title is the plain word. Otherwise the suffix is wrapped in
        // brackets after it.
        String leftTitle = CommonUtils.isEmpty(panel.unitSuffix) ? "金额" : "金额(" + panel.unitSuffix + ")";
        List labels = panel.labelList;
        ChartUtils.applyDefaultBoardStyle(activity, board, axisCount, leftTitle, "倍数", "", labels);
        panel.barChart = new BarChart();
        panel.barChart.setDatasets(list);
        // Text sizes, padding and stroke widths are all multiplied by
        // AppConfig.getThirdScreenWidth(), so they follow the screen width.
        panel.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        panel.barChart.setBarMinPadding(50.0F * AppConfig.getThirdScreenWidth());
        // Value labels start on only for bar dataset 0, matching the first legend button's initial
        // state.
        panel.barChart.setShowLabelByIndex(0, true);
        panel.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.lineChart = new LineChart();
        panel.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        panel.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
        panel.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_twozl_bar3"));
        panel.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        panel.lineChart.setDataSets(panel.ratioList);
        panel.lineChart.setPointInColor(activity.getResources().getColor(2131427361));
        // The top of the left axis is padded away from the data: a positive max is multiplied by
        // 1.05 (200 becomes 210) and a negative max by 0.95 (-100 becomes -95), with the bottom
        // fixed at 0.0. The right axis top is 1.2 times a positive maxRatio (5 becomes 6) or 0.8
        // times a negative one (-5 becomes -4), and minRatio is its bottom.
        ChartUtils.setYAxisLabels(activity, panel.maxValue > 0.0 ? 1.05 * panel.maxValue : 0.95 * panel.maxValue, 0.0,
                panel.groupCount, panel.board, true, true,
                panel.maxRatio < 0.0 ? 0.8 * panel.maxRatio : 1.2 * panel.maxRatio, panel.minRatio, false, false);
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
        // Bars are added at index 0 and the ratio line at index 1, the right axis named in the
        // legend.
        panel.board.addChart(panel.barChart, 0);
        panel.board.addChart(panel.lineChart, 1);
        // The board is shown only after both charts are attached. postInvalidate may be called
        // from any thread.
        panel.board.setVisibility(View.VISIBLE);
        panel.board.postInvalidate();
    }
}
