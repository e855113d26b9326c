/*
 * Builds the wr line for the stock chart panel off the UI thread and draws it through
 * StockChartPanel.drawWr. The background step joins the "index_series" rows of the given JSON to
 * the k-line dates in chartView.dataList by trade date. It also refills chartView.klineCache with
 * the raw wr string for each plotted x and reads the series extremes. The UI step passes on only
 * the points and the x labels. Unlike the bias chart, values are plotted unscaled.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class WrChartTask extends AsyncTask<Object, Integer, HashMap> {
    final StockChartPanel chartView;
    private final JSONObject json;
    private final BaseActivity activity;

    WrChartTask(StockChartPanel chartView, JSONObject json, BaseActivity activity) {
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
            // If buildChartData could not read the extremes, the result map is empty and parsing
            // the null max throws, so nothing is drawn.
            List points = (List) result.get("list_data1");
            ArrayList xLabels = (ArrayList) result.get("list_data2");
            // the extremes are only checked for validity; the WR chart does not use them
            Double.parseDouble((String) result.get("max"));
            Double.parseDouble((String) result.get("min"));
            StockChartPanel.drawWr(this.chartView, this.activity, points, xLabels);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap buildChartData() {
        JSONObject indexJson = JsonHelper.getJsonObject(this.json, "index");
        List seriesList = JsonListMapper.toMapList(new String[]{"wr", "trade_date"}, new String[]{"wr", "trade_date"}, JsonHelper.getJsonArray(indexJson, "index_series"));
        HashMap<Object, Object> wrByDate = new HashMap<Object, Object>();
        // Each row keeps its wr and trade_date strings. A repeated trade_date keeps only the last
        // row.
        Iterator<HashMap> iterator = ((List<HashMap>) seriesList).iterator();
        while (iterator.hasNext()) {
            HashMap item = iterator.next();
            HashMap<Object, Object> valueHashMap = new HashMap<Object, Object>();
            valueHashMap.put("wr", (String) item.get("wr"));
            wrByDate.put((String) item.get("trade_date"), valueHashMap);
        }
        ArrayList xLabels = new ArrayList();
        List points = new ArrayList();
        // With no k-line dates there is nothing to align to. Both lists stay empty and klineCache
        // keeps its previous contents.
        if ((chartView.dataList != null) && (chartView.dataList.size() > 0)) {
            // klineCache is also written by KLineDataParser for volume averages and by
            // BiasChartTask, so clearing it here drops their entries.
            chartView.klineCache.clear();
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
            // Position i is the chart x of that day, because KLineDataParser stores day n at index
            // n + 1 behind a placeholder, so wr points line up with the candles.
            for (int i = 0; i < chartView.dataList.size(); i++) {
                HashMap dayValues = (HashMap) wrByDate.get(chartView.dataList.get(i));
                if (dayValues != null) {
                    String str = (String) dayValues.get("wr");
                    if (!CommonUtils.isEmpty(str)) {
                        // The wr string is plotted as is, so "42.5" gives y = 42.5, and the same
                        // string is cached at x = i.
                        points.add(new DataPoint("", i, Float.parseFloat(str), 2));
                        chartView.klineCache.put(i, str);
                    }
                }
            }
        }
        HashMap result = new HashMap();
        try {
            JSONObject wrExtreme = JsonHelper.getJsonObject(JsonHelper.getJsonObject(indexJson, "index_extreme"), "wr");
            JSONObject maxJson = JsonHelper.getJsonObject(wrExtreme, "max_value");
            JSONObject minJson = JsonHelper.getJsonObject(wrExtreme, "min_value");
            String max = JsonHelper.getStringOrEmpty(maxJson, "index_value");
            String min = JsonHelper.getStringOrEmpty(minJson, "index_value");
            // The extremes are put first, then the lists, all inside the try, so a failure in the
            // lookups leaves the map with no keys at all.
            result.put("max", max);
            result.put("min", min);
            result.put("list_data1", points);
            result.put("list_data2", xLabels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
