/*
 * Builds the MACD chart data off the UI thread and then draws it. buildMacdData indexes
 * index.index_series by trade_date, then walks the panel's quoteList, which KLineDataCallback
 * fills with a blank at 0 and one date per candle, so each MACD value shares its candle's x. It
 * produces diff and dea line points, coloured macd bars and up to five date labels, refreshes the
 * panel's dataCache1 and dataCache2 and clears dataCache3, and derives an overall max and min from
 * index_extreme. onPostExecute passes all of this to StockChartPanel2.drawMacdChart on the UI
 * thread.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class MacdDataTask2 extends AsyncTask {

    final StockChartPanel2 companyChart;
    private final BaseActivity activity;
    private final JSONObject indexJson;

    MacdDataTask2(StockChartPanel2 stockChartPanel, JSONObject jsonobject, BaseActivity baseActivity) {
        companyChart = stockChartPanel;
        indexJson = jsonobject;
        activity = baseActivity;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // params are ignored, and everything comes from the JSON and panel given to the
        // constructor.
        return buildMacdData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        HashMap hashmap = (HashMap) result;
        super.onPostExecute(hashmap);
        // If buildMacdData could not read the extremes, the map is empty and nulls are passed on.
        // Any exception from drawing is only logged.
        try {
            StockChartPanel2.drawMacdChart(companyChart, activity, (List) hashmap.get("list_data1"), (List) hashmap.get("list_data2"), (List) hashmap.get("list_data3"), (ArrayList) hashmap.get("list_data4"), (Double) hashmap.get("max"), (Double) hashmap.get("min"));
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    private HashMap buildMacdData() {
        JSONObject jsonobject = JsonHelper.getJsonObject(indexJson, "index");
        String keys[] = { "dea", "trade_date", "diff", "macd" };
        String fields[] = { "dea", "trade_date", "diff", "macd" };
        Iterator iterator = JsonListMapper.toMapList(keys, fields, JsonHelper.getJsonArray(jsonobject, "index_series")).iterator();
        // Keyed by trade_date, so a repeated date keeps the values of its last entry.
        HashMap dateMap = new HashMap();
        while (iterator.hasNext()) {
            HashMap seriesItem = (HashMap) iterator.next();
            HashMap values = new HashMap();
            values.put("dea", (String) seriesItem.get("dea"));
            values.put("diff", (String) seriesItem.get("diff"));
            values.put("macd", (String) seriesItem.get("macd"));
            String s = (String) seriesItem.get("trade_date");
            dateMap.put(s, values);
        }

        ArrayList xLabels = new ArrayList();
        List<DataPoint> diffPoints = new ArrayList();
        List<DataPoint> deaPoints = new ArrayList();
        List<DataBar[]> macdBars = new ArrayList();
        companyChart.dataCache1.clear();
        companyChart.dataCache2.clear();
        companyChart.dataCache3.clear();
        // index 0 of the date list is a placeholder, so at least one real date is needed
        if (companyChart.quoteList != null && companyChart.quoteList.size() > 1) {
            // Labels are fixed at x 1, 15, 30, 45 and 60, each only when quoteList reaches that
            // index. E.g. 40 dates plus the blank give size 41 and labels at 1, 15 and 30.
            xLabels.add(new DataTxtLabel(1.0F, (String) companyChart.quoteList.get(1)));
            if (companyChart.quoteList.size() >= 16)
                xLabels.add(new DataTxtLabel(15F, (String) companyChart.quoteList.get(15)));
            if (companyChart.quoteList.size() >= 31)
                xLabels.add(new DataTxtLabel(30F, (String) companyChart.quoteList.get(30)));
            if (companyChart.quoteList.size() >= 46)
                xLabels.add(new DataTxtLabel(45F, (String) companyChart.quoteList.get(45)));
            if (companyChart.quoteList.size() >= 61)
                xLabels.add(new DataTxtLabel(60F, (String) companyChart.quoteList.get(60)));
            // The quoteList index is used as x, matching the K-line chart. A date with no series
            // entry gets no point and no bar, so the series can have gaps.
            for (int i = 0; i < companyChart.quoteList.size(); i++) {
                HashMap dayValues = (HashMap) dateMap.get(companyChart.quoteList.get(i));
                if (dayValues != null) {
                    String dea = (String) dayValues.get("dea");
                    String diff = (String) dayValues.get("diff");
                    String macd = (String) dayValues.get("macd");
                    double macdValue;
                    // dea and diff are plotted and cached under x only when non-empty.
                    if (!CommonUtils.isEmpty(dea)) {
                        deaPoints.add(new DataPoint("", i, Float.parseFloat(dea), 2));
                        companyChart.dataCache2.put(i, dea);
                    }
                    if (!CommonUtils.isEmpty(diff)) {
                        diffPoints.add(new DataPoint("", i, Float.parseFloat(diff), 2));
                        companyChart.dataCache1.put(i, diff);
                    }
                    DataBar bars[] = new DataBar[1];
                    // An empty macd counts as 0. Zero and positive values get high_plate_bg,
                    // negatives low_plate_bg, with the value passed through toOneDecimalString as
                    // the bar text.
                    macdValue = 0.0D;
                    if (!CommonUtils.isEmpty(macd))
                        macdValue = Double.parseDouble(macd);
                    if (macdValue >= 0.0D)
                        bars[0] = new DataBar(i, (float) macdValue, activity.getResources().getColor(R.color.high_plate_bg), DecimalRounding.toOneDecimalString(macdValue));
                    else
                        bars[0] = new DataBar(i, (float) macdValue, activity.getResources().getColor(R.color.low_plate_bg), DecimalRounding.toOneDecimalString(macdValue));
                    macdBars.add(bars);
                }
            }

        }
        HashMap result = new HashMap();
        // The extremes come from index_extreme, not from the plotted points. If any maximum is
        // missing or not a number, parseDouble throws before any key is put, and an empty map is
        // returned.
        try {
            JSONObject extremeJson = JsonHelper.getJsonObject(jsonobject, "index_extreme");
            JSONObject deaJson = JsonHelper.getJsonObject(extremeJson, "dea");
            JSONObject deaMaxJson = JsonHelper.getJsonObject(deaJson, "max_value");
            JSONObject deaMinJson = JsonHelper.getJsonObject(deaJson, "min_value");
            String deaMax = JsonHelper.getStringOrEmpty(deaMaxJson, "index_value");
            String deaMin = JsonHelper.getStringOrEmpty(deaMinJson, "index_value");
            JSONObject diffJson = JsonHelper.getJsonObject(extremeJson, "diff");
            JSONObject diffMaxJson = JsonHelper.getJsonObject(diffJson, "max_value");
            JSONObject diffMinJson = JsonHelper.getJsonObject(diffJson, "min_value");
            String s;
            String diffMin;
            s = JsonHelper.getStringOrEmpty(diffMaxJson, "index_value");
            diffMin = JsonHelper.getStringOrEmpty(diffMinJson, "index_value");
            JSONObject macdJson = JsonHelper.getJsonObject(extremeJson, "macd");
            JSONObject macdMaxJson = JsonHelper.getJsonObject(macdJson, "max_value");
            JSONObject macdMinJson = JsonHelper.getJsonObject(macdJson, "min_value");
            String macdMax = JsonHelper.getStringOrEmpty(macdMaxJson, "index_value");
            String macdMin = JsonHelper.getStringOrEmpty(macdMinJson, "index_value");
            double d;
            double d1;
            // max is the largest of the dea, diff and macd maxima. E.g. 0.8, 1.2 and 0.5: dea is
            // not above diff, so d = 1.2, which is not below 0.5, giving 1.2.
            if (Double.parseDouble(deaMax) > Double.parseDouble(s)) {
                d = Double.parseDouble(deaMax);
                if (d < Double.parseDouble(macdMax))
                    d = Double.parseDouble(macdMax);
            } else {
                d = Double.parseDouble(s);
                if (d < Double.parseDouble(macdMax))
                    d = Double.parseDouble(macdMax);
            }
            // min is the smallest of the three minima, each read through
            // toTwoDecimalFloatFromString. E.g. -0.5, -0.9 and -1.3: dea is above diff, so d1 =
            // -0.9, then -1.3 is lower, giving -1.3.
            if ((double) DecimalRounding.toTwoDecimalFloatFromString(deaMin) > (double) DecimalRounding.toTwoDecimalFloatFromString(diffMin)) {
                d1 = DecimalRounding.toTwoDecimalFloatFromString(diffMin);
                if (d1 > (double) DecimalRounding.toTwoDecimalFloatFromString(macdMin))
                    d1 = DecimalRounding.toTwoDecimalFloatFromString(macdMin);
            } else {
                d1 = DecimalRounding.toTwoDecimalFloatFromString(deaMin);
                if (d1 > (double) DecimalRounding.toTwoDecimalFloatFromString(macdMin))
                    d1 = DecimalRounding.toTwoDecimalFloatFromString(macdMin);
            }
            result.put("max", d);
            result.put("min", d1);
            result.put("list_data1", diffPoints);
            result.put("list_data2", deaPoints);
            result.put("list_data3", macdBars);
            result.put("list_data4", xLabels);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }
}
