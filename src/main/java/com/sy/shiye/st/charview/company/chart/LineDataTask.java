/*
 * Turns the cached JSON for the income/profit panel into two series of percentage points on a
 * background thread, then on the UI thread styles the board, builds the income and profit
 * LineCharts, sets the Y axis and reveals the board. parseLineData stores maxValue, minValue,
 * sourceNote, pointCount and xLabels on the IncomeChartPanel, and onPostExecute reads them back,
 * so the two halves share state through the panel. chartType 3 chooses the quarter-on-quarter
 * array and any other value the growth ratio array.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class LineDataTask extends AsyncTask {
    /* synthetic field */
    final IncomeChartPanel panel;
    private final Handler handler;
    private final BaseActivity activity;

    LineDataTask(final IncomeChartPanel panel,
            final BaseActivity activity,
            final Handler handler) {
        super();
        this.panel = panel;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
     protected final Object doInBackground(final Object... params) {
        // Only params[0], the JSON text, is read; IncomeChartPanel passes a String[] to execute,
        // so the cast holds.
        return parseLineData((String[]) params);
    }

    @Override
     protected final void onPostExecute(final Object result) {
        final List dataList = (List) result;

        super.onPostExecute(dataList);

        // Null comes from bad JSON, a non-numeric rate or no rows; the board then stays hidden and
        // no message is sent. On success the board style is applied first, using pointCount and
        // xLabels left by parseLineData.
        if (dataList != null) {
            // 初始化图表版面
            ChartUtils.applyThickBoardStyle(this.activity, this.panel.board,
                    this.panel.pointCount, "百分比", "", "", this.panel.xLabels);

            // 收入曲线
            this.panel.incomeChart = new LineChart();
            // Index 0 of the parsed list holds the income rate points and index 1 the profit rate
            // points.
            this.panel.incomeChart.setDataSets((List) dataList.get(0));
            // Width, point size and label text size all scale by AppConfig.getThirdScreenWidth();
            // a factor of 2 gives width 10, points 14 and text size 60.
            this.panel.incomeChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
            this.panel.incomeChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec1"));
            // Only the income line draws grid lines, so the grid paint is styled on this chart
            // alone.
            this.panel.incomeChart.setDisPlayGrid(true);
            this.panel.incomeChart.getGridPaint().setColor(ChartUtils.getSkinColorId(this.activity, "_one_gridc"));
            this.panel.incomeChart.getGridPaint().setStrokeWidth(2);
            this.panel.incomeChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
            this.panel.incomeChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
            this.panel.incomeChart.setPointInColor(activity.getResources().getColor(R.color.linechartfff));
            this.panel.incomeChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
            // Income labels start shown, matching incomeState 2 and its selected legend icon.
            this.panel.incomeChart.setShowLabel(true);

            // 利润曲线
            this.panel.profitChart = new LineChart();
            this.panel.profitChart.setDataSets((List) dataList.get(1));
            this.panel.profitChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec2"));
            this.panel.profitChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
            this.panel.profitChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
            this.panel.profitChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
            this.panel.profitChart.setPointInColor(activity.getResources().getColor(R.color.linechartfff));

            // Display mode 1 recolours both lines' value labels and fades the grid paint to alpha
            // 30 of 255.
            if (this.panel.displayMode == 1) {
                this.panel.incomeChart.setLabelColor(this.activity.getResources().getColor(
                        R.color.chart_text_color));
                this.panel.profitChart.setLabelColor(this.activity.getResources().getColor(
                        R.color.chart_text_color));
                this.panel.incomeChart.getGridPaint().setAlpha(30);
            }

            // 添加曲线
            this.panel.board.addChart(this.panel.incomeChart, 0);
            // The axis set next pads maxValue up by a fifth of its size, leaving headroom above the
            // highest point; a max of 50 gives a top of 60 and -10 gives -8.
            this.panel.board.addChart(this.panel.profitChart, 0);
            // 设置Y轴刻度
            ChartUtils.setYAxisLabels(this.activity,
                    this.panel.maxValue + 0.2 * Math.abs(this.panel.maxValue), this.panel.minValue,
                    this.panel.pointCount, this.panel.board,
                    true, false, 0.0, 0.0, true, false);
            // The board was hidden in IncomeChartPanel.initViews and only becomes visible here,
            // after axis and lines are in place.
            this.panel.board.setVisibility(View.VISIBLE);// 设置版面显示
            this.panel.board.postInvalidate();

            // Message 0 tells the caller's handler the page has data; it is sent only on this
            // success path.
            this.handler.sendEmptyMessage(0);
            this.panel.sourceText.setText(this.panel.sourceNote);
        }
    }

    // 数据解析
    private List parseLineData(String... params) {
        try {
            final JSONObject rootObj = new JSONObject(params[0]);

            // A missing or non-numeric maxvalue or minvalue is swallowed here and the panel keeps
            // its earlier bounds; sourceNote is read last, so it then stays unset too.
            try {
                this.panel.maxValue = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(rootObj, "maxvalue"));
                this.panel.minValue = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(rootObj, "minvalue"));
                this.panel.sourceNote = JsonHelper.getStringOrEmpty(rootObj,
                        "source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            final List contentList;// 收入与利润曲线集合
            // 只有对应报告类型才取相应的数据结点
            if (this.panel.chartType == 3) {
                contentList = JsonListMapper.toMapList(new String[]{
                                "profitRate", "income", "profit",
                                "incomeRate", "reportTime"},
                        new String[]{"profitRate", "income", "profit",
                                "incomeRate", "reportTime"},
                        JsonHelper.getJsonArray(rootObj, "fiveQuarterLineList"));
            } else {
                contentList = JsonListMapper.toMapList(new String[]{
                                "profitRate", "income", "profit",
                                "incomeRate", "reportTime"},
                        new String[]{"profitRate", "income", "profit",
                                "incomeRate", "reportTime"},
                        JsonHelper.getJsonArray(rootObj, "grewRatioList"));
            }

            if (contentList == null || contentList.size() == 0)
                return null;

            // 全局变量初始化
            this.panel.xLabels = new ArrayList();
            // pointCount is the row count, so five rows give five points, and it sizes the board
            // and Y axis in onPostExecute.
            this.panel.pointCount = contentList.size();
            // 数据集合对象
            final List completeDs = new ArrayList();
            // 收入与利润数据集合对象
            final List dataSet1 = new ArrayList();
            final List dataSet2 = new ArrayList();

            // 逐条取出收入、利润的值
            for (int i = 0; i < contentList.size(); i++) {
                // Each row yields one x label and one point per series, all at x = i + 0.5 so a
                // point sits mid-slot under its label; row 2 lands at 2.5.
                final HashMap tempMap = (HashMap) contentList.get(i);
                // 设置横坐标属性
                this.panel.xLabels.add(ChartUtils.makeQuarterLabel(
                        (String) tempMap.get("reportTime"), i, 0.5));

                // 收入与利润的百分比数据
                final double incomeRateValue = Double.parseDouble((String) tempMap
                        .get("incomeRate"));
                final double profitRateValue = Double.parseDouble((String) tempMap
                        .get("profitRate"));

                // Point labels are the rate formatted by DecimalRounding.toOneDecimalString with a
                // percent sign appended, while the raw double, cast to float, sets the height.
                final String incomeRateLabel = DecimalRounding
                        .toOneDecimalString(incomeRateValue) + "%";
                final String profitRateLable = DecimalRounding
                        .toOneDecimalString(profitRateValue) + "%";
                dataSet1.add(new DataPoint(incomeRateLabel, i + 0.5f, (float) incomeRateValue, 1));
                dataSet2.add(new DataPoint(profitRateLable, i + 0.5f, (float) profitRateValue, 1));

                completeDs.add(dataSet1);// 放入收入所有点集合
                completeDs.add(dataSet2);// 放入利润所有点集合
            }

            return completeDs;
        } catch (JSONException | NumberFormatException e) {
            // Malformed JSON or a non-numeric rate ends here and the task yields null.
            e.printStackTrace();
        }
        return null;
    }
}
