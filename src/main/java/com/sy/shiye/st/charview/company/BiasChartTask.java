/*
 * Builds the bias line for the stock chart panel off the UI thread and draws it once that work is
 * done. doInBackground joins the "index_series" rows of the given JSON to the k-line dates in
 * chartView.dataList by trade date, and it also reads the series extremes. onPostExecute then
 * passes the points, the x labels and the extremes, all scaled by 100, to
 * StockChartPanel.drawBias. chartView.dataList must already hold the dates that KLineDataParser
 * wrote, and chartView.klineCache is cleared and refilled here with one formatted value per
 * plotted x.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class BiasChartTask extends AsyncTask<Object, Integer, HashMap> {
    final StockChartPanel chartView;
    private final JSONObject json;
    private final BaseActivity activity;

    BiasChartTask(StockChartPanel chartView, JSONObject json, BaseActivity activity) {
        this.chartView = chartView;
        this.json = json;
        this.activity = activity;
    }

    @Override
    protected final HashMap doInBackground(Object[] params) {
        return buildChartData();
    }

    @Override
    protected final void onPostExecute(HashMap result) {
        super.onPostExecute(result);
        try {
            // Max and min are scaled by 100 to match the points, so a "max" of "0.12" becomes
            // 12.0. If a key is missing or a value is not numeric, the exception is caught and
            // nothing is drawn.
            StockChartPanel.drawBias(this.chartView, this.activity, (List) result.get("list_data1"), (ArrayList) result.get("list_data2"), Double.parseDouble((String) result.get("max")) * 100.0D, Double.parseDouble((String) result.get("min")) * 100.0D);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap buildChartData() {
        JSONObject indexJson = JsonHelper.getJsonObject(this.json, "index");
        List seriesList = JsonListMapper.toMapList(new String[]{"bias", "trade_date"}, new String[]{"bias", "trade_date"}, JsonHelper.getJsonArray(indexJson, "index_series"));
        // Each row keeps only its bias and trade_date strings. A later row with the same
        // trade_date replaces the earlier one.
        Map biasByDate = new HashMap();
        Iterator iterator = seriesList.iterator();
        while (iterator.hasNext()) {
            HashMap item = (HashMap) iterator.next();
            HashMap valueHashMap = new HashMap();
            valueHashMap.put("bias", (String) item.get("bias"));
            biasByDate.put((String) item.get("trade_date"), valueHashMap);
        }
        ArrayList xLabels = new ArrayList();
        List points = new ArrayList();
        chartView.klineCache.clear();
        // dataList index 0 is an empty placeholder, so the first real day is at 1. Each label, at
        // 1, 15, 30, 45 and 60, appears only when that index exists.
        if (chartView.dataList.size() >= 2)
            xLabels.add(new DataTxtLabel(1.0F, (String) chartView.dataList.get(1)));
        if (chartView.dataList.size() >= 16)
            xLabels.add(new DataTxtLabel(15.0F, (String) chartView.dataList.get(15)));
        if (chartView.dataList.size() >= 31)
            xLabels.add(new DataTxtLabel(30.0F, (String) chartView.dataList.get(30)));
        if (chartView.dataList.size() >= 46)
            xLabels.add(new DataTxtLabel(45.0F, (String) chartView.dataList.get(45)));
        if (chartView.dataList.size() >= 61)
            xLabels.add(new DataTxtLabel(60.0F, (String) chartView.dataList.get(60)));
        // Position i in dataList is already the chart x of that day, because KLineDataParser keeps
        // a placeholder at index 0 and plots its day n at x = n + 1. Days with no bias row, or
        // with an empty bias, get no point and leave a gap.
        for (int i = 0; i < chartView.dataList.size(); i++) {
            HashMap dayValues = (HashMap) biasByDate.get(chartView.dataList.get(i));
            if (dayValues != null) {
                String str = (String) dayValues.get("bias");
                if (!CommonUtils.isEmpty(str)) {
                    // The value is plotted as a percentage: a bias of "0.0523" gives y = 5.23, and
                    // klineCache at the same x gets the two-decimal string of that value.
                    points.add(new DataPoint("", i, 100.0F * Float.parseFloat(str), 2));
                    chartView.klineCache.put(i, DecimalRounding.toTwoDecimalString(100.0F * Float.parseFloat(str)));
                }
            }
        }
        HashMap result = new HashMap();
        try {
            JSONObject biasExtreme = JsonHelper.getJsonObject(JsonHelper.getJsonObject(indexJson, "index_extreme"), "bias");
            JSONObject maxJson = JsonHelper.getJsonObject(biasExtreme, "max_value");
            JSONObject minJson = JsonHelper.getJsonObject(biasExtreme, "min_value");
            String max = JsonHelper.getStringOrEmpty(maxJson, "index_value");
            String min = JsonHelper.getStringOrEmpty(minJson, "index_value");
            // The lists are put only after the extreme lookups succeed, so if those lookups throw,
            // the result map stays empty and onPostExecute draws nothing.
            result.put("list_data1", points);
            result.put("list_data2", xLabels);
            result.put("max", max);
            result.put("min", min);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
