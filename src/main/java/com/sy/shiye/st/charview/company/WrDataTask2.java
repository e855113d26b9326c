/*
 * Builds the W&R chart series from a JSON response on a background thread and draws it.
 * buildWrData indexes the series rows by trade date and emits one point per quoteList date that
 * has a non-empty wr value, using that date's quoteList index as x. It records the raw value
 * string in dataCache1 under the same index. It also places x-axis date labels at indices 1, 15,
 * 30, 45 and 60 when they exist, and reads the series extremes as strings. onPostExecute, on the
 * UI thread, hands the points and labels to StockChartPanel2.drawWrChart, which receives no y
 * range.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Builds the W&R series in a background thread and hands them to the panel's
 * chart on completion.
 */
final class WrDataTask2 extends AsyncTask {

    private final StockChartPanel2 panel;
    private final JSONObject json;
    private final BaseActivity activity;

    WrDataTask2(StockChartPanel2 panel, JSONObject json, BaseActivity activity) {
        this.panel = panel;
        this.json = json;
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return buildWrData();
    }

    @Override
    protected void onPostExecute(Object result) {
        // If reading the extremes failed in buildWrData, the map is empty. The max lookup then
        // yields null, parsing it throws, and the chart is not drawn.
        HashMap hashMap = (HashMap) result;
        super.onPostExecute(hashMap);
        try {
            List list = (List) hashMap.get("list_data1");
            ArrayList arrayList = (ArrayList) hashMap.get("list_data2");
            // max/min are only parsed here; a malformed value skips drawing
            Double.parseDouble((String) hashMap.get("max"));
            Double.parseDouble((String) hashMap.get("min"));
            StockChartPanel2.drawWrChart(panel, activity, list, arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap buildWrData() {
        JSONObject index = JsonHelper.getJsonObject(json, "index");

        List<HashMap> wrList = JsonListMapper.toMapList(new String[]{"wr", "trade_date"},
                new String[]{"wr", "trade_date"}, JsonHelper.getJsonArray(index, "index_series"));

        // With duplicate trade dates, the later row replaces the earlier one, and values stay
        // strings until plotted.
        HashMap<String, HashMap<String, String>> hashMap = new HashMap();
        for (HashMap hashMap1 : wrList) {
            HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap2.put("wr", (String) hashMap1.get("wr"));
            hashMap.put((String) hashMap1.get("trade_date"), hashMap2);
        }

        List list = new ArrayList();
        ArrayList arrayList = new ArrayList();
        // With a null or empty quoteList, nothing is plotted and dataCache1 is not cleared, so it
        // keeps entries from an earlier load while the chart gets an empty list.
        if (panel.quoteList != null && panel.quoteList.size() > 0) {
            panel.dataCache1.clear();
            // The first label reads entry 1, so it is added only when quoteList has at least two
            // entries.
            if (panel.quoteList.size() >= 2) {
                arrayList.add(new DataTxtLabel(1.0f, (String) panel.quoteList.get(1)));
            }
            // Labels repeat every 15 positions, each only when that index exists; for example, 50
            // dates give labels at 1, 15, 30 and 45.
            if (panel.quoteList.size() >= 16) {
                arrayList.add(new DataTxtLabel(15.0f, (String) panel.quoteList.get(15)));
            }
            if (panel.quoteList.size() >= 31) {
                arrayList.add(new DataTxtLabel(30.0f, (String) panel.quoteList.get(30)));
            }
            if (panel.quoteList.size() >= 46) {
                arrayList.add(new DataTxtLabel(45.0f, (String) panel.quoteList.get(45)));
            }
            if (panel.quoteList.size() >= 61) {
                arrayList.add(new DataTxtLabel(60.0f, (String) panel.quoteList.get(60)));
            }

            // x is the date's index in quoteList, so dates without a value leave gaps. For
            // example, a wr of "-35.2" on entry 7 gives the point (7, -35.2) and cache entry 7
            // holding "-35.2". Non-empty values must parse as floats; the loop has no catch, so a
            // bad value throws out of doInBackground.
            for (int i = 0; i < panel.quoteList.size(); i++) {
                HashMap<String, String> hashMap1 = hashMap.get(panel.quoteList.get(i));
                if (hashMap1 != null) {
                    String wr = hashMap1.get("wr");
                    if (!CommonUtils.isEmpty(wr)) {
                        list.add(new DataPoint("", i, Float.parseFloat(wr), 2));
                        panel.dataCache1.put(i, wr);
                    }
                }
            }
        }

        HashMap result = new HashMap<>();
        try {
            JSONObject index_extreme = JsonHelper.getJsonObject(index, "index_extreme");
            JSONObject wr = JsonHelper.getJsonObject(index_extreme, "wr");
            JSONObject max_value = JsonHelper.getJsonObject(wr, "max_value");
            JSONObject min_value = JsonHelper.getJsonObject(wr, "min_value");
            String maxStr = JsonHelper.getStringOrEmpty(max_value, "index_value");
            String minStr = JsonHelper.getStringOrEmpty(min_value, "index_value");

            // All four puts come after the reads, so if anything in this block throws, the result
            // map stays empty.
            result.put("max", maxStr);
            result.put("min", minStr);
            result.put("list_data1", list);
            result.put("list_data2", arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
