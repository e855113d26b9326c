/*
 * Shows inventory, receivables and total asset turnover as three bars per reporting period. The
 * constructor inflates a hidden board and three legend switches, then starts TurnoverLoadTask with
 * the JSON string. That task fills labels, maxValue, minValue, chartIndex and source on a
 * background thread and calls drawChart on the UI thread. The board and the toggle listeners share
 * barChart and the three visibility flags, where 2 means labels shown and 1 means hidden. Each
 * flag and its legend switch cover the bar series with the same index, 0 to 2.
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
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

/**
 * 周转率图表页面
 */
public final class TurnoverChartView {

    private View rootView;
    /**
     * 图表面板
     */
    BaseBoard chart;
    private LinearLayout barContainer;

    /**
     * 柱状对象
     */
    BarChart barChart;
    /**
     * Set by the load task to the number of periods. drawChart passes chartIndex + 1, so 5 periods
     * give 6.
     */
    int chartIndex = 0;
    int theme;

    /**
     * 指标名称对应的图例， 存货周转率
     */
    int inventoryVisible = 2;
    /**
     * 指标名称对应的图例， 应收周转率
     */
    int receivableVisible = 1;
    /**
     * 指标名称对应的图例， 总资产周转率
     */
    int assetVisible = 1;

    /**
     * One year label per period, placed at x = 1, 2, ….
     */
    List labels;

    /**
     * Largest of the three range maxima. drawChart uses 1.05 × this as the axis top, e.g. 8 gives
     * 8.4.
     */
    double maxValue;
    double minValue;
    TextView titleView;
    String source;

    /**
     * The JSON string is the task's only parameter. stopHander gets empty message 0 after a
     * successful draw.
     */
    public TurnoverChartView(BaseActivity activity, String json,
            Handler stopHander) {
        initView(activity);
        new TurnoverLoadTask(this, activity, stopHander).execute(new String[] {json});
    }

    public final View getRootView() {
        return rootView;
    }

    private void initView(final BaseActivity activity) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        rootView = layoutInflater.inflate(R.layout.board_layout, null);
        chart = (BaseBoard) rootView.findViewById(R.id.MonitorChart);
        // Hidden until drawChart has data to show.
        chart.setVisibility(View.INVISIBLE);
        barContainer = (LinearLayout) rootView.findViewById(R.id.legend_container);

        titleView = (TextView) rootView.findViewById(R.id.title);
        if (theme == 1) {
            titleView.setTextColor(activity.getResources().getColor(R.color.white));
        }

        ImageButton imageButton;
        View legend;
        // The legend colors _threebar1 to _threebar3 are the same keys TurnoverLoadTask uses for
        // bars 0 to 2, so each dot matches its series.
        for (int i = 0; i < 3; i++) {
            legend = layoutInflater.inflate(R.layout.chart_legend, null);
            imageButton = (ImageButton) legend.findViewById(R.id.legend_switch);
            CircleView circleView = (CircleView) legend.findViewById(R.id.legend_cicle);
            circleView.setColor(ChartUtils.getSkinColorId(activity, "_threebar" + (i + 1)));

            TextView legendLabel = (TextView) legend.findViewById(R.id.legend_name);
            imageButton.setFocusable(true);
            imageButton.setFocusableInTouchMode(true);
            imageButton.requestFocus();
            imageButton.requestFocusFromTouch();

            if (theme == 1) {
                legendLabel.setTextColor(activity.getResources().getColor(R.color.white));
            }

            if (i == 0) {
                legendLabel.setText("存货周转率");
                // Only the first switch starts in the shown state, matching inventoryVisible = 2
                // and the other two flags = 1.
                imageButton.setImageResource(R.drawable.bt_background);
                imageButton.setOnTouchListener(new InventoryToggleListener(this, imageButton));
            } else if (i == 1) {
                legendLabel.setText("应收账款周转率");
                imageButton.setImageResource(R.drawable.legend_switch_background);
                imageButton.setOnTouchListener(new ReceivableToggleListener(this, imageButton));
            } else {
                imageButton.setImageResource(R.drawable.legend_switch_background);
                legendLabel.setText("资产周转率");
                imageButton.setOnTouchListener(new AssetToggleListener(this, imageButton));
            }
            barContainer.addView(legend);
        }

        // Both listeners return true, so touches on the legend strip and the title stop there.
        barContainer.setOnTouchListener(new ConsumeTouchListener(this));
        titleView.setOnTouchListener(new ConsumeLabelTouchListener(this));
    }

    /**
     * 用加载好的柱状数据绘制周转率图表
     */
    static void drawChart(TurnoverChartView chartView, List barData, BaseActivity activity) {
        // Uses the period count plus one, with a single left-axis title.
        ChartUtils.applyThickBoardStyle(activity, chartView.chart,
                chartView.chartIndex + 1, "资产周转率(%)", "", "", chartView.labels);
        chartView.barChart = new BarChart();
        chartView.barChart.setDatasets(barData);
        chartView.barChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30F);
        chartView.barChart.setBarMinPadding(AppConfig.getThirdScreenWidth() * 50F);
        // Matches inventoryVisible = 2; the other two series start without labels.
        chartView.barChart.setShowLabelByIndex(0, true);
        chartView.barChart.getZeroYPaint().setStrokeWidth(5F * AppConfig.getThirdScreenWidth());
        if (chartView.theme == 1) {
            chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.white));
            chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.white));
            chartView.barChart.setLabelColor(activity.getResources().getColor(R.color.white));
        } else {
            chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.black));
            chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.black));
        }
        // The y axis runs from 0 to 1.05 × maxValue. The right-axis bounds are passed as zero
        // because only bars are drawn.
        ChartUtils.setYAxisLabels(activity, chartView.maxValue * 1.05D, 0.0D, chartView.chartIndex + 1,
                chartView.chart, true, false,
                0.0D, 0.0D, false, false);

        // The bars are the only series, placed in slot 0; the board becomes visible only after
        // this.
        chartView.chart.addChart(chartView.barChart, 0);
        chartView.chart.setVisibility(View.VISIBLE);
        chartView.chart.postInvalidate();
    }
}
