/*
 * Turns the K-line JSON under data.kLineData.kLine into the three collections that
 * CompanyKLineCallback draws, and writes the series extremes onto the owning panel. The trade_time
 * of each k_line_series entry is mapped to a five-minute slot. The entry then becomes a candle, a
 * close-price point and three lookup entries keyed by that slot. Results go back into the same map
 * under list_data1 to list_data3, and the raw data entry is removed whether parsing worked or
 * failed.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公司K线数据解析
 */
final class CompanyKLineParser implements MapTransformer {
    final CompanyKLinePanel owner;

    CompanyKLineParser(CompanyKLinePanel panel) {
        owner = panel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject data = (JSONObject) map.get("data");
            if (data != null) {
                JSONObject tmpObj = JsonHelper.getJsonObject(data, "kLineData");
                tmpObj = JsonHelper.getJsonObject(tmpObj, "kLine");
                JSONObject ex = JsonHelper
                        .getJsonObject(tmpObj, "k_line_extreme");
                // 获取最大值和最小值
                owner.maxValue = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(ex, "max_value"));
                owner.minValue = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(ex, "min_value"));
                JSONArray js = JsonHelper.getJsonArray(tmpObj,
                        "k_line_series");
                String[] keys = {"low_price", "close_price", "open_price",
                        "trade_time", "high_price"};
                // Each element is a map of the five keys to string values, read back by key below.
                List<HashMap<String, String>> list = JsonListMapper.toMapList(
                        keys, keys, js);
                List<DataPoint> lineData = new ArrayList<DataPoint>();
                HashMap<String, String> lineMap = new HashMap<String, String>();
                List<DataKLine> chartItem = new ArrayList<DataKLine>();
                for (int i = 0; i < list.size(); i++) {
                    HashMap<String, String> item = (HashMap<String, String>) list
                            .get(i);
                    // 例如2014-04-01 10:00:00
                    String time = (String) item.get("trade_time");
                    // These substrings sit outside the inner try, so a trade_time shorter than 16
                    // characters ends the whole parse through the outer catch.
                    String hour = time.substring(11, 13);
                    String minute = time.substring(14, 16);
                    int orderid = 0;
                    try {
                        int all = Integer.parseInt(hour) * 60;
                        // 570 is 9:30 in minutes, so this counts five-minute steps after 9:35; for
                        // example, 10:00 gives (600 + 0 - 575) / 5 = 5.
                        orderid = (all + Integer.parseInt(minute) - 570 - 5) / 5;
                        // Past 12:55 the 90-minute lunch gap is taken out. For example, 13:05
                        // gives 210 before the shift and (210 - 90) / 5 = 24 after it.
                        if (all + Integer.parseInt(minute) - 570 - 5 > 200) {
                            // 证券数据的时间包括午休时间
                            orderid = (all + Integer.parseInt(minute) - 570 - 5 - 90) / 5;
                        }
                    } catch (Exception e) {
                        // A non-numeric hour or minute leaves orderid at 0, so the entry lands in
                        // slot 1.
                        e.printStackTrace();
                    }
                    DataKLine kData = null;
                    // Both branches store slot orderid + 1 and the first ten characters of
                    // trade_time; only the last argument differs.
                    if (!CommonUtils.isEmpty(owner.prevClose)) {
                        kData = new DataKLine(Float.parseFloat(
                                (String) item.get("open_price")),
                                Float.parseFloat((String) item
                                        .get("close_price")), Float
                                .parseFloat((String) item.get("high_price")),
                                Float.parseFloat((String) item.get("low_price")),
                                orderid + 1, time.substring(0, 10), Float
                                .parseFloat(owner.prevClose));
                    } else {
                        kData = new DataKLine(Float.parseFloat(
                                (String) item.get("open_price")),
                                Float.parseFloat((String) item
                                        .get("close_price")), Float
                                .parseFloat((String) item.get("high_price")),
                                Float.parseFloat((String) item.get("low_price")),
                                orderid + 1, time.substring(0, 10), Float
                                .parseFloat((String) item.get("open_price")));
                    }

                    // Slots are stored as orderid + 1 everywhere, so the keys the touch listener
                    // finds match the keys in lineMap.
                    lineData.add(new DataPoint("", orderid + 1, Float
                            .parseFloat((String) item.get("close_price")), 2));
                    lineMap.put(orderid + 1 + "", (String) item
                            .get("close_price"));
                    // flag_ is "1" when close is at or above open and "0" otherwise; the touch
                    // listener picks the price colour from it.
                    if (Float.parseFloat((String) item.get("close_price")) >= Float
                            .parseFloat((String) item.get("open_price"))) {
                        lineMap.put("flag_" + (orderid + 1), "1");
                    } else
                        lineMap.put("flag_" + (orderid + 1), "0");
                    // time_ holds the HH:mm:ss part that the touch listener shows.
                    lineMap.put("time_" + (orderid + 1),
                            time.substring(11, 19));
                    chartItem.add(kData);
                }
                map.put("list_data1", lineData);
                map.put("list_data2", lineMap);
                map.put("list_data3", chartItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removed even after a failure, so the returned map carries no raw JSON.
        map.remove("data");
        return map;
    }
}
