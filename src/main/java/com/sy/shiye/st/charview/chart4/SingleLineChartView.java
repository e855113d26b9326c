/*
 * Builds a single percentage line chart panel with the legend hidden. The constructor inflates the
 * board layout, keeps the board invisible and starts an AssetsRatioLoader with the data string.
 * drawChart reads labels, pointCount, chartType and the bounds from the view. It builds one shaded
 * LineChart from the given data sets, sets the Y range and shows the board.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class SingleLineChartView {
    double maxValue;
    int pointCount = 0;
    List labels;
    double minValue;
    String source;
    private String suffix = "";
    BaseBoard board;
    LineChart chart;
    private LinearLayout legend;
    /**
     * In drawChart a value of 1 gives the labels the newdawn text color and dims the grid to alpha
     * 30.
     */
    int chartType;
    View rootView;

    public SingleLineChartView(BaseActivity mActivity, String data) {
        this.rootView = LayoutInflater.from(mActivity).inflate(R.layout.layout_board, (ViewGroup) null);
        this.board = (BaseBoard) this.rootView.findViewById(R.id.chart_baseboard);
        this.board.setVisibility(View.INVISIBLE);
        this.legend = (LinearLayout) this.rootView.findViewById(R.id.boardLegend);
        // There are no legend rows or toggles here, so the legend strip is set to GONE and takes
        // no space in the layout.
        this.legend.setVisibility(View.GONE);
        new AssetsRatioLoader(this, mActivity).execute(new String[]{data});
    }

    public final View getView() {
        return this.rootView;
    }

    /* Builds the single line chart from the loaded data points and shows the board. */
    static void drawChart(SingleLineChartView chartView, List dataSets, BaseActivity activity) {
        // labels, pointCount and both bounds must be set before this runs; applyThickBoardStyle
        // receives them first.
        BaseBoard board = chartView.board;
        int count = chartView.pointCount;
        List list = chartView.labels;
        ChartUtils.applyThickBoardStyle(activity, board, count, "百分比", "", "", list);
        chartView.chart = new LineChart();
        chartView.chart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        chartView.chart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
        chartView.chart.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
        chartView.chart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
        chartView.chart.setDisPlayGrid(true);
        // The area under the line is shaded from skin color _one_shdowc1 to _one_shdowc2 at alpha
        // value 100.
        chartView.chart.setDisplayUnderLineShadow(true);
        chartView.chart.setAlphaValue(100);
        chartView.chart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
        chartView.chart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
        chartView.chart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        chartView.chart.setDataSets(dataSets);
        chartView.chart.getGridPaint().setStrokeWidth(2.0f * AppConfig.getThirdScreenWidth());
        chartView.chart.setPointInColor(activity.getResources().getColor(R.color.stworl_white));
        if (chartView.chartType == 1) {
            chartView.chart.setLabelColor(activity.getResources().getColor(R.color.newdawn_textc));
            chartView.chart.getGridPaint().setAlpha(30);
        }
        // Labels are turned on here, since this panel has no legend toggle to switch them.
        chartView.chart.setShowLabel(true);
        chartView.board.addChart(chartView.chart, 0);
        // The top is maxValue unchanged and the bottom is scaled by 0.8: minValue 10 gives 8,
        // while -10 gives -8.
        ChartUtils.setYAxisLabels(activity, chartView.maxValue, 0.8d * chartView.minValue, chartView.pointCount, chartView.board, true, false, 0.0d, 0.0d, true, false);
        chartView.board.setVisibility(View.VISIBLE);
        chartView.board.postInvalidate();
    }
}
