/*
 * Parses intraday price-change data off the main thread for ValuetionChart_PK and shows the result
 * afterwards. doInBackground turns the stockList in params[0] into line points placed by minutes
 * since 9:30, with the lunch break removed. It also stores the previous close and keeps the first
 * object of params[1] as the chart's jsonData. onPostExecute always calls showChart, with an empty
 * list when parsing failed, and then fills the order-book tabs from jsonData's four arrays when
 * jsonData holds anything.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 价格数据解析任务
 */
final class PriceTrendTask extends AsyncTask<String, Integer, List<DataPoint>> {
    final ValuetionChart_PK owner;

    PriceTrendTask(ValuetionChart_PK pk) {
        owner = pk;
    }

    /**
     * params[0] is the trend JSON holding stockList and lastPrice. params[1] is a JSON array whose
     * first object becomes owner.jsonData.
     */
    @Override
    protected final List<DataPoint> doInBackground(String... params) {
        return parseStockList(params);
    }

    @Override
    protected final void onPostExecute(List<DataPoint> result) {
        super.onPostExecute(result);
        // A null result and an empty result both draw an empty chart, so showChart always receives
        // a list.
        if ((result != null) && (result.size() > 0)) {
            ValuetionChart_PK.showChart(owner, result);
        } else {
            ValuetionChart_PK.showChart(owner, new ArrayList<DataPoint>());
        }
        // With no order-book data, or an empty object, the method stops here after the chart is
        // shown.
        if (owner.jsonData == null || owner.jsonData.length() == 0) {
            return;
        }
        try {
            JSONArray buyPrceList = JsonHelper.getJsonArray(owner.jsonData,
                    "buyPrceList");
            JSONArray buyAmountList = JsonHelper.getJsonArray(owner.jsonData,
                    "buyAmountList");
            JSONArray sellPrceList = JsonHelper.getJsonArray(owner.jsonData,
                    "sellPrceList");
            JSONArray sellAmountist = JsonHelper.getJsonArray(owner.jsonData,
                    "sellAmountist");
            owner.fillTabs(buyPrceList, buyAmountList, sellPrceList,
                    sellAmountist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<DataPoint> parseStockList(String... params) {
        try {
            // A malformed params[1] is logged and leaves jsonData as it was; params[0] is still
            // parsed.
            owner.jsonData = JsonHelper.getJsonObjectAt(new JSONArray(params[1]), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<DataPoint> lineData = null;
        try {
            JSONObject jsonobject = new JSONObject(params[0]);
            lineData = new ArrayList<DataPoint>();
            JSONArray js = JsonHelper.getJsonArray(jsonobject, "stockList");
            String[] keys = {"rise", "reportTime"};
            List<HashMap<String, String>> list = JsonListMapper.toMapList(keys,
                    keys, js);

            if ((list != null) && (list.size() != 0)) {
                // At most the first 240 entries are read.
                int length = 0;
                if (list.size() > 240)
                    length = 240;
                else {
                    length = list.size();
                }
                for (int i = 0; i < length; i++) {
                    HashMap<String, String> item = list.get(i);
                    // 例如2014-04-01 10:00:00
                    String time = (String) item.get("reportTime");
                    int all = Integer.parseInt(time.substring(11, 13)) * 60;
                    // Minutes after 9:30; for example, 10:00 gives 30 and 11:30 gives 120.
                    int orderid = all
                            + Integer.parseInt(time.substring(14, 16)) - 570;
                    // Entries later than 15:00 (over 330 minutes) are skipped.
                    if (orderid > 330) {
                        continue;
                    }

                    // After 12:50 the 90-minute lunch gap is taken out, so 13:00 (210) also lands
                    // on x 120, the same as 11:30.
                    if (orderid > 200) {
                        DataPoint item2 = null;
                        // Only the list's final entry gets 0 as the fourth DataPoint argument;
                        // every other point gets 2.
                        if (i == (list.size() - 1)) {
                            item2 = new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) item
                                    .get("rise")), orderid - 90, Float
                                    .parseFloat((String) item.get("rise")), 0);

                        } else
                            item2 = new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) item
                                    .get("rise")), orderid - 90, Float
                                    .parseFloat((String) item.get("rise")), 2);

                        // A point is added only when its x differs from the last index. When the
                        // points so far fill 0 to 120, size - 1 is 120, so the 13:00 point, also
                        // at 120, is dropped.
                        if ((lineData.size() - 1) != (orderid - 90)) {
                            lineData.add(item2);
                        }
                    } else {
                        DataPoint item2 = null;
                        if (i == (list.size() - 1)) {
                            item2 = new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) item
                                    .get("rise")), orderid, Float
                                    .parseFloat((String) item.get("rise")), 0);

                        } else
                            item2 = new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) item
                                    .get("rise")), orderid, Float
                                    .parseFloat((String) item.get("rise")), 2);
                        if ((lineData.size() - 1) != orderid)
                            lineData.add(item2);
                    }
                }
            }
            // A missing or non-numeric lastPrice throws here and discards the whole line through
            // the catch below.
            owner.prevClose = Double
                    .parseDouble(JsonHelper.getStringOrEmpty(jsonobject, "lastPrice"));

        } catch (Exception e) {
            e.printStackTrace();
            // Null makes onPostExecute draw an empty chart.
            lineData = null;
        }

        return lineData;
    }
}
