/*
 * Builds the first chart for CompanyChartView from the two strings split out of its constructor
 * argument. doInBackground turns the stockList of the first JSON object into at most 240
 * DataPoints by trading minute. It stores the first element of the second JSON array as the
 * owner's stockDetail and sets lastPrice. onPostExecute draws those points, fills the order book
 * from stockDetail and reveals the root view. todayHigh and todayLow stay at the values the
 * constructor parsed.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.view.View;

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

final class StockDataTask extends AsyncTask {
    final CompanyChartView owner;

    StockDataTask(CompanyChartView cCV) {
        super();
        owner = cCV;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return parseStockData((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object r) {
        List result = (List) r;
        super.onPostExecute(result);

        // An exception while reading stockDetail is printed and leaves the root view hidden, even
        // though the chart was drawn.
        if (result != null && result.size() > 0) {
            owner.drawChart(result);

            try {
                JSONArray array1 = JsonHelper.getJsonArray(owner.stockDetail, "buyPrceList");
                JSONArray array2 = JsonHelper.getJsonArray(owner.stockDetail, "buyAmountList");
                JSONArray array3 = JsonHelper.getJsonArray(owner.stockDetail, "sellPrceList");
                JSONArray array4 = JsonHelper.getJsonArray(owner.stockDetail, "sellAmountist");
                owner.updateOrderBook(array1, array2, array3, array4);
                owner.rootView.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // With no points an empty list is still drawn, so the board shows axes and labels, but
            // rootView stays GONE.
            ArrayList list = new ArrayList();
            owner.drawChart(list);
        }
    }

    private List parseStockData(String... json) {
        try {
            JSONObject data1 = new JSONObject(json[0]);
            JSONArray jsonArray  = JsonHelper.getJsonArray(data1, "stockList");
            List mapList = JsonListMapper.toMapList(
                    new String[]{
                            "rise",
                            "reportTime"
                    },
                    new String[]{
                            "rise",
                            "reportTime"
                    },
                    jsonArray
            );

            if (mapList != null && mapList.size() != 0) {
                List result = new ArrayList();
                // Because of the 240 cap, the fourth DataPoint argument is 0 only when the whole
                // list fits; otherwise every point gets 2.
                int count = mapList.size() > 240 ? 240 : mapList.size();
                int lastX = Integer.MIN_VALUE;

                for (int i = 0; i < count; i++) {
                    HashMap map = (HashMap) mapList.get(i);

                    String date = (String) map.get("reportTime");
                    // 距 9:30 的分钟数
                    int index = (Integer.parseInt(date.substring(11, 13)) * 60) + Integer.parseInt(date.substring(14, 16)) - 570;

                    // Same minute mapping as ChartDataParser: 13:05 gives index 215 and x 125,
                    // 10:05 gives x 35, and anything after 15:00 is dropped.
                    if (index <= 330) {
                        if (index > 200) {
                            DataPoint point = i == mapList.size() - 1 ? new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) map.get("rise")), index - 90, parseRise((String) map.get("rise")), 0) :
                                    new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) map.get("rise")), index - 90, parseRise((String) map.get("rise")), 2);

                            // A record is skipped when its x equals the previous point's x.
                            if (lastX != index - 90) {
                                result.add(point);
                                lastX = index - 90;
                            }
                        } else {
                            DataPoint point = i == mapList.size() - 1 ? new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) map.get("rise")), index, parseRise((String) map.get("rise")), 0) :
                                    new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) map.get("rise")), index, parseRise((String) map.get("rise")), 2);

                            if (lastX != index) {
                                result.add(point);
                                lastX = index;
                            }
                        }
                    }
                }

                // Reached only when stockList had entries; otherwise stockDetail and lastPrice
                // keep their earlier values.
                JSONArray data2 = new JSONArray(json[1]);
                owner.stockDetail = JsonHelper.getJsonObjectAt(data2, 0);

                // lastPrice is parsed last, so a NumberFormatException here discards the built
                // points and the method returns null.
                owner.lastPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(data1, "lastPrice"));
                return result;
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

        // null when the JSON or a time or lastPrice is malformed, or stockList is empty.
        return null;
    }

    /**
     * A null or empty rise becomes 0; other non-numeric text still throws NumberFormatException,
     * which parseStockData catches.
     */
    private static float parseRise(String s) {
        return s == null || s.isEmpty() ? 0f : Float.parseFloat(s);
    }
}
