/*
 * Turns a raw price-timeline response into chart input whose keys ChartDataCallback reads. From
 * the "data" object it copies the first mouthList entry's four order-book arrays into the result
 * map. It converts stockList into at most 240 DataPoints placed by trading minute under
 * "list_data1", and stores lastPrice, todayHigh and todayLow on the owner. Any exception is
 * swallowed, so a partly filled map can be returned, and "data" is removed in every case.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChartDataParser implements MapTransformer {
    final CompanyChartView owner;

    ChartDataParser(CompanyChartView cCV) {
        super();
        owner = cCV;
    }

    @Override
    public final HashMap transform(HashMap resultMap) {
        try {
            JSONObject data1 = (JSONObject) resultMap.get("data");
            if (data1 != null) {
                JSONArray mouthArray = JsonHelper.getJsonArray(data1, "mouthList");
                if (mouthArray != null && mouthArray.length() != 0) {
                    JSONObject mouthData = JsonHelper.getJsonObjectAt(mouthArray, 0);
                    resultMap.put("buyPrceList", JsonHelper.getJsonArray(mouthData, "buyPrceList"));
                    resultMap.put("buyAmountList", JsonHelper.getJsonArray(mouthData, "buyAmountList"));
                    resultMap.put("sellPrceList", JsonHelper.getJsonArray(mouthData, "sellPrceList"));
                    resultMap.put("sellAmountist", JsonHelper.getJsonArray(mouthData, "sellAmountist"));
                }
                JSONObject data2 = JsonHelper.getJsonObject(data1, "stockListInfo");
                JSONArray jsonArray = JsonHelper.getJsonArray(data2, "stockList");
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
                    // Only the first 240 records are read. If stockList is longer, the loop never
                    // reaches the list's last index, so every point gets the fourth argument 2
                    // instead of 0.
                    int count = mapList.size() > 240 ? 240 : mapList.size();
                    int lastX = Integer.MIN_VALUE;

                    for (int i = 0; i < count; i++) {
                        HashMap map = (HashMap) mapList.get(i);

                        // reportTime must have at least 16 characters: characters 11–12 are read
                        // as the hour and 14–15 as the minute, so 10:05 gives 605 - 570 = 35.
                        String date = (String) map.get("reportTime");
                        // 距 9:30 的分钟数
                        int index = (Integer.parseInt(date.substring(11, 13)) * 60) + Integer.parseInt(date.substring(14, 16)) - 570;

                        // Minutes past 330 (after 15:00) are dropped. Above 200 the index is
                        // shifted back 90 so the afternoon follows the morning, e.g. 13:05 gives
                        // 215 and x 125, next to the 11:30/13:00 label at 120.
                        if (index <= 330) {
                            if (index > 200) {
                                DataPoint point = i == mapList.size() - 1 ? new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) map.get("rise")), index - 90, Float.parseFloat((String) map.get("rise")), 0) :
                                        new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) map.get("rise")), index - 90, Float.parseFloat((String) map.get("rise")), 2);

                                // lastX keeps the first record for each x; a later record with the
                                // same x, such as a second 10:00 entry, is skipped.
                                if (lastX != index - 90) {
                                    result.add(point);
                                    lastX = index - 90;
                                }
                            } else {
                                DataPoint point = i == mapList.size() - 1 ? new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) map.get("rise")), index, Float.parseFloat((String) map.get("rise")), 0) :
                                        new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String) map.get("rise")), index, Float.parseFloat((String) map.get("rise")), 2);

                                if (lastX != index) {
                                    result.add(point);
                                    lastX = index;
                                }
                            }
                        }
                    }

                    // lastPrice is parsed before list_data1 is stored, so an unparsable lastPrice
                    // leaves no points for the callback. A bad todayHigh or todayLow after the put
                    // keeps the points but leaves the older bounds.
                    owner.lastPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(data2, "lastPrice"));
                    resultMap.put("list_data1", result);
                    owner.todayHigh = Double.parseDouble(JsonHelper.getStringOrEmpty(data2, "todayHigh"));
                    owner.todayLow = Double.parseDouble(JsonHelper.getStringOrEmpty(data2, "todayLow"));
                }
            }
        } catch (Exception e) {
        }

        // Removing the raw JSON leaves only the derived entries in the map handed on.
        resultMap.remove("data");
        return resultMap;
    }
}
