/*
 * Builds the bias chart on a background thread from the index JSON and then draws it on the UI
 * thread. buildResult indexes the index_series entries by trade_date, walks the owner's itemList
 * so that each item's position becomes an x coordinate, turns each matching bias into a point
 * scaled by 100 and mirrors it into owner.cacheL, picks x-axis labels at fixed positions, and
 * reads the bias extremes. onPostExecute takes that map, scales the extremes the same way and
 * hands everything to StockChartView.drawBiasChart. owner.cacheL is cleared and refilled from the
 * background thread.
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

import org.json.JSONArray;
import org.json.JSONObject;

final class BiasDataTask extends AsyncTask {
    /**
     * Chart view whose itemList supplies the x positions and whose cacheL receives the
     * per-position values.
     */
    final StockChartView owner;
    private final JSONObject indexJson;
    private final BaseActivity activity;

    BiasDataTask(StockChartView chartView, JSONObject indexData, BaseActivity baseActivity) {
        owner = chartView;
        indexJson = indexData;
        activity = baseActivity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return buildResult();
    }

    @Override
    protected final void onPostExecute(Object result) {
        HashMap data = (HashMap) result;
        super.onPostExecute(data);

        try {
            StockChartView v = owner;
            BaseActivity baseActivity = activity;
            List list = (List) data.get("list_data1");
            ArrayList arraylist = (ArrayList) data.get("list_data2");
            // Extremes are scaled by 100 like the points, so "0.0523" becomes 5.23; a missing or
            // non-numeric max or min makes parseDouble throw, and the catch then skips drawing.
            double bias = Double.parseDouble((String) data.get("max")) * 100;
            double bias1 = Double.parseDouble((String) data.get("min")) * 100;
            StockChartView.drawBiasChart(v, baseActivity, list, arraylist, bias, bias1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private HashMap buildResult() {
        JSONObject indexObj = JsonHelper.getJsonObject(indexJson, "index");
        JSONArray seriesJsonArray = JsonHelper.getJsonArray(indexObj, "index_series");
        List indexDataList = JsonListMapper
                .toMapList(
                        new String[] { "bias", "trade_date" },
                        new String[] { "bias", "trade_date" }, seriesJsonArray);
        HashMap tempDataMap = new HashMap();

        // Entries sharing a trade_date overwrite each other, so the last one in the series wins.
        for (Object item : indexDataList) {
            HashMap entry = new HashMap();
            entry.put("bias", (String) ((HashMap) item).get("bias"));
            tempDataMap.put((String) ((HashMap) item).get("trade_date"), entry);
        }
        ArrayList labelList = new ArrayList();
        List dataPoints = new ArrayList();

        // Cleared first so values from an earlier run cannot linger at positions that now have no
        // bias.
        owner.cacheL.clear();
        // Labels sit at positions 1, 15, 30, 45 and 60, each added only if itemList reaches that
        // index; 40 items give labels at 1, 15 and 30.
        if (owner.itemList.size() >= 2)
            labelList.add(new DataTxtLabel(1f, (String) owner.itemList
                    .get(1)));

        if (this.owner.itemList.size() >= 16) {
            labelList.add(new DataTxtLabel(15f,
                    (String) owner.itemList.get(15)));
        }

        if (this.owner.itemList.size() >= 31) {
            labelList.add(new DataTxtLabel(30f,
                    (String) owner.itemList.get(30)));
        }

        if (this.owner.itemList.size() >= 46) {
            labelList.add(new DataTxtLabel(45f,
                    (String) owner.itemList.get(45)));
        }

        if (this.owner.itemList.size() >= 61) {
            labelList.add(new DataTxtLabel(60f,
                    (String) owner.itemList.get(60)));
        }
        int i = 0;

        do {

            // Each item of itemList is looked up as a trade_date; its index i is the x value, and
            // items with no entry or an empty bias leave a gap.
            if (i >= owner.itemList.size()) {
                break;
            }

            HashMap dayEntry;
            dayEntry = (HashMap) tempDataMap
                    .get(owner.itemList.get(i));

            if (dayEntry != null) {
                String tmpStr = (String) dayEntry.get("bias");

                if (!CommonUtils.isEmpty(tmpStr)) {
                    // A bias of "0.0312" yields y = 3.12; cacheL keeps the same value as a
                    // two-decimal string under key i.
                    dataPoints.add(new DataPoint("", i, Float
                            .parseFloat(tmpStr) * 100, 2));
                    owner.cacheL.put(i, DecimalRounding
                            .toTwoDecimalString(
                                    Float.parseFloat(tmpStr) * 100));
                }
            }

            i++;
        } while (true);

        HashMap retMap = new HashMap();
        // The result keys are put only after every extreme lookup; if a lookup throws, retMap
        // stays empty and onPostExecute's parsing fails inside its catch.
        try {
            JSONObject indexExtremeJsonObj = JsonHelper.getJsonObject(
                    indexObj, "index_extreme");
            JSONObject biasJsonObj = JsonHelper.getJsonObject(
                    indexExtremeJsonObj, "bias");
            JSONObject maxValueJsonObj = JsonHelper.getJsonObject(biasJsonObj,
                    "max_value");
            JSONObject minValueJsonObj = JsonHelper.getJsonObject(biasJsonObj,
                    "min_value");

            String maxStr = JsonHelper.getStringOrEmpty(maxValueJsonObj,
                    "index_value");
            String minStr = JsonHelper.getStringOrEmpty(minValueJsonObj,
                    "index_value");

            retMap.put("list_data1", dataPoints);
            retMap.put("list_data2", labelList);
            retMap.put("max", maxStr);
            retMap.put("min", minStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return retMap;
    }
}
