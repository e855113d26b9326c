/*
 * Builds MACD chart data off the main thread from an indicator JSON and draws it on an
 * IndicatorPanel when done. loadMacdData indexes the index_series rows by trade_date, then walks
 * chart.records, the date list KlineParser2 fills, so each value sits at the same x as its day's
 * candle. On that background thread it also clears dayCache and refills klineCache with DIFF and
 * minuteCache with DEA by x. It derives one y range from index_extreme, and onPostExecute passes
 * everything to drawMacdBoard on the main thread. With records null or empty, only the range and
 * empty lists are produced.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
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

/**
 * Builds the MACD indicator data in the background: DIFF and DEA points,
 * MACD bars colored by sign, date labels and the common max/min range.
 */
final class MacdLoadTask2 extends AsyncTask {
    final IndicatorPanel chart;
    /** Indicator JSON holding the "index" object. */
    private final JSONObject indexJson;
    private final BaseActivity activity;

    MacdLoadTask2(IndicatorPanel chart, JSONObject indexJson, BaseActivity activity) {
        this.chart = chart;
        this.indexJson = indexJson;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // params are ignored; the input is the JSON given to the constructor.
        return loadMacdData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // When the range could not be computed the map is empty, so every value read below is
        // null.
        HashMap materialMap = (HashMap) result;
        super.onPostExecute(materialMap);
        try {
            List diffPoints = (List) ((HashMap) materialMap).get("list_data1");
            List deaPoints = (List) materialMap.get("list_data2");
            List macdBars = (List) materialMap.get("list_data3");
            ArrayList labels = (ArrayList) materialMap.get("list_data4");
            Double maxValue = (Double)
                    ((HashMap) materialMap).get("max");
            Double minValue = (Double)
                    ((HashMap) materialMap).get("min");
            IndicatorPanel.drawMacdBoard(this.chart,
                    this.activity,
                    diffPoints,
                    deaPoints,
                    macdBars,
                    labels,
                    maxValue,
                    minValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap loadMacdData() {
        JSONObject indexObject = JsonHelper.getJsonObject(indexJson, "index");
        List seriesList = JsonListMapper.toMapList(
                new String[]{
                        "dea", "trade_date",
                        "diff", "macd"},
                new String[]{
                        "dea", "trade_date",
                        "diff", "macd"},
                JsonHelper.getJsonArray(indexObject,
                        "index_series"));
        // Rows sharing a trade_date overwrite each other, so the last one wins. Each entry keeps
        // the three raw strings unparsed.
        HashMap valuesByDate = new HashMap();
        Iterator it = seriesList.iterator();
        while (it.hasNext()) {
            HashMap row = (HashMap) it.next();
            HashMap entry = new HashMap();
            entry.put("dea",
                    (String) row.get("dea"));
            entry.put("diff",
                    (String) row.get("diff"));
            entry.put("macd",
                    (String) row.get("macd"));
            valuesByDate.put((String) row.get(
                    "trade_date"), entry);
        }
        List labels = new ArrayList();
        List diffPoints = new ArrayList();
        List deaPoints = new ArrayList();
        List macdBars = new ArrayList();
        // These caches are cleared even when records is empty, unlike WrLoadTask2, which clears
        // only when records has entries.
        chart.klineCache.clear();
        chart.minuteCache.clear();
        chart.dayCache.clear();
        // Labels sit at the fixed x positions 1, 15, 30, 45 and 60, each added only once records
        // reaches that index. With 40 records, which is 39 rows plus the blank head, labels go at
        // 1, 15 and 30.
        if (chart.records != null && chart.records.size() > 0) {
            if (chart.records.size() >= 2) {
                labels.add(new DataTxtLabel(1.0f, (String)
                        chart.records.get(1)));
            }
            if (chart.records.size() >= 16) {
                labels.add(new DataTxtLabel(15.0f, (String)
                        chart.records.get(15)));
            }
            if (chart.records.size() >= 31) {
                labels.add(new DataTxtLabel(30.0f, (String)
                        chart.records.get(30)));
            }
            if (chart.records.size() >= 46) {
                labels.add(new DataTxtLabel(45.0f, (String)
                        chart.records.get(45)));
            }
            if (chart.records.size() >= 61) {
                labels.add(new DataTxtLabel(60.0f, (String)
                        chart.records.get(60)));
            }
            // x is the records index itself, which equals KlineParser2's candle x because index 0
            // is the blank head. A date is plotted only when a series trade_date matches the
            // stored date text exactly; otherwise it gets no point and no bar.
            for (int i = 0; i < chart.records.size(); i++) {
                HashMap values = (HashMap) valuesByDate.get(
                        chart.records.get(i));
                if (values != null) {
                    String dea = (String)
                            values.get("dea");
                    String diff = (String)
                            values.get("diff");
                    String macd = (String)
                            values.get("macd");
                    // DEA and DIFF are skipped separately when empty, but a bar is still added for
                    // the date, and an empty macd plots as zero.
                    if (!(CommonUtils.isEmpty(dea))) {
                        deaPoints.add(new DataPoint("",
                                i,
                                Float.parseFloat(
                                        dea),
                                2));
                        chart.minuteCache.put(i,
                                dea);
                    }
                    if (!(CommonUtils.isEmpty(diff))) {
                        diffPoints.add(new DataPoint("",
                                i,
                                Float.parseFloat(
                                        diff),
                                2));
                        chart.klineCache.put(i,
                                diff);
                    }
                    DataBar[] bars = new DataBar[1];
                    double macdValue = 0.0d;
                    if (!(CommonUtils.isEmpty(macd))) {
                        macdValue = Double.parseDouble(
                                macd);
                    }
                    // Zero and positive MACD take the first color id, negatives the second.
                    if (macdValue >= 0.0d) {
                        bars[0] = new DataBar(i,
                                (float) macdValue,
                                activity.getResources().getColor(
                                        2131427816),
                                DecimalRounding.toOneDecimalString(
                                        macdValue));
                    } else {
                        bars[0] = new DataBar(i,
                                (float) macdValue,
                                activity.getResources().getColor(
                                        2131427817),
                                DecimalRounding.toOneDecimalString(
                                        macdValue));
                    }
                    macdBars.add(bars);
                }
            }
        }
        // A max index_value that is empty or not numeric makes parseDouble throw. resultMap then
        // stays empty, so none of the lists built above reach the board.
        HashMap resultMap = new HashMap();
        try {
            JSONObject extremeObject = JsonHelper.getJsonObject(indexObject,
                    "index_extreme");
            JSONObject deaExtreme = JsonHelper.getJsonObject(extremeObject,
                    "dea");
            JSONObject deaMaxObject = JsonHelper.getJsonObject(deaExtreme,
                    "max_value");
            JSONObject deaMinObject = JsonHelper.getJsonObject(deaExtreme,
                    "min_value");
            String deaMax = JsonHelper.getStringOrEmpty(deaMaxObject,
                    "index_value");
            String deaMin = JsonHelper.getStringOrEmpty(deaMinObject,
                    "index_value");
            JSONObject diffExtreme = JsonHelper.getJsonObject(extremeObject,
                    "diff");
            JSONObject diffMaxObject = JsonHelper.getJsonObject(diffExtreme,
                    "max_value");
            JSONObject diffMinObject = JsonHelper.getJsonObject(diffExtreme,
                    "min_value");
            String diffMax = JsonHelper.getStringOrEmpty(diffMaxObject,
                    "index_value");
            String diffMin = JsonHelper.getStringOrEmpty(diffMinObject,
                    "index_value");
            JSONObject macdExtreme = JsonHelper.getJsonObject(extremeObject,
                    "macd");
            JSONObject macdMaxObject = JsonHelper.getJsonObject(macdExtreme,
                    "max_value");
            JSONObject macdMinObject = JsonHelper.getJsonObject(macdExtreme,
                    "min_value");
            String macdMax = JsonHelper.getStringOrEmpty(macdMaxObject,
                    "index_value");
            String macdMin = JsonHelper.getStringOrEmpty(macdMinObject,
                    "index_value");
            // largest of the three maxima, then smallest of the three minima
            double bound;
            double maxValue;
            // Ties between dea and diff go to diff, and ties with macd keep the dea-or-diff value.
            // Example: dea 1.2, diff 0.8 and macd 1.5 give bound 1.2 and then maxValue 1.5.
            if (Double.parseDouble(deaMax) > Double.parseDouble(diffMax)) {
                bound = Double.parseDouble(deaMax);
                if (bound >= Double.parseDouble(macdMax)) {
                    maxValue = bound;
                } else {
                    maxValue = Double.parseDouble(macdMax);
                }
            } else {
                bound = Double.parseDouble(diffMax);
                if (bound >= Double.parseDouble(macdMax)) {
                    maxValue = bound;
                } else {
                    maxValue = Double.parseDouble(macdMax);
                }
            }
            // The minima are compared after DecimalRounding.toTwoDecimalFloatFromString, while the
            // maxima above are compared as raw doubles. bound is reused to hold the result.
            // Example: dea -0.5, diff -0.7 and macd -0.9 give -0.7 first and then -0.9.
            if (DecimalRounding.toTwoDecimalFloatFromString(
                    deaMin) > DecimalRounding.toTwoDecimalFloatFromString(
                    diffMin)) {
                bound = DecimalRounding.toTwoDecimalFloatFromString(
                        diffMin);
                if (bound > DecimalRounding.toTwoDecimalFloatFromString(
                        macdMin)) {
                    bound = DecimalRounding.toTwoDecimalFloatFromString(
                            macdMin);
                }
            } else {
                bound = DecimalRounding.toTwoDecimalFloatFromString(
                        deaMin);
                if (bound > DecimalRounding.toTwoDecimalFloatFromString(
                        macdMin)) {
                    bound = DecimalRounding.toTwoDecimalFloatFromString(
                            macdMin);
                }
            }
            // The range is stored as boxed Double, which onPostExecute casts back.
            resultMap.put("max",
                    Double.valueOf(maxValue));
            resultMap.put("min",
                    Double.valueOf(
                            bound));
            resultMap.put("list_data1",
                    diffPoints);
            resultMap.put("list_data2",
                    deaPoints);
            resultMap.put("list_data3",
                    macdBars);
            resultMap.put("list_data4",
                    labels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultMap;
    }
}
