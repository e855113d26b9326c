/*
 * Builds the WR chart on a background thread and draws it on the UI thread, following the same
 * steps as the bias task but keeping WR values unscaled. buildResult maps index_series entries by
 * trade_date, walks owner.itemList so each item's index is its x value, collects points and the
 * fixed-position x labels, stores each raw WR string in owner.cacheL, and reads the WR extremes.
 * onPostExecute parses those extremes and then calls StockChartView.drawWrChart with the points
 * and labels.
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

import org.json.JSONArray;
import org.json.JSONObject;

final class WrDataTask extends AsyncTask {
    /**
     * Chart view whose itemList gives the x positions and whose cacheL is refilled here.
     */
    final StockChartView owner;
    private final JSONObject indexJson;
    private final BaseActivity activity;

    WrDataTask(StockChartView chartView, JSONObject indexData, BaseActivity baseActivity) {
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
            // max and min are parsed before drawing, so a missing or non-numeric extreme throws
            // and the catch skips drawWrChart.
            double wrMax = Double.parseDouble((String) data.get("max"));
            double wrMin = Double.parseDouble((String) data.get("min"));
            StockChartView.drawWrChart(v, baseActivity, list, arraylist);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private HashMap buildResult() {
        JSONObject indexObj = JsonHelper.getJsonObject(indexJson, "index");
        JSONArray seriesArray = JsonHelper.getJsonArray(indexObj, "index_series");
        List indexDataList = JsonListMapper.toMapList(new String[] { "wr", "trade_date" },
                new String[] { "wr", "trade_date" }, seriesArray);
        HashMap tempDataMap = new HashMap();

        // A repeated trade_date overwrites the earlier entry.
        for (Object item : indexDataList) {
            HashMap entry = new HashMap();
            entry.put("wr", (String) ((HashMap) item).get("wr"));
            tempDataMap.put((String) ((HashMap) item).get("trade_date"), entry);
        }
        ArrayList labelList = new ArrayList();
        List dataPoints = new ArrayList();
        HashMap retMap;
        // With a null or empty itemList, no labels or points are built, and cacheL keeps its
        // old content.
        if (owner.itemList != null && owner.itemList.size() > 0) {
            owner.cacheL.clear();
            // Labels at positions 1, 15, 30, 45 and 60, each only if itemList reaches that index;
            // 20 items give labels at 1 and 15.
            if (owner.itemList.size() >= 2)
                labelList.add(new DataTxtLabel(1f, (String) owner.itemList
                        .get(1)));
            if (owner.itemList.size() >= 16) {
                labelList.add(new DataTxtLabel(15f, (String) owner.itemList
                        .get(15)));
            }

            if (owner.itemList.size() >= 31) {
                labelList.add(new DataTxtLabel(30f,
                        (String) owner.itemList.get(30)));
            }

            if (owner.itemList.size() >= 46) {
                labelList.add(new DataTxtLabel(45f,
                        (String) owner.itemList.get(45)));
            }

            if (owner.itemList.size() >= 61) {
                labelList.add(new DataTxtLabel(60f,
                        (String) owner.itemList.get(60)));
            }

            int i = 0;

            do {
                // Each itemList entry is looked up as a trade_date; entries without data or with
                // an empty wr leave a gap at x = i.
                if (i >= owner.itemList.size()) {
                    break;
                }
                HashMap dayEntry;
                dayEntry = (HashMap) tempDataMap
                        .get(owner.itemList.get(i));
                if (dayEntry != null) {
                    String tmpStr = (String) dayEntry.get("wr");
                    if (!CommonUtils.isEmpty(tmpStr)) {
                        // WR is used as given, so "-35.2" yields y = -35.2, and cacheL stores the
                        // original string rather than a rounded one.
                        dataPoints.add(new DataPoint("", i, Float
                                .parseFloat(tmpStr), 2));
                        owner.cacheL.put(i, tmpStr);
                    }
                }
                i++;
            } while (true);

        }
        // Built even when itemList is empty, so empty lists still reach onPostExecute.
        retMap = new HashMap();

        try {
            JSONObject indexExtremeJsonObj = JsonHelper.getJsonObject(indexObj,
                    "index_extreme");
            JSONObject wrJsonobj = JsonHelper.getJsonObject(indexExtremeJsonObj, "wr");
            JSONObject maxValueJsonObj = JsonHelper.getJsonObject(wrJsonobj, "max_value");
            JSONObject minValueJsonObj = JsonHelper.getJsonObject(wrJsonobj, "min_value");

            String maxStr = JsonHelper.getStringOrEmpty(maxValueJsonObj, "index_value");
            String minStr = JsonHelper.getStringOrEmpty(minValueJsonObj, "index_value");
            // Keys are put only after all lookups succeed; a throwing lookup leaves retMap empty,
            // which then fails inside onPostExecute's catch.
            retMap.put("max", maxStr);
            retMap.put("min", minStr);

            retMap.put("list_data1", dataPoints);
            retMap.put("list_data2", labelList);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return retMap;
    }
}
