/*
 * Parses the JSON for an AssetBarCard on a background thread and draws the result on the UI
 * thread. parseData reads the raw max and min, picks the list by accountType, and rescales every
 * amount by a divisor from ChartUtils.splitAmountWithUnit. It builds one two-bar DataBar pair per
 * period and writes labels, unit, barCount and source into the card. onPostExecute styles the
 * board, attaches a new BarChart, makes it visible, sends message 0 to the handler and shows the
 * source text. A null result leaves the card hidden.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AssetBarLoadTask extends AsyncTask {

    final AssetBarCard card;

    private final BaseActivity activity;

    private final Handler handler;

    AssetBarLoadTask(final AssetBarCard panel, final BaseActivity activity,
                     final Handler handler) {
        this.card = panel;
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * params is the one-element String array passed to execute, so the cast holds; element 0 is
     * the JSON text.
     */
    protected final Object doInBackground(final Object... params) {
        return parseData((String[]) params);
    }

    protected final void onPostExecute(final Object result) {
        List dataSets = (List) result;
        super.onPostExecute(dataSets);

        // A null result means bad JSON, an unreadable amount or an empty list. The chart stays
        // hidden and the handler is not notified.
        if (dataSets != null) {
            final int labelFontSize = 30;
            final int gridWidth = 5;

            BaseBoard chartBoard = card.chartBoard;

            // One spare slot so the bars sit at x = 1..barCount, e.g. 4 periods give 5 axis
            // positions.
            int xAxisCount = card.barCount + 1;
            // The axis title gets the unit in parentheses only when splitAmountWithUnit returned a
            // non-empty unit.
            String vMarkTitle = CommonUtils.isEmpty(card.unit) ? "金额" : "金额(" + card.unit + ")";
            ChartUtils.applyThickBoardStyle(activity, chartBoard, xAxisCount,
                    vMarkTitle, "", "", card.labels);

            card.barChart = new BarChart();
            card.barChart.setDatasets(dataSets);
            card.barChart.setShowZeroY(true);
            card.barChart.getLabelPaint()
                    .setTextSize(labelFontSize * AppConfig.getThirdScreenWidth());
            card.barChart.setBarMinPadding(50 * AppConfig.getThirdScreenWidth());
            // Only series 0 starts with value labels, matching firstBarState = 2 and
            // secondBarState = 1 on the card.
            card.barChart.setShowLabelByIndex(0, true);
            card.barChart.getZeroYPaint().setStrokeWidth(gridWidth * AppConfig.getThirdScreenWidth());

            if (card.style == 1) {
                card.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.c333333));
                card.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.c333333));
                card.barChart.setLabelColor(activity.getResources().getColor(R.color.c333333));
            } else {
                card.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.cAEAEAE));
                card.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.cAEAEAE));
            }

            // The top of the y range is 1.2 × the scaled maximum, e.g. 50 becomes 60, leaving
            // headroom above the tallest bar.
            ChartUtils.setYAxisLabels(activity, card.maxValue * 1.2, card.minValue, card.barCount, chartBoard, false, false, 0.0, 0.0, false, false);

            chartBoard.addChart(card.barChart, 0);
            chartBoard.setVisibility(View.VISIBLE);
            chartBoard.postInvalidate();

            // The handler hears of completion only after the chart is attached and visible.
            handler.sendEmptyMessage(0);

            card.titleView.setText(card.source);
        }
    }


    /**
     * 解析传入的JSON字符串
     */
    private List parseData(String... args) {
        List dataList;
        String maxValStr, minValStr;
        double topScale;
        try {
            JSONObject jsonObj = new JSONObject(args[0]);
            // If maxvalue or minvalue is not numeric, this inner catch keeps parsing going with
            // the card's previous values (0.0 at first), and source stays unset because it is read
            // after them.
            try {
                maxValStr = JsonHelper.getStringOrEmpty(jsonObj, "maxvalue");
                minValStr = JsonHelper.getStringOrEmpty(jsonObj, "minvalue");
                card.maxValue = Double.parseDouble(maxValStr);
                card.minValue = Double.parseDouble(minValStr);
                card.source = JsonHelper.getStringOrEmpty(jsonObj, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONArray jsonArr = null;
            // Both branches rename the chosen columns to income and profit so the loop below reads
            // one pair of keys; any accountType other than 1 uses takeDepositsList.
            if (card.accountType == 1) {
                jsonArr = JsonHelper.getJsonArray(jsonObj, "totalList");
                dataList = JsonListMapper.toMapList(new String[]{"customerTotalAssets", "totalAssets", "reportTime"},
                        new String[]{"income", "profit", "reportTime"}, jsonArr);
            } else {
                jsonArr = JsonHelper.getJsonArray(jsonObj, "takeDepositsList");
                dataList = JsonListMapper.toMapList(new String[]{"takeDeposits", "liabilities", "reportTime"},
                        new String[]{"income", "profit", "reportTime"}, jsonArr);
            }
            // A missing or empty list yields null, so onPostExecute leaves the chart hidden.
            if (dataList == null || dataList.size() == 0) {
                return null;
            }
            card.labels = new ArrayList();
            List dataSets = new ArrayList();
            card.barCount = dataList.size();
            // Element 0 is the scaled max, 1 the scaled min, 2 the unit text, and 3 the divisor
            // applied to every raw amount.
            String[] amountUnits = ChartUtils.splitAmountWithUnit(card.maxValue, card.minValue);
            topScale = Double.parseDouble(amountUnits[3]);
            card.maxValue = Double.parseDouble(amountUnits[0]);
            card.minValue = Double.parseDouble(amountUnits[1]);
            card.unit = amountUnits[2];
            DataBar[] bars;
            for (int j = 0; j < dataList.size(); j++) {
                bars = new DataBar[2];
                HashMap map = (HashMap) dataList.get(j);
                // A non-numeric amount throws here and the outer catch returns null. bars[0] gets
                // "profit" (totalAssets or liabilities) and bars[1] gets "income", in legend
                // order; e.g. a raw 250000 with divisor 10000 becomes 25.0.
                double rightVal = Double.parseDouble((String) map.get("income")) / topScale;
                double leftVal = Double.parseDouble((String) map.get("profit")) / topScale;
                bars[0] = new DataBar(j + 1, (float) leftVal, ChartUtils.getSkinColorId(activity,
                        "_twobar1"), DecimalRounding.toOneDecimalString(leftVal));
                bars[1] = new DataBar(j + 1, (float) rightVal, ChartUtils.getSkinColorId(activity,
                        "_twobar2"), DecimalRounding.toOneDecimalString(rightVal));
                // One x label per period, built from reportTime with its index and the period
                // count.
                card.labels.add(ChartUtils.makeYearLabel((String) map.get("reportTime"), j, dataList.size(), 1.0));
                dataSets.add(bars);
            }
            return dataSets;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }
}
