/*
 * Builds two line series, asi and asit, plus date labels off the UI thread, and passes them with a
 * shared y range to IndicatorPanel.drawAsiBoard on the UI thread. Series entries are matched to
 * the panel's records by trade date, so each point's x is the record's index. The raw strings are
 * also kept under that index, asi in klineCache and asit in minuteCache. The y range is the larger
 * of the two maxima and the smaller of the two minima from "index_extreme".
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

final class IndexLoadTask3 extends AsyncTask {
    private final JSONObject indexJson;
    private final BaseActivity activity;
    final IndicatorPanel owner;

    IndexLoadTask3(IndicatorPanel owner, JSONObject jsonObject, BaseActivity activity) {
        this.owner = owner;
        this.indexJson = jsonObject;
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return buildIndexData();
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    protected void onPostExecute(Object result) {
        // If the extremes could not be read, the map is empty and every value below is null;
        // whatever drawAsiBoard then throws is caught and nothing is drawn.
        HashMap<String, Object> map = (HashMap<String, Object>) result;
        super.onPostExecute(map);
        try {
            IndicatorPanel.drawAsiBoard(owner, 
                    activity,
                    (List) map.get("list_data1"),
                    (List) map.get("list_data2"),
                    (ArrayList) map.get("list_data3"),
                    (Double) map.get("max"),
                    (Double) map.get("min"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    private HashMap<String, Object> buildIndexData() {
        JSONObject indexObj = JsonHelper.getJsonObject(this.indexJson, "index");

        double maxVal;
        double minVal;
        HashMap<String, Object> map = new HashMap<String, Object>();
        String[] keys = { "asi", "asit", "trade_date" };
        List seriesList = JsonListMapper.toMapList(keys, keys,
                JsonHelper.getJsonArray(indexObj, "index_series"));

        // Lookup by trade_date; if two series entries share a date, the later one wins.
        HashMap<String, HashMap<String, String>> dateMap = new HashMap<String, HashMap<String, String>>();
        for (HashMap<String, String> seriesItem : (List<HashMap<String, String>>) seriesList) {
            HashMap<String, String> entry = new HashMap<String, String>();
            entry.put("asi", (String) seriesItem.get("asi"));
            entry.put("asit", (String) seriesItem.get("asit"));
            dateMap.put((String) seriesItem.get("trade_date"), entry);
        }

        ArrayList<DataTxtLabel> dataList3 = new ArrayList<DataTxtLabel>();
        List<DataPoint> dataList1 = new ArrayList<DataPoint>();
        List<DataPoint> dataList2 = new ArrayList<DataPoint>();

        // Both shared caches are cleared first, so no index from an earlier load lingers next to
        // the new ones.
        owner.klineCache.clear();
        owner.minuteCache.clear();

        // A null or empty records list skips all labels and points, leaving the three lists empty.
        if (owner.records != null && owner.records.size() > 0) {
            // Labels sit at record indices 1, 15, 30, 45 and 60 when that many records exist; 20
            // records give labels at 1 and 15.
            if (owner.records.size() >= 2) {
                dataList3.add(new DataTxtLabel(1.0F, (String) owner.records.get(1)));
            }
            if (owner.records.size() >= 16) {
                dataList3.add(new DataTxtLabel(15.0F, (String) owner.records.get(15)));
            }
            if (owner.records.size() >= 31) {
                dataList3.add(new DataTxtLabel(30.0F, (String) owner.records.get(30)));
            }
            if (owner.records.size() >= 46) {
                dataList3.add(new DataTxtLabel(45.0F, (String) owner.records.get(45)));
            }
            if (owner.records.size() >= 61) {
                dataList3.add(new DataTxtLabel(60.0F, (String) owner.records.get(60)));
            }

            for (int i = 0; i < owner.records.size(); i++) {
                HashMap<String, String> entry = dateMap.get(owner.records.get(i));
                if (entry != null) {
                    String asi = (String) entry.get("asi");
                    String asit = (String) entry.get("asit");

                    // asi and asit are checked separately, so one date can have a point in one
                    // series and a gap in the other. Values are not scaled, and they are cached as
                    // the raw strings.
                    if (!CommonUtils.isEmpty(asi)) {
                        DataPoint dataPoint = new DataPoint("", i, (float) Float.parseFloat(asi), 2);
                        dataList1.add(dataPoint);
                        owner.klineCache.put(i, asi);
                    }
                    if (!CommonUtils.isEmpty(asit)) {
                        DataPoint dataPoint = new DataPoint("", i, (float) Float.parseFloat(asit), 2);
                        dataList2.add(dataPoint);
                        owner.minuteCache.put(i, asit);
                    }
                }
            }
        }

        try {
            JSONObject extremeObj = JsonHelper.getJsonObject(indexObj, "index_extreme");
            JSONObject asiObj = JsonHelper.getJsonObject(extremeObj, "asi");
            JSONObject asiMax = JsonHelper.getJsonObject(asiObj, "max_value");
            JSONObject asiMin = JsonHelper.getJsonObject(asiObj, "min_value");

            String asiMaxStr = JsonHelper.getStringOrEmpty(asiMax, "index_value");
            String asiMinStr = JsonHelper.getStringOrEmpty(asiMin, "index_value");

            JSONObject asitObj = JsonHelper.getJsonObject(extremeObj, "asit");
            JSONObject asitMax = JsonHelper.getJsonObject(asitObj, "max_value");
            JSONObject asitMin = JsonHelper.getJsonObject(asitObj, "min_value");

            String asitMaxStr = JsonHelper.getStringOrEmpty(asitMax, "index_value");
            String asitMinStr = JsonHelper.getStringOrEmpty(asitMin, "index_value");

            // The maximum uses plain doubles: an asi max of "120.5" and an asit max of "98.7" give
            // 120.5. An empty value makes parseDouble throw, which skips every put below.
            if (Double.parseDouble(asiMaxStr) > Double.parseDouble(asitMaxStr)) {
                maxVal = Double.parseDouble(asiMaxStr);
            } else {
                maxVal = Double.parseDouble(asitMaxStr);
            }

            // Unlike the maximum, both minima go through
            // DecimalRounding.toTwoDecimalFloatFromString before comparing. The smaller converted
            // float is kept; for example, asi "-3.456" against asit "-1.2" keeps asi's converted
            // value, widened to double.
            if (DecimalRounding.toTwoDecimalFloatFromString(asiMinStr) > DecimalRounding
                    .toTwoDecimalFloatFromString(asitMinStr)) {
                minVal = DecimalRounding.toTwoDecimalFloatFromString(asitMinStr);
            } else {
                minVal = DecimalRounding.toTwoDecimalFloatFromString(asiMinStr);
            }

            // The lists are stored only after both extremes parse, so a bad extreme leaves the map
            // empty even when the series themselves were fine.
            map.put("list_data1", dataList1);
            map.put("list_data2", dataList2);
            map.put("list_data3", dataList3);
            map.put("max", maxVal);
            map.put("min", minVal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }
}
