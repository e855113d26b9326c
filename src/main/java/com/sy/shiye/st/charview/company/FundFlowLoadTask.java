/*
 * Parses the fund flow JSON string passed to execute into bar data on a worker thread, then draws
 * it on the owning FundFlowChartView. loadFundFlow writes the axis range, unit, source name, bar
 * count and x labels into the owner as it goes. onPostExecute reads those fields to style the
 * board, add one BarChart and show it. When parsing yields null, the board is still styled and
 * shown with an empty chart, but the handler gets no message and the source text is left
 * unchanged.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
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

//加载资金流向数据
final class FundFlowLoadTask extends AsyncTask<String, Void, List> {
    final FundFlowChartView owner;
    private final BaseActivity activity;
    private final Handler handler;

    FundFlowLoadTask(FundFlowChartView chartView,
            BaseActivity baseActivity, Handler handler) {
        this.owner = chartView;
        this.activity = baseActivity;
        this.handler = handler;
    }

    /**
     * The single string handed to execute is treated as the JSON text itself.
     */
    @Override
    protected final List doInBackground(String[] params) {
        return this.loadFundFlow(params);
    }

    /**
     * results is null for blank input, a JSON error, or an empty or missing mainFundList. The two
     * branches differ only in the data set, the handler message and the source text.
     */
    @Override
    protected final void onPostExecute(List results) {
        super.onPostExecute(results);
        if (results != null) {
            // The axis title is "金额" alone when no unit was found and "金额(unit)" otherwise. count
            // + 1 is passed alongside bars that sit at x = 1 through count.
            ChartUtils.applyThickBoardStyle(this.activity, this.owner.board, this.owner.count + 1,
                    CommonUtils.isEmpty(this.owner.unit) ? "金额" : "金额"
                            + "(" + this.owner.unit + ")", "", "",
                    this.owner.labels);
            this.owner.barChart = new BarChart();
            this.owner.barChart.setDatasets(results);
            this.owner.barChart.setShowZeroY(true);
            this.owner.barChart.getLabelPaint().setTextSize(
                    AppConfig.getThirdScreenWidth() * 25.0F);
            this.owner.barChart.setBarMinPadding(AppConfig
                    .getThirdScreenWidth() * 30.0F);
            // Value labels of dataset 0 start visible, matching labelMode 2 in the owner.
            this.owner.barChart.setShowLabelByIndex(0, true);
            this.owner.barChart.getZeroYPaint().setStrokeWidth(
                    AppConfig.getThirdScreenWidth() * 5.0F);
            // Mode 1 gives the zero line, the label paint and the label color one shared color.
            // Other modes set only the zero line and label paint, leaving setLabelColor at the
            // chart's default.
            if (this.owner.mode == 1) {
                this.owner.barChart.getZeroYPaint().setColor(
                        this.activity.getResources().getColor(
                                R.color.start_page_bg_color));
                this.owner.barChart.getLabelPaint().setColor(
                        this.activity.getResources().getColor(
                                R.color.start_page_bg_color));
                this.owner.barChart.setLabelColor(activity.getResources()
                        .getColor(R.color.start_page_bg_color));
            } else {
                this.owner.barChart.getZeroYPaint().setColor(
                        this.activity.getResources().getColor(
                                R.color.c5_zero_line));
                this.owner.barChart.getLabelPaint().setColor(
                        this.activity.getResources().getColor(
                                R.color.c5_zero_line));
            }
            // In this branch maxValue and minValue have already been replaced by loadFundFlow with
            // values rescaled into the chosen unit.
            ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue,
                    this.owner.minValue, this.owner.count, this.owner.board,
                    false, false, 0.0D, 0.0D, false, false);
            this.owner.board.addChart(this.owner.barChart, 0);
            this.owner.board.setVisibility(View.VISIBLE);
            this.owner.board.postInvalidate();
            handler.sendEmptyMessage(0);
            this.owner.sourceText.setText(this.owner.sourceName);
        } else {
            // maxValue, minValue, count and unit keep whatever loadFundFlow set before it stopped.
            // With nothing parsed, count stays 0, so the board is styled for 1.
            ChartUtils.applyThickBoardStyle(activity, this.owner.board, this.owner.count + 1,
                    CommonUtils.isEmpty(this.owner.unit) ? "金额" : "金额"
                            + "(" + this.owner.unit + ")", "", "",
                    this.owner.labels);
            this.owner.barChart = new BarChart();
            this.owner.barChart.setDatasets(new ArrayList());
            this.owner.barChart.setShowZeroY(true);
            this.owner.barChart.getLabelPaint().setTextSize(
                    AppConfig.getThirdScreenWidth() * 25.0F);
            this.owner.barChart.setBarMinPadding(AppConfig
                    .getThirdScreenWidth() * 30.0F);
            this.owner.barChart.setShowLabelByIndex(0, true);
            this.owner.barChart.getZeroYPaint().setStrokeWidth(
                    AppConfig.getThirdScreenWidth() * 5.0F);
            if (this.owner.mode == 1) {
                this.owner.barChart.getZeroYPaint().setColor(
                        this.activity.getResources().getColor(
                                R.color.start_page_bg_color));
                this.owner.barChart.getLabelPaint().setColor(
                        this.activity.getResources().getColor(
                                R.color.start_page_bg_color));
                this.owner.barChart.setLabelColor(this.activity.getResources()
                        .getColor(R.color.start_page_bg_color));
            } else {
                this.owner.barChart.getZeroYPaint().setColor(
                        this.activity.getResources().getColor(
                                R.color.c5_zero_line));
                this.owner.barChart.getLabelPaint().setColor(
                        this.activity.getResources().getColor(
                                R.color.c5_zero_line));
            }
            ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue,
                    this.owner.minValue, this.owner.count, this.owner.board,
                    false, false, 0.0D, 0.0D, false, false);
            this.owner.board.addChart(this.owner.barChart, 0);
            this.owner.board.setVisibility(View.VISIBLE);
            this.owner.board.postInvalidate();
        }
    }

    /**
     * Owner fields are written here on the worker thread and read later in onPostExecute on the
     * main thread, whose start the AsyncTask ordering guarantees follows this method.
     */
    private List loadFundFlow(String[] params) {
        try {
            String jsonStr = params[0];
            JSONObject jObj;
            if (!CommonUtils.isEmpty(jsonStr)) {
                jObj = new JSONObject(jsonStr);
                // A missing or non-numeric maxvalue is caught and printed, and then minValue and
                // source are skipped as well. The list below is still parsed.
                try {
                    owner.maxValue = (Double.parseDouble(JsonHelper
                            .getStringOrEmpty(jObj, "maxvalue")));
                    owner.minValue = (Double.parseDouble(JsonHelper
                            .getStringOrEmpty(jObj, "minvalue")));
                    owner.sourceName = (JsonHelper
                            .getStringOrEmpty(jObj, "source"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List htmlMapList = JsonListMapper.toMapList(new String[] {
                        "allCount", "reportTime" }, new String[] { "allCount",
                        "reportTime" }, JsonHelper.getJsonArray(jObj,
                        "mainFundList"));
                // An empty or missing list falls through to return null, so onPostExecute draws
                // empty axes.
                if ((htmlMapList != null) && (htmlMapList.size() != 0)) {
                    List returnData = new ArrayList();
                    owner.count = htmlMapList.size();
                    // The range is multiplied by 10000 before a unit is chosen. The returned array
                    // holds the scaled max at index 0, the scaled min at 1, the unit text at 2 and
                    // the divisor at 3.
                    String tmpUnit[] = ChartUtils.splitAmountWithUnit(owner.maxValue * 10000.0D,
                            owner.minValue * 10000.0D);
                    double unitDivisor = Double.parseDouble(tmpUnit[3]);
                    owner.maxValue = Double.parseDouble(tmpUnit[0]);
                    owner.minValue = Double.parseDouble(tmpUnit[1]);
                    owner.unit = tmpUnit[2];
                    DataBar[] curBar;
                    for (int i = 0; i < htmlMapList.size(); i++) {
                        HashMap tmpMap = (HashMap) htmlMapList.get(i);
                        double value = 0.0D;
                        // A blank allCount gives a zero bar. Otherwise the value gets the same
                        // 10000 factor and is divided by the divisor, so the bars share the axis
                        // scale. For example, allCount 2.5 with divisor 100 gives 10000 * 2.5 /
                        // 100 = 250.
                        if (!CommonUtils.isEmpty((String) tmpMap.get("allCount")))
                            value = 10000.0D
                                    * Double.parseDouble((String) tmpMap
                                            .get("allCount")) / unitDivisor;
                        // Each bar is its own one-element array at x = i + 1, so ten entries
                        // occupy x = 1 through 10, all in the "_twobar1" skin color and labelled
                        // to two decimals.
                        curBar = new DataBar[] { new DataBar(i + 1, (float) value,
                                ChartUtils.getSkinColorId(this.activity,
                                        "_twobar1"),
                                DecimalRounding.toTwoDecimalString(value)) };
                        // Only odd indices get an x label, taken from characters 5 to 9 of
                        // reportTime. With ten entries, labels appear at x = 2, 4, 6, 8 and 10.
                        if (i % 2 != 0)
                            owner.labels.add(new DataTxtLabel(i + 1,
                                    ((String) tmpMap.get("reportTime"))
                                            .substring(5, 10)));
                        returnData.add(curBar);
                    }
                    return returnData;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
