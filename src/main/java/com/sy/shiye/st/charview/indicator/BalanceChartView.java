/*
 * Builds a balance chart view: the constructor inflates a layout with a chart board, a legend row
 * and a title text, keeps the board hidden and the legend gone, and starts a ProfitLoadTask on the
 * JSON with the given handler. setChartData later puts stacked bars on the board, with one short
 * horizontal ratio segment over each of six columns. It fits the left Y axis from maxY and minY,
 * colours labels by theme, and only then makes the board visible. The fields maxY, minY, unit,
 * xLabels, topLabels and ratios are read by setChartData but never assigned in this class, so they
 * must be filled before it runs.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class BalanceChartView {

    double maxY;
    double minY;
    String unit;
    BaseBoard board;
    List xLabels;
    List topLabels;
    List ratios;
    /**
     * Colour theme; 1 selects the alternative text colour.
     */
    int theme;
    private View rootView;
    private LinearLayout legendLayout;
    TextView titleView;
    String subtitle;

    /**
     * The board stays INVISIBLE after construction; the task runs asynchronously, so the view
     * returned by getRootView shows no chart until setChartData sets the board VISIBLE.
     */
    public BalanceChartView(BaseActivity activity, String json, Handler handler) {
        unit = "";
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_balance_chart, null);
        board = (BaseBoard) rootView.findViewById(R.id.bb_balance);
        board.setVisibility(View.INVISIBLE);
        legendLayout = (LinearLayout) rootView.findViewById(R.id.ll_balance_legend);
        legendLayout.setVisibility(View.GONE);
        titleView = (TextView) rootView.findViewById(R.id.tv_balance_chart_datasource);
        if (theme == 1)
            titleView.setTextColor(activity.getResources().getColor(R.color.text_light_color));
        new ProfitLoadTask(this, activity, handler).execute(new String[] { json });
    }

    public final View getRootView() {
        return rootView;
    }

    /**
     * Fills the board with the stacked bars and one horizontal ratio line per column.
     */
    void setChartData(List data, BaseActivity activity) {
        // The Y-axis title is the fixed text alone when unit is empty, and that text followed by
        // the unit in parentheses otherwise.
        String yTitle = CommonUtils.isEmpty(unit) ? "\u91d1\u989d" : "\u91d1\u989d(" + unit + ")";
        ChartUtils.applyDefaultBoardStyle(activity, board, 8, yTitle, "", "", xLabels);
        board.setxLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        PileBarChart barChart = new PileBarChart();
        barChart.setDatasets(data);
        barChart.setBarMinPadding(50.0F * AppConfig.getThirdScreenWidth());
        barChart.setTopLabels(topLabels);
        barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());

        // ratios must hold at least six elements, each a Double, because indexes 0 to 5 are read
        // and cast. A shorter list or another element type throws here, before anything is drawn.
        double ratio1 = (Double) ratios.get(0);
        LineChart line1 = new LineChart();
        List points1 = new ArrayList();
        // Both points share one Y value, so the line is flat: with ratio1 = 3.5 it runs from (1.2,
        // 3.5) to (1.8, 3.5). Each later segment repeats this one unit further right, 2.2 to 2.8
        // and so on up to 6.2 to 6.8.
        points1.add(new DataPoint("", 1.2F, (float) ratio1, 2));
        points1.add(new DataPoint("", 1.8F, (float) ratio1, 2));
        line1.setDataSets(points1);
        line1.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line1.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());

        double ratio2 = (Double) ratios.get(1);
        LineChart line2 = new LineChart();
        List points2 = new ArrayList();
        points2.add(new DataPoint("", 2.2F, (float) ratio2, 2));
        points2.add(new DataPoint("", 2.8F, (float) ratio2, 2));
        line2.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line2.setDataSets(points2);
        line2.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());

        double ratio3 = (Double) ratios.get(2);
        LineChart line3 = new LineChart();
        List points3 = new ArrayList();
        points3.add(new DataPoint("", 3.2F, (float) ratio3, 2));
        points3.add(new DataPoint("", 3.8F, (float) ratio3, 2));
        line3.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line3.setDataSets(points3);
        line3.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());

        double ratio4 = (Double) ratios.get(3);
        LineChart line4 = new LineChart();
        List points4 = new ArrayList();
        points4.add(new DataPoint("", 4.2F, (float) ratio4, 2));
        points4.add(new DataPoint("", 4.8F, (float) ratio4, 2));
        line4.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line4.setDataSets(points4);
        line4.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());

        double ratio5 = (Double) ratios.get(4);
        LineChart line5 = new LineChart();
        List points5 = new ArrayList();
        points5.add(new DataPoint("", 5.2F, (float) ratio5, 2));
        points5.add(new DataPoint("", 5.8F, (float) ratio5, 2));
        line5.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line5.setDataSets(points5);
        line5.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());

        double ratio6 = (Double) ratios.get(5);
        LineChart line6 = new LineChart();
        List points6 = new ArrayList();
        points6.add(new DataPoint("", 6.2F, (float) ratio6, 2));
        points6.add(new DataPoint("", 6.8F, (float) ratio6, 2));
        line6.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line6.setDataSets(points6);
        line6.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());

        // All six ratio segments are added at index 0, as are the zero line and the bar chart
        // further down.
        board.addChart(line1, 0);
        board.addChart(line2, 0);
        board.addChart(line3, 0);
        board.addChart(line4, 0);
        board.addChart(line5, 0);
        board.addChart(line6, 0);

        // The division floor is the smaller of minY and zero, so all-positive data still starts at
        // zero. For example, maxY 80 and minY 20 are divided over 0 to 80.
        List division = DivisionGetter.getDivision(maxY, minY > 0.0 ? 0.0 : minY, "");
        if (division != null && division.size() != 0) {
            // Headroom above the top division label is 40% when values go negative and 10%
            // otherwise. A top label of 100 gives an axis maximum of 140 or 110.
            if (minY < 0.0) {
                board.setLeftYAxisMax((float) (((DataTxtLabel) division.get(division.size() - 1)).getValue() * 1.4));
            } else {
                board.setLeftYAxisMax((float) (((DataTxtLabel) division.get(division.size() - 1)).getValue() * 1.1));
            }
            // The axis minimum is taken from the first division label, so the division list is
            // expected to run from low to high.
            board.setLeftYAxisMin(((DataTxtLabel) division.get(0)).getValue());
        }
        board.setLeftYTextLabel(division);
        if (minY < 0.0) {
            // negative values: add a zero label and a zero line
            board.getLeftYTextLabel().add(new DataTxtLabel(0.0F, ""));
            board.addChart(ChartUtils.createWideLine(8, activity), 0);
        }
        // Theme 1 uses the light text colour for the bar labels, the label paint and the title.
        // Other themes use two separate colours for the bar labels and the top-label paint, and
        // leave the title colour as it is.
        if (theme == 1) {
            barChart.setLabelColor(activity.getResources().getColor(R.color.text_light_color));
            barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.text_light_color));
            titleView.setTextColor(activity.getResources().getColor(R.color.text_light_color));
        } else {
            barChart.setLabelColor(activity.getResources().getColor(R.color.chart_label_color));
            barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.chart_top_label_color));
        }
        board.setSplitLenght(8);
        board.setBottompadding(60.0F * AppConfig.getThirdScreenWidth());
        // The board becomes visible only after every chart and axis setting is in place, so it
        // never shows half configured.
        board.setVisibility(View.VISIBLE);
        board.addChart(barChart, 0);
        // postInvalidate asks for a redraw, which can be requested from any thread.
        board.postInvalidate();
    }
}
