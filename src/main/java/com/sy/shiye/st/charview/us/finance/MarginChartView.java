/*
 * Shows gross margin and net margin as two line charts on one percentage board, with a two-entry
 * legend. The constructor inflates the layout and legend, then runs a MarginFetchTask on the JSON.
 * That task parses it in the background, filling labels, pointCount, maxValue, minValue and
 * sourceText, and then calls populateChart on the main thread. populateChart builds both charts
 * from the first two parsed lists, sets the y axis and shows the board. The legend toggle
 * listeners share grossState, netState and the chart fields with this object.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 毛利率，净利率 图表
 *
 */
public final class MarginChartView {
    /**
     * 横轴标签
     */
    List labels;
    /**
     * 展示点个数
     */
    int pointCount = 0;
    /**
     * 毛利率显示状态 1隐藏 2显示
     */
    int grossState = 2;
    /**
     * Net margin label state, 1 hidden and 2 shown; it starts hidden to match the unchecked net
     * legend button.
     */
    int netState = 1;
    /**
     * Set by MarginFetchTask to the larger of the two range maxima and the smaller of the two
     * minima; both stay 0.0 if the range block fails to parse.
     */
    double maxValue;
    double minValue;
    /**
     * 图表
     */
    LineChart grossChart;
    /**
     * Null until populateChart runs; the toggle listeners check for that.
     */
    LineChart netChart;
    BaseBoard board;
    private LinearLayout legendLayout;
    int nightMode;
    View rootView;
    TextView titleView;
    String sourceText;

    /**
     * Chosen by the caller; MarginFetchTask reads 1 as the yearly block with year-only labels and
     * any other value as quarterly.
     */
    int type;

    public final View getRootView() {
        return this.rootView;
    }


    /**
     * initViews must come first so that board and titleView exist when the task's onPostExecute
     * uses them.
     */
    public MarginChartView(BaseActivity activity, String json, Handler handler, int type) {
        this.type = type;
        this.initViews(activity);
        (new MarginFetchTask(this, activity, handler)).execute(new String[]{json});
    }

    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.rootView = inflater.inflate(R.layout.sj_chart, (ViewGroup) null);
        this.board = (BaseBoard) this.rootView.findViewById(R.id.chart_line_pie);
        // INVISIBLE: the board keeps its layout space but is not drawn until
        // populateChart shows it.
        this.board.setVisibility(View.INVISIBLE);
        this.legendLayout = (LinearLayout) this.rootView.findViewById(R.id.legend_layout);
        this.titleView = (TextView) this.rootView.findViewById(R.id.chart_title);
        if (this.nightMode == 1) {
            this.titleView.setTextColor(activity.getResources().getColor(R.color.white));
        }

        byte legendCount = 2;
        int index = 0;

        // Two legend rows: index 0 for gross margin with dot color _linec1, and index 1 for net
        // margin with _linec2, the same skin keys populateChart uses for the line colors.
        while (index < legendCount) {

            View child = inflater.inflate(R.layout.chart_legends, (ViewGroup) null);
            ImageButton bt = (ImageButton) child.findViewById(R.id.btn_color_show_hide);
            CircleView circleView = (CircleView) child.findViewById(R.id.circle_01);
            circleView.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (index + 1)));
            bt.setFocusable(true);
            bt.setFocusableInTouchMode(true);
            bt.requestFocus();
            bt.requestFocusFromTouch();
            TextView tv = (TextView) child.findViewById(R.id.label);
            if (this.nightMode == 1) {
                tv.setTextColor(activity.getResources().getColor(R.color.white));
            }

            // The gross button starts checked and the net button unchecked, matching grossState 2,
            // netState 1 and the labels that populateChart turns on for grossChart only.
            if (index == 0) {
                bt.setImageResource(R.drawable.chart8_checked);
                tv.setText("毛利率");
                bt.setOnTouchListener(new GrossRateToggleListener(this, bt));
            } else {
                bt.setImageResource(R.drawable.chart8_unchecked);
                tv.setText("净利率");
                bt.setOnTouchListener(new NetRateToggleListener(this, bt));
            }

            this.legendLayout.addView(child);
            ++index;
        }

        // Touches on the legend row outside the buttons, or on the title, are consumed here rather
        // than passed up to parent views.
        this.legendLayout.setOnTouchListener(new ConsumeTouchListener2(this));
        ((TextView) this.rootView.findViewById(R.id.chart_title)).setOnTouchListener(new ConsumeTouchListener22(this));
    }

    /**
     * 用解析出的两组数据点创建折线图并显示
     */
    static void populateChart(MarginChartView chartView, List dataSets, BaseActivity activity) {
        // pointCount, the number of parsed rows, is handed to the board style along with the
        // percentage axis title.
        ChartUtils.applyThickBoardStyle(activity, chartView.board, chartView.pointCount, "百分比(%)", "", "", chartView.labels);
        chartView.grossChart = new LineChart();
        chartView.grossChart.getDataSets().clear();
        // Index 0 of the parsed result goes to grossChart and index 1 to netChart, so the result
        // needs at least two entries.
        chartView.grossChart.setDataSets((List) dataSets.get(0));
        chartView.grossChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        // Only grossChart draws the grid; its color comes from the _one_gridc skin key.
        chartView.grossChart.setDisPlayGrid(true);
        chartView.grossChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        chartView.grossChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        chartView.grossChart.getGridPaint().setStrokeWidth(2);
        chartView.grossChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
        chartView.grossChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        chartView.grossChart.setPointInColor(activity.getResources().getColor(2131427361));
        chartView.grossChart.setShowLabel(true);
        chartView.grossChart.setDisplayUnderLineShadow(true);
        chartView.grossChart.setAlphaValue(100);
        chartView.grossChart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
        chartView.grossChart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
        chartView.netChart = new LineChart();
        chartView.netChart.getDataSets().clear();
        chartView.netChart.setDataSets((List) dataSets.get(1));
        chartView.netChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        chartView.netChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
        chartView.netChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
        chartView.netChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        chartView.netChart.setPointInColor(activity.getResources().getColor(2131427361));
        chartView.netChart.setDisplayUnderLineShadow(true);
        chartView.netChart.setAlphaValue(100);
        chartView.netChart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
        chartView.netChart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
        // In night mode the labels turn white and the grid alpha drops to 30 out of 255.
        if (chartView.nightMode == 1) {
            chartView.grossChart.setLabelColor(activity.getResources().getColor(R.color.white));
            chartView.netChart.setLabelColor(activity.getResources().getColor(R.color.white));
            chartView.grossChart.getGridPaint().setAlpha(30);
        }

        // The maximum gets 5% headroom, so 40 becomes 42, while the minimum is used as parsed.
        ChartUtils.setYAxisLabels(activity, chartView.maxValue * 1.05D, chartView.minValue, chartView.pointCount, chartView.board, true, false, 0.0D, 0.0D, false, false);
        chartView.board.addChart(chartView.grossChart, 0);
        chartView.board.addChart(chartView.netChart, 0);
        // The board becomes visible only after both charts are added; postInvalidate requests a
        // redraw.
        chartView.board.setVisibility(View.VISIBLE);
        chartView.board.postInvalidate();
    }
}
