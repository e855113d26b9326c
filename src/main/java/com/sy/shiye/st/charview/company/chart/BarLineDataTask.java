/*
 * Loads and draws the bar-plus-line chart for a BarLineChartView off the main thread.
 * doInBackground parses two JSON strings, a bar object and a line object, and writes ranges, unit,
 * source, bar count, x labels and line points straight into the view's fields before returning the
 * bar groups. onPostExecute then runs on the main thread and reads those fields to style the
 * board, build a BarChart and a LineChart, set both axes and show the board. The field writes
 * finish before the charts are built because AsyncTask completes doInBackground before
 * onPostExecute.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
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
 * 负责处理和显示营业外收益/支出 + 投资收益图表
 */
final class BarLineDataTask extends AsyncTask {
    final BarLineChartView chartView;
    private final BaseActivity activity;
    private final Handler handler;
    BarLineDataTask(BarLineChartView barLineChartView, BaseActivity baseActivity, Handler handler2) {
        this.chartView = barLineChartView;
        this.activity = baseActivity;
        this.handler = handler2;
    }

    /**
     * The cast works because BarLineChartView passes a String[] to execute, which arrives here as
     * that same array; an Object[] would throw ClassCastException.
     */
    protected final Object doInBackground(Object... objArr) {
        return parseData((String[]) objArr);
    }

    /**
     * A null result means parsing failed or the line series was empty; then nothing is built, the
     * handler gets no message and the board stays hidden.
     */
    protected final void onPostExecute(Object result) {
        List list = (List) result;
        super.onPostExecute(list);
        if (list != null) {
            // The bar-axis title is 金额 followed by the unit from parseData in parentheses, or just
            // 金额 when the unit is empty.
            String str = "金额";
            String charSequence = this.chartView.unit;
            if (!CommonUtils.isEmpty(charSequence)) {
                str = str + "(" + charSequence + ")";
            }
            // barCount (bar rows plus one) and xLabels both come from parseData.
            ChartUtils.applyThickBoardStyle(this.activity, this.chartView.board,this.chartView.barCount, str, "百分比", "", this.chartView.xLabels);
            this.chartView.barChart = new BarChart();
            this.chartView.barChart.setDatasets(list);
            this.chartView.barChart.setBarMinPadding(AppConfig.getThirdScreenWidth() * 50.0f);
            this.chartView.barChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0f);
            this.chartView.barChart.getZeroYPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 5.0f);
            this.chartView.barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(2131427384));
            // Showing labels here matches barToggleState's starting value of 2.
            this.chartView.barChart.setShowLabelByIndex(0, true);
            this.chartView.barChart.setShowZeroY(true);
            this.chartView.lineChart = new LineChart();
            this.chartView.lineChart.setPointSize((int) (AppConfig.getThirdScreenWidth() * 7.0f));
            this.chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_onezl_bar2"));
            this.chartView.lineChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5.0f);
            this.chartView.lineChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0f);
            // linePoints is always set when the result is non-null, because parseData only returns
            // bars after filling it.
            this.chartView.lineChart.setDataSets(this.chartView.linePoints);
            this.chartView.lineChart.setPointInColor(this.activity.getResources().getColor(2131427361));
            if (this.chartView.style == 1) {
                this.chartView.barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(2131427330));
                this.chartView.barChart.getLabelPaint().setColor(this.activity.getResources().getColor(2131427330));
                this.chartView.barChart.setLabelColor(this.activity.getResources().getColor(2131427330));
                this.chartView.lineChart.setLabelColor(this.activity.getResources().getColor(2131427330));
            } else {
                this.chartView.barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(2131427384));
                this.chartView.barChart.getLabelPaint().setColor(this.activity.getResources().getColor(2131427384));
            }
            // The bar range is passed as rescaled by splitAmountWithUnit, and the line range as
            // fractions times 100 so it matches the percent point values: a lineMax of 0.25
            // becomes 25.
            ChartUtils.setYAxisLabels(this.activity, this.chartView.barMax, this.chartView.barMin, this.chartView.barCount, this.chartView.board, false, true, this.chartView.lineMax * 100.0d, this.chartView.lineMin * 100.0d, false, true);
            // Bars go in slot 0 and the line in slot 1, matching the two ranges passed to
            // setYAxisLabels above.
            this.chartView.board.addChart(this.chartView.barChart, 0);
            this.chartView.board.addChart(this.chartView.lineChart, 1);
            this.chartView.board.setVisibility(View.VISIBLE);
            this.chartView.board.postInvalidate();
            // Sent only on success, after the board is made visible.
            this.handler.sendEmptyMessage(0);
            this.chartView.titleView.setText(this.chartView.source);
        }
    }

    private List parseData(String... args) {
        try {
            JSONObject barJson = new JSONObject(args[0]);
            JSONObject lineJson = new JSONObject(args[1]);
            // If one of these values is missing or non-numeric, the exception is printed and the
            // later assignments in this block are skipped, so those fields keep their earlier
            // values (0.0 or null on a fresh view).
            try {
                this.chartView.barMax = Double.parseDouble(JsonHelper.getStringOrEmpty(barJson, "maxvalue"));
                this.chartView.barMin = Double.parseDouble(JsonHelper.getStringOrEmpty(barJson, "minvalue"));
                this.chartView.lineMax = Double.parseDouble(JsonHelper.getStringOrEmpty(lineJson, "maxvalue"));
                this.chartView.lineMin = Double.parseDouble(JsonHelper.getStringOrEmpty(lineJson, "minvalue"));
                this.chartView.source = JsonHelper.getStringOrEmpty(barJson,"source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            List list;
            // Type 3 reads bars from "yield" in fourCountList and the line from foutCountLine; any
            // other type reads "income" from payList and payLine.
            if(this.chartView.type == 3){
                list = JsonListMapper.toMapList(new String[]{"yield", "reportTime"}, new String[]{"yield", "reportTime"}, JsonHelper.getJsonArray(barJson, "fourCountList"));
                List lineRows = JsonListMapper.toMapList(new String[]{"income"}, new String[]{"income"}, JsonHelper.getJsonArray(lineJson, "foutCountLine"));
                List bars = new ArrayList();
                if (list != null && list.size() != 0) {
                    this.chartView.xLabels = new ArrayList();
                    // One more than the number of bars: with 4 rows the bars sit at x = 1..4 and
                    // barCount is 5.
                    this.chartView.barCount = list.size() + 1;
                    // Index 0 and 1 are the rescaled max and min, 2 the unit text and 3 the
                    // divisor; every bar value below is divided by that same divisor, so the bars
                    // and the axis share one scale.
                    String[] scaled = ChartUtils.splitAmountWithUnit(this.chartView.barMax, this.chartView.barMin);
                    double divisor = Double.parseDouble(scaled[3]);
                    this.chartView.barMax = Double.parseDouble(scaled[0]);
                    this.chartView.barMin = Double.parseDouble(scaled[1]);
                    this.chartView.unit = scaled[2];
                    for (int i = 0; i < list.size(); i++) {
                        DataBar[] barGroup = new DataBar[1];
                        HashMap row = (HashMap) list.get(i);
                        double d;
                        // An empty value plots as 0; a non-numeric value throws
                        // NumberFormatException, which this method does not catch.
                        if(CommonUtils.isEmpty((String) row.get("yield"))){
                        	d = Double.parseDouble("0") / divisor;
                        }else{
                        	d = Double.parseDouble((String) row.get("yield")) / divisor;	
                        }
                        // One DataBar per group at x = i + 1; with a divisor of 10000, a yield of
                        // 25000 plots as 2.5 and is labelled with its one-decimal string.
                        barGroup[0] = new DataBar(i + 1, (float) d, ChartUtils.getSkinColorId(this.activity, "_onezl_bar1"), DecimalRounding.toOneDecimalString(d));
                        // The 1.0 passed here is the same offset the bars use for x.
                        this.chartView.xLabels.add(ChartUtils.makeYearLabel((String) row.get("reportTime"), i, list.size(), 1.0d));
                        bars.add(barGroup);
                        
                    }
                }
                // Bars are returned only from inside this block, so an empty or missing line
                // series ends in null even when bars exist; with no bar rows but some line rows,
                // an empty bar list is returned and barCount and xLabels are not refreshed.
                if (lineRows != null && lineRows.size() != 0) {
                    this.chartView.linePoints = new ArrayList();
                    for (int i = 0; i < lineRows.size(); i++) {
                        HashMap lineRow = (HashMap) lineRows.get(i);
                        // An empty line value plots as zero. A fraction like 0.125 plots as 12.5
                        // at x = i + 1, aligned with the bars.
                        String income = (String) lineRow.get("income");
                        double  doubleValue = CommonUtils.isEmpty(income) ? 0.0d : Double.parseDouble(income) * 100.0d;
                        this.chartView.linePoints.add(new DataPoint(DecimalRounding.toOneDecimalString(doubleValue) + "%", i + 1, (float) doubleValue, 1));
                    }
                    return bars;
                    }
            }else{
            	 // Same rules as the type 3 branch, with "income" as the bar value.
            	 list = JsonListMapper.toMapList(new String[]{"income", "reportTime"}, new String[]{"income", "reportTime"}, JsonHelper.getJsonArray(barJson, "payList"));
                 List lineRows = JsonListMapper.toMapList(new String[]{"income"}, new String[]{"income"}, JsonHelper.getJsonArray(lineJson, "payLine"));
                 List bars = new ArrayList();
                 if (list != null && list.size() != 0) {
                     this.chartView.xLabels = new ArrayList();
                     this.chartView.barCount = list.size() + 1;
                     String[] scaled = ChartUtils.splitAmountWithUnit(this.chartView.barMax, this.chartView.barMin);
                     double divisor = Double.parseDouble(scaled[3]);
                     this.chartView.barMax = Double.parseDouble(scaled[0]);
                     this.chartView.barMin = Double.parseDouble(scaled[1]);
                     this.chartView.unit = scaled[2];
                     for (int i = 0; i < list.size(); i++) {
                         DataBar[] barGroup = new DataBar[1];
                         HashMap row = (HashMap) list.get(i);
                         double d;
                         if(CommonUtils.isEmpty((String) row.get("income"))){
                        	d = Double.parseDouble("0") / divisor;
                         }else{
                          d = Double.parseDouble((String) row.get("income")) / divisor;	
                         }
                         barGroup[0] = new DataBar(i + 1, (float) d, ChartUtils.getSkinColorId(this.activity, "_onezl_bar1"), DecimalRounding.toOneDecimalString(d));
                         DataTxtLabel dataTxtLabel;
                         // The last row's label keeps the first 10 characters of reportTime and
                         // the others only the first 4; reportTime must be at least that long,
                         // because a shorter or missing value throws an exception that is not
                         // caught here.
                         if (i == list.size() - 1) {
                             dataTxtLabel = new DataTxtLabel(i + 1, ((String) row.get("reportTime")).substring(0, 10));
                         } else {
                             dataTxtLabel = new DataTxtLabel(i + 1, ((String) row.get("reportTime")).substring(0, 4));
                         }
                         this.chartView.xLabels.add(dataTxtLabel);
                         bars.add(barGroup);
                     }
                 }
                 if (lineRows != null && lineRows.size() != 0) {
                     this.chartView.linePoints = new ArrayList();
                     for (int i = 0; i < lineRows.size(); i++) {
                         HashMap lineRow = (HashMap) lineRows.get(i);
                         // Same rule as the other branch: empty plots as zero, scaled by 100 to
                         // percent.
                         String income = (String) lineRow.get("income");
                         double  doubleValue = CommonUtils.isEmpty(income) ? 0.0d : Double.parseDouble(income) * 100.0d;
                         this.chartView.linePoints.add(new DataPoint(DecimalRounding.toOneDecimalString(doubleValue) + "%", i + 1, (float) doubleValue, 1));
                     }
                     return bars;	
                     }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    

}
