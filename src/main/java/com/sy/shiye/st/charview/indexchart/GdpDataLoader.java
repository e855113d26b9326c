/*
 * Parses the GDP JSON on a background thread, then builds and shows the chart on the main thread.
 * parseGdpData fills the shared GdpChartView fields (axis limits, unit, source, count, time labels
 * and growth points) and returns one single-bar group per record. onPostExecute then reads those
 * fields to style the board, create the bar and line charts, set both Y axes, reveal the board and
 * send message 0 to the caller's handler. A null result from malformed JSON skips all drawing, so
 * the board stays invisible and no message is sent.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GDP数据加载AsyncTask - 在后台线程解析JSON，在主线程绘制图表
 */
final class GdpDataLoader extends AsyncTask {

    private final BaseActivity activity;
    final GdpChartView chartView;
    private final Handler handler;

    /**
     * 构造函数
     *
     * @param view     GDP图表视图
     * @param activity 宿主 Activity
     * @param handler  图表绘制完成后的回调
     */
    GdpDataLoader(GdpChartView view, BaseActivity activity, Handler handler) {
        this.chartView = view;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The cast holds because GdpChartView passes a String[] to execute, and that array becomes
        // this varargs array as is. Only its first element is read.
        return parseGdpData((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List barData = (List) result;
        super.onPostExecute(barData);
        // Only a JSONException yields null. An empty list, from a gdpList with no rows, still
        // draws an empty chart with dataCount 0.
        if (barData != null) {
            BaseBoard board = chartView.board;

            // The unit produced by splitAmountWithUnit goes in front of 亿 in the left axis title.
            // An empty unit gives the plain title.
            String yLabel = CommonUtils.isEmpty(chartView.unit) ? "金额(亿)" : "金额(" + chartView.unit + "亿)";
            // The board gets one more than the record count, while the bars and growth points sit
            // at x positions 1 through dataCount.
            ChartUtils.applyThickBoardStyle(activity, board, chartView.dataCount + 1, yLabel, "百分比", "",
                    chartView.timeLabels);

            chartView.barChart = new BarChart();
            chartView.barChart.setDatasets(barData);
            chartView.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
            float density = AppConfig.getThirdScreenWidth();
            chartView.barChart.setBarMinPadding(density * 30.0F);
            // Bar labels start shown, which matches barLabelState 2 and the checked legend box set
            // up in GdpChartView.
            chartView.barChart.setShowLabelByIndex(0, true);
            chartView.barChart.setShowZeroY(true);
            chartView.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());

            chartView.lineChart = new LineChart();
            chartView.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
            chartView.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
            // Uses the same skin key as the second legend dot, so the line matches its legend
            // entry.
            chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
            chartView.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());

            // Night mode sets the label colour of both charts. Day mode colours only the bar
            // paints and sets no label colour on the line.
            if (chartView.nightMode == 1) {
                chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.n_main_content_records_text));
                chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.n_main_content_records_text));
                chartView.barChart.setLabelColor(activity.getResources().getColor(R.color.n_main_content_records_text));
                chartView.lineChart.setLabelColor(activity.getResources().getColor(R.color.n_main_content_records_text));
            } else {
                chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.main_content_records_text));
                chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.main_content_records_text));
            }

            chartView.lineChart.setDataSets(chartView.linePoints);
            chartView.lineChart.setPointInColor(activity.getResources().getColor(R.color.linepointcolor));

            // Pads the data limits by 20 %. A max of 10 becomes 12, a positive min of 5 becomes 4,
            // a min of -5 becomes -6, and a min of 0 stays 0; a growth max of -5 becomes -4.
            // maxValue and minValue were already rescaled in parseGdpData when data existed.
            double leftMax = 1.2 * chartView.maxValue;
            double leftMin = chartView.minValue > 0 ? 0.8 * chartView.minValue : 1.2 * chartView.minValue;
            double rightMax = chartView.maxRatioValue > 0 ? 1.2 * chartView.maxRatioValue : 0.8 * chartView.maxRatioValue;
            double rightMin = chartView.minRatioValue > 0 ? 0.8 * chartView.minRatioValue : 1.2 * chartView.minRatioValue;
            // The left range comes from the rescaled GDP limits and the right range from the
            // growth-rate limits.
            ChartUtils.setYAxisLabels(activity, leftMax, leftMin, chartView.dataCount,
                    board, false, true,
                    rightMax, rightMin, false, true);

            // The bars are added before the line, with the line in slot 1.
            board.addChart(chartView.barChart, 0);
            board.addChart(chartView.lineChart, 1);

            board.setVisibility(android.view.View.VISIBLE);
            board.postInvalidate();
            // The handler is told only here, once the board is visible and invalidated.
            handler.sendEmptyMessage(0);

            TextView sourceView = (TextView) chartView.rootView.findViewById(R.id.datasource);
            sourceView.setText(chartView.source);
            if (chartView.nightMode == 1) {
                sourceView.setTextColor(activity.getResources().getColor(R.color.n_main_content_records_text));
            }
        }
    }

    /**
     * 在后台线程解析GDP JSON数据
     *
     * @param args JSON 字符串数组
     * @return List<DataBar[]> 柱状图数据集
     */
    private List parseGdpData(String... args) {
        // Malformed JSON ends in the JSONException catch below, which returns null.
        try {
            JSONObject json = new JSONObject(args[0]);

            // The assignments run in order and stop at the first parse failure. A bad maxvalue
            // therefore also leaves minvalue, both ratio limits and source unset, which is 0 and
            // null on a fresh view.
            try {
                chartView.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                chartView.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                chartView.maxRatioValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxratiovalue"));
                chartView.minRatioValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minratiovalue"));
                chartView.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The loop below reads each row's map by gdp, gdpYoY and fdTime, the names in the
            // second array.
            List rawData = JsonListMapper.toMapList(
                    new String[]{"gdp", "gdpYoY", "reportTime"},
                    new String[]{"gdp", "gdpYoY", "fdTime"},
                    JsonHelper.getJsonArray(json, "gdpList"));
            List barData = new ArrayList();

            // With no rows, an empty list is returned. timeLabels, linePoints and unit are then
            // never set, and maxValue and minValue keep their unscaled values.
            if (rawData != null && rawData.size() != 0) {
                chartView.timeLabels = new ArrayList();
                chartView.dataCount = rawData.size();

                // 单位换算：[0]最大值, [1]最小值, [2]单位, [3]除数
                String[] logResult = ChartUtils.splitAmountWithUnit(chartView.maxValue, chartView.minValue);
                // For example, with a divisor of 10000, a gdp of 250000 becomes 25.0 below, in the
                // same unit as the rescaled axis limits.
                double unitDivisor = Double.parseDouble(logResult[3]);
                chartView.maxValue = Double.parseDouble(logResult[0]);
                chartView.minValue = Double.parseDouble(logResult[1]);
                chartView.unit = logResult[2];

                chartView.linePoints = new ArrayList();
                for (int i = 0; i < rawData.size(); i++) {
                    DataBar[] bars = new DataBar[1];
                    HashMap map = (HashMap) rawData.get(i);

                    // A missing or non-numeric growth value is plotted as 0 rather than dropped,
                    // so points and bars stay paired by index.
                    double gdpYoY = 0.0;
                    try {
                        gdpYoY = Double.parseDouble((String) map.get("gdpYoY"));
                    } catch (Exception e) {
                        // 无法解析时按 0 处理
                    }
                    // Record i sits at x = i + 1 for both its point and its bar, so the first
                    // record is at 1.
                    chartView.linePoints.add(new DataPoint(
                            DecimalRounding.toOneDecimalString(gdpYoY) + "%", i + 1, (float) gdpYoY, 0));

                    double gdpVal = 0.0;
                    try {
                        gdpVal = Double.parseDouble((String) map.get("gdp")) / unitDivisor;
                    } catch (Exception e) {
                        // 无法解析时按 0 处理
                    }
                    // Each group holds one bar, at index 0. It is coloured with the first legend
                    // dot's key and labelled with the rescaled value.
                    bars[0] = new DataBar(i + 1, (float) gdpVal, ChartUtils.getSkinColorId(activity, "_onezl_bar1"), DecimalRounding.toOneDecimalString(gdpVal));

                    chartView.timeLabels.add(ChartUtils.makeOddQuarterLabel((String) map.get("fdTime"), i, 1.0));
                    barData.add(bars);
                }
            }
            return barData;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
