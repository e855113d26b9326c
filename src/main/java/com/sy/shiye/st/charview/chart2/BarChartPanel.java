/*
 * Builds a panel that shows a scrollable bar chart with a two-entry colour legend. The constructor
 * inflates the layout, hides the board and the legend, and then starts RateLoadTask on the chart
 * JSON with the activity and handler. The static showChart reads the panel's xLabels, leftYLabels,
 * minValue, maxValue, lastIndex and nightMode fields, so these must be set before it runs. It then
 * styles the board, sets its axes, adds one BarChartCanScroll and makes the board visible. Until
 * showChart runs the board stays INVISIBLE, and the legend container is set GONE in initViews.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.ScrollBaseBoard;
import com.obbenor.compoments.BarChartCanScroll;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class BarChartPanel {
    String caption;
    ScrollBaseBoard chartBoard;
    List leftYLabels, xLabels;
    /**
     * Y range read by showChart. A minValue below zero switches the axis to the shifted form with
     * an explicit zero label.
     */
    double minValue, maxValue;
    /**
     * Only the value 1 selects the night colours. Any other value, including the default 0, uses
     * the day colours.
     */
    int nightMode;
    View rootView;
    private LinearLayout legendContainer;
    /**
     * Index of the last data column. showChart passes lastIndex + 1 as the label count, so the
     * default 0 means one column.
     */
    int lastIndex = 0;

    /**
     * initViews runs before the task is started, so the board and legend exist before any loading
     * begins.
     */
    public BarChartPanel(BaseActivity activity, String chartJson, Handler handler) {
        this.initViews(activity);
        new RateLoadTask(this, activity, handler).execute(new String[]{chartJson});
    }

    public final View getView() {
        return this.rootView;
    }

    private void initViews(BaseActivity activity) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        this.rootView = layoutInflater.inflate(R.layout.industry_vl_chartview, null);
        this.chartBoard = (ScrollBaseBoard)this.rootView.findViewById(2131165528);
        // The board starts INVISIBLE so that nothing is drawn before showChart has set its data
        // and axes.
        this.chartBoard.setVisibility(View.INVISIBLE);
        this.legendContainer = (LinearLayout)this.rootView.findViewById(2131165527);
        this.legendContainer.setVisibility(View.GONE);
        // Swatches are 30 by 30 scaled by getThirdScreenWidth() and centred
        // vertically. The same params objects are reused for both rows.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int)(30.0f * AppConfig.getThirdScreenWidth()), (int)(30.0f * AppConfig.getThirdScreenWidth()));
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int)(30.0f * AppConfig.getThirdScreenWidth()), 0, 0, 0);
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        layoutParams2.rightMargin = 10;
        // Builds exactly two legend rows, index 0 and index 1, each with its own swatch colour and
        // caption. When index reaches 2 the method returns.
        int index = 0;
        do {
            if (index >= 2) {
                return;
            }
            View view = layoutInflater.inflate(R.layout.finance_legend_item, null);
            ImageView imageView = (ImageView)view.findViewById(2131165549);
            TextView textView = (TextView)view.findViewById(2131165550);
            // The night text colour is applied only when nightMode is 1 at the moment the row is
            // built.
            if (this.nightMode == 1) {
                textView.setTextColor(activity.getResources().getColor(2131427330));
            }
            if (index == 0) {
                imageView.setBackgroundColor(activity.getResources().getColor(2131427364));
                textView.setText("流动资产");
            } else {
                imageView.setBackgroundColor(activity.getResources().getColor(2131427365));
                textView.setText("负债资产");
            }
            imageView.setLayoutParams(layoutParams2);
            textView.setLayoutParams(layoutParams3);
            view.setLayoutParams(layoutParams);
            this.legendContainer.addView(view);
            ++index;
        } while (true);
    }

    /**
     * Configures the board for lastIndex + 1 labels, then builds a fresh BarChartCanScroll and
     * adds it as chart 0. Its dataset list is cleared before dataSets is set. Sizes are scaled by
     * getThirdScreenWidth(): with a factor of 0.5, bars of 80 units become 40 pixels and the
     * minimum padding of 40 units becomes 20 pixels.
     */
    static void showChart(BarChartPanel panel, List dataSets, BaseActivity activity) {
        ScrollBaseBoard board = panel.chartBoard;
        int labelCount = panel.lastIndex + 1;
        ChartUtils.applyScrollBoardStyle(activity, board, labelCount, "百分比", "");
        BarChartCanScroll barChart = new BarChartCanScroll(activity);
        barChart.getDatasets().clear();
        barChart.setDatasets(dataSets);
        barChart.setShowZeroY(true);
        barChart.setIsShowLabels(0, true);
        barChart.setBarWidth(80.0f * AppConfig.getThirdScreenWidth());
        barChart.setBarMinPadding(AppConfig.getThirdScreenWidth() * 40.0f);
        panel.chartBoard.setxTxtLabel(panel.xLabels);
        barChart.getZeroYPaint().setStrokeWidth(5.0f * AppConfig.getThirdScreenWidth());
        barChart.getLabelPaint().setTextSize(28.0f * AppConfig.getThirdScreenWidth());
        // Night mode also calls setLabelColor and uses one colour for everything. Day mode leaves
        // the label colour at the chart's own setting and uses a separate colour for the x labels.
        if (panel.nightMode == 1) {
            barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427330));
            barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427330));
            barChart.setLabelColor(activity.getResources().getColor(2131427330));
            barChart.setxLabelColor(activity.getResources().getColor(2131427330));
        } else {
            barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
            barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
            barChart.setxLabelColor(activity.getResources().getColor(2131427414));
        }
        barChart.setSplitLenght(8);
        panel.chartBoard.setBottomPadding(AppConfig.getThirdScreenWidth() * 40.0f);
        // a negative minimum shifts the axis and adds an explicit zero label
        if (panel.minValue >= 0.0) {
            panel.chartBoard.setLeftYAxisMax((float)panel.maxValue);
            panel.chartBoard.setLeftYAxisMin(0.0f);
        } else {
            panel.chartBoard.setLeftYAxisMax((float)(panel.maxValue + panel.minValue));
            panel.chartBoard.setLeftYAxisMin((float)panel.minValue);
            panel.chartBoard.getLeftYTextLabel().add(new DataTxtLabel(0.0f, "0%"));
        }
        panel.chartBoard.setLeftYTextLabel(panel.leftYLabels);
        // The board is made visible and redrawn only after the chart is added, so its first
        // visible frame already holds the bars.
        panel.chartBoard.addChart(barChart, 0);
        panel.chartBoard.setVisibility(View.VISIBLE);
        panel.chartBoard.postInvalidate();
    }

}
