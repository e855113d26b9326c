/*
 * Converts the BIAS series of a JSON response into chart points scaled by 100 on a background
 * thread, then draws them. buildBiasData indexes the series rows by trade date and places one
 * point per quoteList date that has a non-empty value, using that date's index as x. It stores a
 * formatted copy of each scaled value in dataCache1 and keeps the extremes as unscaled strings.
 * onPostExecute parses those extremes and scales them by the same factor of 100 before calling
 * StockChartPanel2.drawBiasChart, so the y range matches the points.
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
 * Builds the BIAS series (scaled to percent) in a background thread and hands
 * them to the panel's chart on completion.
 */
final class BiasDataTask2 extends AsyncTask {

    private final StockChartPanel2 panel;
    private final JSONObject json;
    private final BaseActivity activity;

    BiasDataTask2(StockChartPanel2 panel, JSONObject json, BaseActivity activity) {
        this.panel = panel;
        this.json = json;
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return buildBiasData();
    }

    @Override
    protected void onPostExecute(Object result) {
        // If either extreme is empty or absent, parsing throws, the stack trace is printed and no
        // chart is drawn. For example, extremes of "0.12" and "-0.08" give a range of about 12 to
        // -8.
        HashMap hashMap = (HashMap) result;
        super.onPostExecute(hashMap);
        try {
            StockChartPanel2.drawBiasChart(panel, activity, (List) hashMap.get("list_data1"),
                    (ArrayList) hashMap.get("list_data2"),
                    Double.parseDouble((String) hashMap.get("max")) * 100.0d,
                    Double.parseDouble((String) hashMap.get("min")) * 100.0d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap buildBiasData() {
        JSONObject index = JsonHelper.getJsonObject(json, "index");

        List<HashMap> biasList = JsonListMapper.toMapList(new String[]{"bias", "trade_date"},
                new String[]{"bias", "trade_date"}, JsonHelper.getJsonArray(index, "index_series"));

        // With duplicate trade dates, the later row replaces the earlier one.
        HashMap<String, HashMap<String, String>> hashMap = new HashMap();
        for (HashMap hashMap1 : biasList) {
            HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap2.put("bias", (String) hashMap1.get("bias"));
            hashMap.put((String) hashMap1.get("trade_date"), hashMap2);
        }

        List list = new ArrayList();
        ArrayList arrayList = new ArrayList();
        // The cache is cleared before refilling so entries from a previous load don't remain; it
        // is rewritten here on the background thread.
        panel.dataCache1.clear();
        // There is no null check, so quoteList must be non-null, or this throws on the background
        // thread. The label at 1 is added only when quoteList has at least two entries.
        if (panel.quoteList.size() >= 2) {
            arrayList.add(new DataTxtLabel(1.0f, (String) panel.quoteList.get(1)));
        }
        // Further labels sit every 15 positions, each only when that index exists; for example, 20
        // dates give labels at 1 and 15.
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

        // x is the date's index in quoteList, so dates without a value leave gaps. For example, a
        // bias of "0.0345" becomes a point near 3.45, and the cache holds
        // DecimalRounding.toTwoDecimalString of that scaled value, not the raw string. Non-empty
        // values must parse as floats, because the loop has no catch.
        for (int i = 0; i < panel.quoteList.size(); i++) {
            HashMap<String, String> hashMap1 = hashMap.get(panel.quoteList.get(i));
            if (hashMap1 != null) {
                String bias = hashMap1.get("bias");
                if (!CommonUtils.isEmpty(bias)) {
                    list.add(new DataPoint("", i, Float.parseFloat(bias) * 100.0f, 2));
                    panel.dataCache1.put(i, DecimalRounding.toTwoDecimalString(Float.parseFloat(bias) * 100.0f));
                }
            }
        }

        HashMap result = new HashMap<>();
        try {
            JSONObject index_extreme = JsonHelper.getJsonObject(index, "index_extreme");
            JSONObject bias = JsonHelper.getJsonObject(index_extreme, "bias");
            JSONObject max_value = JsonHelper.getJsonObject(bias, "max_value");
            JSONObject min_value = JsonHelper.getJsonObject(bias, "min_value");
            // The extremes stay unscaled strings here, because the factor of 100 is applied only
            // in onPostExecute. The puts follow, so an exception in this block leaves the result
            // map empty.
            String maxStr = JsonHelper.getStringOrEmpty(max_value, "index_value");
            String minStr = JsonHelper.getStringOrEmpty(min_value, "index_value");

            result.put("list_data1", list);
            result.put("list_data2", arrayList);
            result.put("max", maxStr);
            result.put("min", minStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
