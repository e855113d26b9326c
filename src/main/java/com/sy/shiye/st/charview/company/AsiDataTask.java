/*
 * Turns the ASI and ASIT series of a JSON response into chart points on a background thread, then
 * draws them on the UI thread. buildAsiData runs in doInBackground: it indexes the series rows by
 * trade date, then walks the panel's quoteList so that each point's x is the index of its date
 * there. It writes the raw values into the panel's dataCache1 and dataCache2 under those same
 * indices and reads both series' extremes for the y range. onPostExecute unpacks the result map
 * and passes it to StockChartPanel2.drawAsiChart. The two caches are rewritten from the background
 * thread, so they are shared state between this task and the panel.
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
 * Builds the ASI/ASIT series in a background thread and hands them to the
 * panel's chart on completion.
 */
final class AsiDataTask extends AsyncTask {

    private final StockChartPanel2 panel;
    private final JSONObject json;
    private final BaseActivity activity;

    AsiDataTask(StockChartPanel2 panel, JSONObject json, BaseActivity activity) {
        this.panel = panel;
        this.json = json;
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return buildAsiData();
    }

    @Override
    protected void onPostExecute(Object result) {
        // The keys read here are the ones buildAsiData puts. If reading the extremes failed there,
        // the map is empty, every get returns null, and the null values reach drawAsiChart. Any
        // exception from drawing is only printed.
        HashMap hashMap = (HashMap) result;
        super.onPostExecute(hashMap);
        try {
            StockChartPanel2.drawAsiChart(panel, activity, (List) hashMap.get("list_data1"),
                    (List) hashMap.get("list_data2"),
                    (ArrayList) hashMap.get("list_data3"),
                    (Double) hashMap.get("max"),
                    (Double) hashMap.get("min"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap buildAsiData() {
        JSONObject index = JsonHelper.getJsonObject(json, "index");
        List<HashMap> asiList = JsonListMapper.toMapList(new String[]{"asi", "asit", "trade_date"},
                new String[]{"asi", "asit", "trade_date"}, JsonHelper.getJsonArray(index, "index_series"));

        // Rows are indexed by trade date so each quoteList entry finds its row with one lookup.
        // With duplicate dates the later row replaces the earlier one, and values stay strings
        // until plotted.
        HashMap<String, HashMap<String, String>> hashMap = new HashMap();
        for (HashMap hashMap1 : asiList) {
            HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap2.put("asi", (String) hashMap1.get("asi"));
            hashMap2.put("asit", (String) hashMap1.get("asit"));
            hashMap.put((String) hashMap1.get("trade_date"), hashMap2);
        }

        List list1 = new ArrayList();
        List list2 = new ArrayList();
        ArrayList arrayList = new ArrayList();
        // Both caches are cleared before refilling, even when quoteList is empty, so indices from
        // an earlier, longer load don't linger.
        panel.dataCache1.clear();
        panel.dataCache2.clear();

        if (panel.quoteList != null && panel.quoteList.size() > 0) {
            // The first label reads entry 1, so it is added only when quoteList has at least two
            // entries.
            if (panel.quoteList.size() >= 2) {
                arrayList.add(new DataTxtLabel(1.0f, (String) panel.quoteList.get(1)));
            }
            // Further x-axis labels sit every 15 positions, at 15, 30, 45 and 60, each only when
            // that index exists; for example, 40 dates give labels at 1, 15 and 30.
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

            // x is the date's index in quoteList, not its position in the series, so dates without
            // a row or with an empty value leave gaps instead of shifting later points. For
            // example, quoteList [d0, d1, d2] with rows only for d0 and d2 gives points at x 0 and
            // 2. Non-empty values must parse as floats, because the loop has no catch.
            for (int i = 0; i < panel.quoteList.size(); i++) {
                HashMap<String, String> hashMap1 = hashMap.get(panel.quoteList.get(i));
                if (hashMap1 != null) {
                    String asi = hashMap1.get("asi");
                    String asit = hashMap1.get("asit");
                    if (!CommonUtils.isEmpty(asi)) {
                        list1.add(new DataPoint("", i, Float.parseFloat(asi), 2));
                        // The cache key is the same x index as the point, and it stores the value
                        // string as received.
                        panel.dataCache1.put(i, asi);
                    }
                    if (!CommonUtils.isEmpty(asit)) {
                        list2.add(new DataPoint("", i, Float.parseFloat(asit), 2));
                        panel.dataCache2.put(i, asit);
                    }
                }
            }
        }

        HashMap result = new HashMap<>();
        try {
            JSONObject index_extreme = JsonHelper.getJsonObject(index, "index_extreme");
            JSONObject asi = JsonHelper.getJsonObject(index_extreme, "asi");
            JSONObject max_value = JsonHelper.getJsonObject(asi, "max_value");
            JSONObject min_value = JsonHelper.getJsonObject(asi, "min_value");
            String maxStr1 = JsonHelper.getStringOrEmpty(max_value, "index_value");
            String minStr1 = JsonHelper.getStringOrEmpty(min_value, "index_value");
            JSONObject asit = JsonHelper.getJsonObject(index_extreme, "asit");
            JSONObject maxA1 = JsonHelper.getJsonObject(asit, "max_value");
            JSONObject minA1 = JsonHelper.getJsonObject(asit, "min_value");
            String maxStr2 = JsonHelper.getStringOrEmpty(maxA1, "index_value");
            String minStr2 = JsonHelper.getStringOrEmpty(minA1, "index_value");

            // The y range spans both series. max is the larger of the two raw maxima, so 120.5 and
            // 98.2 give 120.5. min is the smaller of the two minima after each is passed through
            // DecimalRounding.toOneDecimalFloat. A missing or non-numeric extreme throws here, and
            // because the puts come after, the result map stays empty.
            double max = Double.parseDouble(maxStr1) > Double.parseDouble(maxStr2)
                    ? Double.parseDouble(maxStr1) : Double.parseDouble(maxStr2);
            double min = DecimalRounding.toOneDecimalFloat(Double.parseDouble(minStr1)) > DecimalRounding.toOneDecimalFloat(Double.parseDouble(minStr2))
                    ? DecimalRounding.toOneDecimalFloat(Double.parseDouble(minStr2)) : DecimalRounding.toOneDecimalFloat(Double.parseDouble(minStr1));

            result.put("list_data1", list1);
            result.put("list_data2", list2);
            result.put("list_data3", arrayList);
            result.put("max", max);
            result.put("min", min);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
