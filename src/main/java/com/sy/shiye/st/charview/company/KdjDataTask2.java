/*
 * Builds and draws the KDJ indicator chart for the dates the owning panel already holds. In the
 * background, buildChartData indexes the k, d and j strings of index_series by trade_date. It then
 * walks owner.quoteList, which must hold date strings, and emits a point per line for each date
 * that has a value, also caching the raw strings in the owner's three caches. It adds date labels
 * and the chart's upper and lower bounds, and onPostExecute passes the result to
 * StockChartPanel2.drawKdjChart on the UI thread.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 后台数据处理任务
 */
final class KdjDataTask2 extends AsyncTask {

    final StockChartPanel2 owner;
    private final JSONObject data;
    private final BaseActivity activity;

    KdjDataTask2(StockChartPanel2 panel, JSONObject json, BaseActivity act) {
        this.owner = panel;
        this.data = json;
        this.activity = act;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return this.buildChartData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        HashMap map = (HashMap) result;
        super.onPostExecute(map);
        try {
            // If the extremes failed to parse, the map is empty and every argument is null; any
            // exception from the draw call is then caught and logged.
            StockChartPanel2.drawKdjChart(owner, activity,
                    (List) map.get("list_data1"),
                    (List) map.get("list_data2"),
                    (List) map.get("list_data3"),
                    (ArrayList) map.get("list_data4"),
                    (Double) map.get("max"),
                    (Double) map.get("min")
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap buildChartData() {
        JSONObject indexJson = JsonHelper.getJsonObject(this.data, "index");
        List kdjRaw = JsonListMapper.toMapList(
                new String[]{"j", "k", "d", "trade_date"},
                new String[]{"j", "k", "d", "trade_date"},
                JsonHelper.getJsonArray(indexJson, "index_series"));
        // 建 date->kdjValues 映射
        HashMap kdjByDate = new HashMap();
        // A trade_date seen twice keeps the later entry's values.
        for (Object o : kdjRaw) {
            HashMap entry = (HashMap) o;
            HashMap values = new HashMap();
            values.put("j", (String) entry.get("j"));
            values.put("k", (String) entry.get("k"));
            values.put("d", (String) entry.get("d"));
            kdjByDate.put((String) entry.get("trade_date"), values);
        }
        ArrayList labels = new ArrayList();
        List kSeries = new ArrayList();
        List dSeries = new ArrayList();
        List jSeries = new ArrayList();
        // When quoteList is null or empty, the series stay empty and the three caches keep their
        // previous contents, though the bounds are still computed below.
        if (this.owner.quoteList != null && this.owner.quoteList.size() > 0) {
            // Labels use quoteList indexes 1, 15, 30, 45 and 60 as both x position and date
            // source, each added only when the list reaches that index: a 20-date list gets labels
            // at 1 and 15.
            if (this.owner.quoteList.size() >= 2) {
                labels.add(new DataTxtLabel(1.0F, (String) this.owner.quoteList.get(1)));
            }
            if (this.owner.quoteList.size() >= 16) {
                labels.add(new DataTxtLabel(15.0F, (String) this.owner.quoteList.get(15)));
            }
            if (this.owner.quoteList.size() >= 31) {
                labels.add(new DataTxtLabel(30.0F, (String) this.owner.quoteList.get(30)));
            }
            if (this.owner.quoteList.size() >= 46) {
                labels.add(new DataTxtLabel(45.0F, (String) this.owner.quoteList.get(45)));
            }
            if (this.owner.quoteList.size() >= 61) {
                labels.add(new DataTxtLabel(60.0F, (String) this.owner.quoteList.get(60)));
            }
            this.owner.dataCache1.clear();
            this.owner.dataCache2.clear();
            this.owner.dataCache3.clear();
            // x is the date's index in quoteList, so dates with no KDJ entry or an empty value
            // leave gaps, and cache keys match those x positions.
            for (int day = 0; day < this.owner.quoteList.size(); ++day) {
                HashMap kdjVal = (HashMap) kdjByDate.get(this.owner.quoteList.get(day));
                if (kdjVal != null) {
                    String kStr = (String) kdjVal.get("k");
                    String dStr = (String) kdjVal.get("d");
                    String jStr = (String) kdjVal.get("j");
                    if (!CommonUtils.isEmpty(kStr)) {
                        kSeries.add(new DataPoint("", day, Float.parseFloat(kStr), 2));
                        this.owner.dataCache1.put(day, kStr);
                    }
                    if (!CommonUtils.isEmpty(dStr)) {
                        dSeries.add(new DataPoint("", day, Float.parseFloat(dStr), 2));
                        this.owner.dataCache2.put(day, dStr);
                    }
                    if (!CommonUtils.isEmpty(jStr)) {
                        jSeries.add(new DataPoint("", day, Float.parseFloat(jStr), 2));
                        this.owner.dataCache3.put(day, jStr);
                    }
                }
            }
        }
        HashMap chartData = new HashMap();
        try {
            JSONObject extreme = JsonHelper.getJsonObject(indexJson, "index_extreme");
            JSONObject dExtreme = JsonHelper.getJsonObject(extreme, "d");
            JSONObject dMax = JsonHelper.getJsonObject(dExtreme, "max_value");
            JSONObject dMin = JsonHelper.getJsonObject(dExtreme, "min_value");
            String dMaxStr = JsonHelper.getStringOrEmpty(dMax, "index_value");
            String dMinStr = JsonHelper.getStringOrEmpty(dMin, "index_value");

            JSONObject jExtreme = JsonHelper.getJsonObject(extreme, "j");
            JSONObject jMax = JsonHelper.getJsonObject(jExtreme, "max_value");
            JSONObject jMin = JsonHelper.getJsonObject(jExtreme, "min_value");
            String jMaxStr = JsonHelper.getStringOrEmpty(jMax, "index_value");
            String jMinStr = JsonHelper.getStringOrEmpty(jMin, "index_value");

            JSONObject kExtreme = JsonHelper.getJsonObject(extreme, "k");
            JSONObject kMax = JsonHelper.getJsonObject(kExtreme, "max_value");
            JSONObject kMin = JsonHelper.getJsonObject(kExtreme, "min_value");

            String kMaxStr = JsonHelper.getStringOrEmpty(kMax, "index_value");
            String kMinStr = JsonHelper.getStringOrEmpty(kMin, "index_value");
            double chartMax;
            // The upper bound is the largest of the d, j and k maximums: d 90, j 110 and k 95 give
            // 110 at this step, and it stays 110 after the k comparison.
            if (Double.parseDouble(dMaxStr) > Double.parseDouble(jMaxStr)) {
                chartMax = Double.parseDouble(dMaxStr);
            } else {
                chartMax = Double.parseDouble(jMaxStr);
            }
            double maxOfMax = chartMax < Double.parseDouble(kMaxStr) ? Double.parseDouble(kMaxStr) : chartMax;
            double chartMin;

            // The lower bound is the smallest of the three minimums after each passes through
            // DecimalRounding.toTwoDecimalFloatFromString: d 10, j -5.5 and k 12 give -5.5.
            if (DecimalRounding.toTwoDecimalFloatFromString(dMinStr) > DecimalRounding.toTwoDecimalFloatFromString(jMinStr)) {
                chartMin = DecimalRounding.toTwoDecimalFloatFromString(jMinStr);
            } else {
                chartMin = DecimalRounding.toTwoDecimalFloatFromString(dMinStr);
            }
            double minOfMin = chartMin > DecimalRounding.toTwoDecimalFloatFromString(kMinStr) ? DecimalRounding.toTwoDecimalFloatFromString(kMinStr) : chartMin;
            // All six keys are put only after every extreme has parsed, so a failure leaves out
            // the series as well as the bounds.
            chartData.put("max", maxOfMax);
            chartData.put("min", minOfMin);
            chartData.put("list_data1", kSeries);
            chartData.put("list_data2", dSeries);
            chartData.put("list_data3", jSeries);
            chartData.put("list_data4", labels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chartData;
    }
}
