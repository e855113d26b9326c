/*
 * Builds bias chart data off the UI thread from a JSON object with an "index" section, then draws
 * it on the UI thread through IndicatorPanel.drawBiasBoard. The background step matches each
 * "index_series" entry to the panel's records by trade date, so a point's x is that record's
 * index. It also refills the panel's klineCache with percentage strings keyed by the same index.
 * The max and min come from "index_extreme" as raw strings and are scaled by 100 in onPostExecute,
 * like the points.
 */
package com.sy.shiye.st.charview.indicator;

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

final class BiasLoadTask2 extends AsyncTask {
    private final JSONObject biasJson;
    private final BaseActivity activity;
    final IndicatorPanel owner;

    BiasLoadTask2(IndicatorPanel owner, JSONObject jsonObject, BaseActivity activity) {
        this.owner = owner;
        this.biasJson = jsonObject;
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return buildBiasData();
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    protected void onPostExecute(Object result) {
        // If the extreme block failed, buildBiasData returns an empty map. The missing entries
        // then come back null, the parse below throws inside the try, and nothing is drawn.
        HashMap<String, Object> map = (HashMap<String, Object>) result;
        super.onPostExecute(map);
        try {
            IndicatorPanel.drawBiasBoard(owner, 
                    activity,
                    (List) map.get("list_data1"),
                    (ArrayList) map.get("list_data2"),
                    100 * Double.parseDouble((String) map.get("max")),
                    100 * Double.parseDouble((String) map.get("min")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    private HashMap<String, Object> buildBiasData() {
        JSONObject indexObj = JsonHelper.getJsonObject(this.biasJson, "index");

        String maxStr = "";
        String minStr = "";
        String[] keys = { "bias", "trade_date" };
        List seriesList = JsonListMapper.toMapList(keys, keys,
                JsonHelper.getJsonArray(indexObj, "index_series"));

        // Indexes the series by trade_date so each record can look up its bias in one step; a
        // repeated trade_date keeps the last entry's value.
        HashMap<String, HashMap<String, String>> dateMap = new HashMap<String, HashMap<String, String>>();
        for (HashMap<String, String> seriesItem : (List<HashMap<String, String>>) seriesList) {
            HashMap<String, String> entry = new HashMap<String, String>();
            entry.put("bias", (String) seriesItem.get("bias"));
            dateMap.put((String) seriesItem.get("trade_date"), entry);
        }

        ArrayList<DataTxtLabel> dataList2 = new ArrayList<DataTxtLabel>();
        List<DataPoint> dataList1 = new ArrayList<DataPoint>();

        // klineCache is shared panel state and is cleared before refilling, so no index from an
        // earlier load is left next to the new ones.
        owner.klineCache.clear();
        // owner.records must be non-null, or this throws outside any try. The label at 1 needs at
        // least two entries.
        if (owner.records.size() >= 2) {
            dataList2.add(new DataTxtLabel(1.0F, (String) owner.records.get(1)));
        }
        // Date labels go at fixed record indices 1, 15, 30, 45 and 60, each only when the records
        // reach that far; with 40 records, labels appear at 1, 15 and 30.
        if (owner.records.size() >= 16) {
            dataList2.add(new DataTxtLabel(15.0F, (String) owner.records.get(15)));
        }
        if (owner.records.size() >= 31) {
            dataList2.add(new DataTxtLabel(30.0F, (String) owner.records.get(30)));
        }
        if (owner.records.size() >= 46) {
            dataList2.add(new DataTxtLabel(45.0F, (String) owner.records.get(45)));
        }
        if (owner.records.size() >= 61) {
            dataList2.add(new DataTxtLabel(60.0F, (String) owner.records.get(60)));
        }

        // A record with no matching trade date, or with an empty bias, gets no point and no cache
        // entry, so the line has a gap at that x rather than a zero.
        for (int i = 0; i < owner.records.size(); i++) {
            HashMap<String, String> entry = dateMap.get(owner.records.get(i));
            if (entry != null) {
                String bias = (String) entry.get("bias");
                if (!CommonUtils.isEmpty(bias)) {
                    // Bias is scaled to percent, so "0.0123" gives y about 1.23. A non-numeric
                    // bias throws NumberFormatException, and nothing in this method catches it.
                    DataPoint dataPoint = new DataPoint("", i, 100 * (float) Float.parseFloat(bias), 2);
                    dataList1.add(dataPoint);
                    owner.klineCache.put(i, DecimalRounding.toTwoDecimalString(100 * Float.parseFloat(bias)));
                }
            }
        }

        HashMap<String, Object> resultMap = new HashMap<String, Object>();
        // All four entries are stored only after the extremes are read; if anything in this block
        // throws, the returned map is empty.
        try {
            JSONObject indexExtreme = JsonHelper.getJsonObject(indexObj, "index_extreme");
            JSONObject bias = JsonHelper.getJsonObject(indexExtreme, "bias");
            JSONObject biasMax = JsonHelper.getJsonObject(bias, "max_value");
            JSONObject biasMin = JsonHelper.getJsonObject(bias, "min_value");

            maxStr = JsonHelper.getStringOrEmpty(biasMax, "index_value");
            minStr = JsonHelper.getStringOrEmpty(biasMin, "index_value");

            resultMap.put("list_data1", dataList1);
            resultMap.put("list_data2", dataList2);
            resultMap.put("max", maxStr);
            resultMap.put("min", minStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultMap;
    }
}
