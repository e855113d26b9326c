/*
 * Builds WR line points off the main thread from an indicator JSON and draws them on an
 * IndicatorPanel. loadWrData maps the index_series rows by trade_date, then walks chart.records,
 * so each point lands at its records index, the same x KlineParser2 gives that day's candle. It
 * also refills klineCache with the raw WR string per x. The WR extreme max and min are kept as
 * strings; onPostExecute parses both as a gate but passes only the points and labels on to
 * drawWrBoard.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the WR indicator points and date labels in the background and hands
 * them to the panel.
 */
final class WrLoadTask2 extends AsyncTask {
    final IndicatorPanel chart;
    /** Indicator JSON holding the "index" object. */
    private final JSONObject indexJson;
    private final BaseActivity activity;

    WrLoadTask2(IndicatorPanel chart, JSONObject indexJson, BaseActivity activity) {
        this.chart = chart;
        this.indexJson = indexJson;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // params are ignored; the JSON given to the constructor is the only input.
        return loadWrData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        HashMap materialMap = (HashMap) result;
        super.onPostExecute(materialMap);
        try {
            // When the result map is empty these are null. The parse below then throws, and
            // drawWrBoard is skipped.
            List points = (List) ((HashMap) materialMap).get("list_data1");
            ArrayList labels = (ArrayList) materialMap.get("list_data2");
            // max and min have to be numeric before the board is updated
            Double.parseDouble((String)
                    ((HashMap) materialMap).get("max"));
            Double.parseDouble((String)
                    ((HashMap) materialMap).get("min"));
            IndicatorPanel.drawWrBoard(this.chart,
                    activity,
                    points,
                    labels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap loadWrData() {
        JSONObject indexObject = JsonHelper.getJsonObject(indexJson, "index");
        String[] keys = new String[]{
                "wr",
                "trade_date"};
        JSONArray seriesArray = JsonHelper.getJsonArray(indexObject,
                "index_series");
        List seriesList = JsonListMapper.toMapList(
                keys,
                keys,
                seriesArray);
        // A repeated trade_date keeps the value from the last row.
        HashMap wrByDate = new HashMap();
        Iterator it = seriesList.iterator();
        while (it.hasNext()) {
            HashMap row = (HashMap) it.next();
            HashMap wrEntry = new HashMap();
            wrEntry.put("wr",
                    (String) row.get("wr"));
            wrByDate.put((String) row.get(
                    "trade_date"), wrEntry);
        }
        List labels = new ArrayList();
        ArrayList points = new ArrayList();
        // klineCache is cleared only when records has entries, so with no records the previous
        // cache survives.
        if (chart.records != null && chart.records.size() > 0) {
            chart.klineCache.clear();
            // Labels use the fixed positions 1, 15, 30, 45 and 60, each only once records reaches
            // that index. 50 records give labels at 1, 15, 30 and 45.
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
            for (int i = 0; i < chart.records.size(); i++) {
                HashMap values = (HashMap) wrByDate.get(
                        chart.records.get(i));
                // Dates with no series row or an empty wr are skipped, so the points can cover
                // fewer x positions than records.
                if (!(values == null || CommonUtils.isEmpty((String)
                        values.get("wr")))) {
                    points.add(new DataPoint("",
                            i,
                            Float.parseFloat((String)
                                    values.get("wr")),
                            2));
                    // klineCache is written here on the background thread, keyed by the same x as
                    // the point.
                    chart.klineCache.put(i,
                            (String) values.get("wr"));
                }
            }
        }
        HashMap resultMap = new HashMap();
        try {
            JSONObject extremeObject = JsonHelper.getJsonObject(indexObject,
                    "index_extreme");
            JSONObject wrExtreme = JsonHelper.getJsonObject(extremeObject,
                    "wr");
            JSONObject maxObject = JsonHelper.getJsonObject(wrExtreme,
                    "max_value");
            JSONObject minObject = JsonHelper.getJsonObject(wrExtreme,
                    "min_value");
            String maxValue = JsonHelper.getStringOrEmpty(maxObject,
                    "index_value");
            String minValue = JsonHelper.getStringOrEmpty(minObject,
                    "index_value");
            // The extremes are stored unparsed; the numeric check happens in onPostExecute.
            resultMap.put("max",
                    maxValue);
            resultMap.put("min",
                    minValue);
            resultMap.put("list_data1",
                    points);
            resultMap.put("list_data2",
                    labels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultMap;
    }
}
