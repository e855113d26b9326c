/*
 * Builds the MACD panel from an indicator JSON, off the UI thread. doInBackground indexes
 * index.index_series by trade_date, then walks the view's pointList, turning each matching date
 * into DIF and DEA points and a MACD bar at that pointList position. It refills the view's diff
 * and dea caches and derives the y range from index.index_extreme. onPostExecute passes the lists
 * and range to drawMacdBoard. Without a non-empty pointList from KlineParser, no points are
 * produced.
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

final class MacdTask extends AsyncTask {
    private final BaseActivity activity;
    final StockIndicatorView fragment;
    /**
     * Indicator response holding the index object; it is read only in buildIndexData.
     */
    private final JSONObject indexJson;

    MacdTask(StockIndicatorView view, JSONObject jSONObject, BaseActivity baseActivity) {
        this.fragment = view;
        this.indexJson = jSONObject;
        this.activity = baseActivity;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        // All work here, including clearing and refilling the view's caches, runs on the
        // background thread.
        return buildIndexData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs on the UI thread, as AsyncTask does for onPostExecute. When buildIndexData failed,
        // the map is empty and drawMacdBoard receives nulls; any resulting exception is printed.
        HashMap hashMap = (HashMap) result;
        super.onPostExecute(hashMap);
        try {
            StockIndicatorView.drawMacdBoard(this.fragment, this.activity, (List) hashMap.get("list_data1"), (List) hashMap.get("list_data2"), (List) hashMap.get("list_data3"), (ArrayList) hashMap.get("list_data4"), (Double) hashMap.get("max"), (Double) hashMap.get("min"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap buildIndexData() {
        JSONObject indexObj = JsonHelper.getJsonObject(this.indexJson, "index");
        List mapList = JsonListMapper.toMapList(new String[]{"dea", "trade_date", "diff", "macd"}, new String[]{"dea", "trade_date", "diff", "macd"}, JsonHelper.getJsonArray(indexObj, "index_series"));
        // A repeated trade_date keeps only the last entry's values.
        HashMap valuesByDate = new HashMap();
        Iterator it = mapList.iterator();
        while (it.hasNext()) {
            HashMap seriesEntry = (HashMap) it.next();
            HashMap values = new HashMap();
            values.put("dea", (String) seriesEntry.get("dea"));
            values.put("diff", (String) seriesEntry.get("diff"));
            values.put("macd", (String) seriesEntry.get("macd"));
            valuesByDate.put((String) seriesEntry.get("trade_date"), values);
        }
        ArrayList<DataTxtLabel> dateLabels = new ArrayList<>();
        List difPoints = new ArrayList();
        List deaPoints = new ArrayList();
        List macdBars = new ArrayList();
        // tradeCache and klineCache are refilled below with DIF and DEA by pointList position;
        // macdCache is only cleared here.
        this.fragment.tradeCache.clear();
        this.fragment.klineCache.clear();
        this.fragment.macdCache.clear();
        // Fixed x-axis labels sit at positions 1, 15, 30, 45 and 60, each added only when
        // pointList has that index. For example, 40 entries (the blank plus 39 dates) give labels
        // at 1, 15 and 30.
        if (!(this.fragment.pointList == null || this.fragment.pointList.size() <= 0)) {
            if (this.fragment.pointList.size() >= 2) {
                dateLabels.add(new DataTxtLabel(1.0f, (String) this.fragment.pointList.get(1)));
            }
            if (this.fragment.pointList.size() >= 16) {
                dateLabels.add(new DataTxtLabel(15.0f, (String) this.fragment.pointList.get(15)));
            }
            if (this.fragment.pointList.size() >= 31) {
                dateLabels.add(new DataTxtLabel(30.0f, (String) this.fragment.pointList.get(30)));
            }
            if (this.fragment.pointList.size() >= 46) {
                dateLabels.add(new DataTxtLabel(45.0f, (String) this.fragment.pointList.get(45)));
            }
            if (this.fragment.pointList.size() >= 61) {
                dateLabels.add(new DataTxtLabel(60.0f, (String) this.fragment.pointList.get(60)));
            }
            // i is both pointList index and x value, matching KlineParser's i + 1 placement; index
            // 0 is the blank and normally finds no entry. A date matches only if index_series uses
            // exactly the ten-character string KlineParser stored.
            for (int i = 0; i < this.fragment.pointList.size(); i++) {
                HashMap dayValues = (HashMap) valuesByDate.get(this.fragment.pointList.get(i));
                // Days absent from the series are skipped entirely, so the three lists can be
                // shorter than pointList.
                if (dayValues != null) {
                    String dea = (String) dayValues.get("dea");
                    String diff = (String) dayValues.get("diff");
                    String macd = (String) dayValues.get("macd");
                    if (!CommonUtils.isEmpty(dea)) {
                        deaPoints.add(new DataPoint("", i, Float.parseFloat(dea), 2));
                        this.fragment.klineCache.put(i, dea);
                    }
                    if (!CommonUtils.isEmpty(diff)) {
                        difPoints.add(new DataPoint("", i, Float.parseFloat(diff), 2));
                        this.fragment.tradeCache.put(i, diff);
                    }
                    DataBar[] dataBarArr = new DataBar[1];
                    // An empty macd draws a zero bar. Zero and positive bars share one color
                    // resource; negative bars use the other.
                    double macdValue = !CommonUtils.isEmpty(macd) ? Double.parseDouble(macd) : 0.0d;
                    if (macdValue >= 0.0d) {
                        dataBarArr[0] = new DataBar(i, (float) macdValue, this.activity.getResources().getColor(2131427816), DecimalRounding.toOneDecimalString(macdValue));
                    } else {
                        dataBarArr[0] = new DataBar(i, (float) macdValue, this.activity.getResources().getColor(2131427817), DecimalRounding.toOneDecimalString(macdValue));
                    }
                    macdBars.add(dataBarArr);
                }
            }
        }
        HashMap result = new HashMap();
        try {
            double max;
            // Each series' max_value and min_value objects carry the extreme in index_value. Any
            // value that parseDouble rejects throws here, and result is returned empty.
            JSONObject extremes = JsonHelper.getJsonObject(indexObj, "index_extreme");
            JSONObject seriesExtreme = JsonHelper.getJsonObject(extremes, "dea");
            JSONObject maxObj = JsonHelper.getJsonObject(seriesExtreme, "max_value");
            JSONObject minObj = JsonHelper.getJsonObject(seriesExtreme, "min_value");
            String deaMax = JsonHelper.getStringOrEmpty(maxObj, "index_value");
            String deaMin = JsonHelper.getStringOrEmpty(minObj, "index_value");
            seriesExtreme = JsonHelper.getJsonObject(extremes, "diff");
            maxObj = JsonHelper.getJsonObject(seriesExtreme, "max_value");
            minObj = JsonHelper.getJsonObject(seriesExtreme, "min_value");
            String diffMax = JsonHelper.getStringOrEmpty(maxObj, "index_value");
            String diffMin = JsonHelper.getStringOrEmpty(minObj, "index_value");
            seriesExtreme = JsonHelper.getJsonObject(extremes, "macd");
            maxObj = JsonHelper.getJsonObject(seriesExtreme, "max_value");
            minObj = JsonHelper.getJsonObject(seriesExtreme, "min_value");
            String macdMax = JsonHelper.getStringOrEmpty(maxObj, "index_value");
            String macdMin = JsonHelper.getStringOrEmpty(minObj, "index_value");
            // max is the largest of the three maxima. For example, deaMax 0.5, diffMax 0.3 and
            // macdMax 0.8 give 0.5 from the first test, then 0.8.
            if (Double.parseDouble(deaMax) > Double.parseDouble(diffMax)) {
                max = Double.parseDouble(deaMax);
                if (Double.parseDouble(deaMax) < Double.parseDouble(macdMax)) {
                    max = Double.parseDouble(macdMax);
                }
            } else {
                max = Double.parseDouble(diffMax);
                if (Double.parseDouble(diffMax) < Double.parseDouble(macdMax)) {
                    max = Double.parseDouble(macdMax);
                }
            }
            double min;
            // min is the smallest of the three minima, compared after
            // DecimalRounding.toTwoDecimalFloatFromString while max uses plain parseDouble. For
            // example, deaMin -1, diffMin -2 and macdMin -3 pick -2, then -3.
            if (DecimalRounding.toTwoDecimalFloatFromString(deaMin) > DecimalRounding.toTwoDecimalFloatFromString(diffMin)) {
                min = DecimalRounding.toTwoDecimalFloatFromString(diffMin);
                if (DecimalRounding.toTwoDecimalFloatFromString(diffMin) > DecimalRounding.toTwoDecimalFloatFromString(macdMin)) {
                    min = DecimalRounding.toTwoDecimalFloatFromString(macdMin);
                }
            } else {
                min = DecimalRounding.toTwoDecimalFloatFromString(deaMin);
                if (DecimalRounding.toTwoDecimalFloatFromString(deaMin) > DecimalRounding.toTwoDecimalFloatFromString(macdMin)) {
                    min = DecimalRounding.toTwoDecimalFloatFromString(macdMin);
                }
            }
            result.put("max", Double.valueOf(max));
            result.put("min", Double.valueOf(min));
            // These keys match drawMacdBoard's argument order in onPostExecute: DIF points, DEA
            // points, MACD bars, then date labels.
            result.put("list_data1", difPoints);
            result.put("list_data2", deaPoints);
            result.put("list_data3", macdBars);
            result.put("list_data4", dateLabels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
