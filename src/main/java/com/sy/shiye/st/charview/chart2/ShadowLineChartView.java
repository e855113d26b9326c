/*
 * Shows a single percentage line chart with a shaded area under the line. The constructor inflates
 * the layout, hides the board and starts RiseChartTask with the raw data. drawChart is static and
 * reads dataList, maxValue, minValue and unitIndex from the view it is given, so those values
 * decide the board style and the y axis.
 */
package com.sy.shiye.st.charview.chart2;

import android.view.LayoutInflater;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class ShadowLineChartView {
    ArrayList dataList;
    int unitIndex = 0;
    View rootView;
    BaseBoard chartBoard;
    double maxValue, minValue;
    String unit;

    public ShadowLineChartView(BaseActivity activity, String originalData) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.finance_chartview, null);
        chartBoard = (BaseBoard) rootView.findViewById(R.id.chart_panel);
        chartBoard.setVisibility(View.INVISIBLE);
        new RiseChartTask(this, activity).execute(new String[]{originalData});
    }

    public final View getView() {
        return rootView;
    }

    /**
     * The board and y axis are styled first. Then one LineChart is built with a grid, value labels
     * and an under-line gradient between two skin colors at alpha 100. The range goes to
     * setYAxisLabels as stored, without the 100x scaling RatioChartView applies.
     */
    static void drawChart(ShadowLineChartView view, BaseActivity activity, List list) {
        ChartUtils.applyDefaultBoardStyle(activity, view.chartBoard, view.unitIndex, "百分比", "", "", view.dataList);
        ChartUtils.setYAxisLabels(activity, view.maxValue, view.minValue, view.unitIndex, view.chartBoard,
                false, false, 0.0, 0.0, true, false);
        LineChart chart = new LineChart();
        chart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        chart.setLineWidth(4.0F * AppConfig.getThirdScreenWidth());
        chart.setDisPlayGrid(true);
        chart.setDisplayUnderLineShadow(true);
        chart.setAlphaValue(100);
        chart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
        chart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
        chart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
        chart.getGridPaint().setStrokeWidth(3.0F * AppConfig.getThirdScreenWidth());
        chart.setShowLabel(true);
        // Earlier charts are cleared before the new one is added, so calling drawChart again
        // replaces the line instead of stacking a second one.
        view.chartBoard.getCharts().clear();
        chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chart.setDataSets(list);
        chart.setPointInColor(activity.getResources().getColor(2131427361));
        view.chartBoard.addChart(chart, 0);
        view.chartBoard.setVisibility(View.VISIBLE);
        view.chartBoard.postInvalidate();
    }
}
