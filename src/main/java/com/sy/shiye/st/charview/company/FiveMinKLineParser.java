/*
 * Parses the K-line JSON under data.kLineData.kLine into a list of candles for
 * ValuetionChart_FiveMinKLine and stores it under list_data1 in the same map. Before building
 * candles it writes highPrice and lowPrice on the chart from k_line_extreme and calls
 * setFullDayRange. The trade_time of each series entry becomes a five-minute slot, using the same
 * arithmetic as CompanyKLineParser. The raw data entry is removed on success and on failure.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataKLine;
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
 * 分钟K线数据解析
 */
final class FiveMinKLineParser implements MapTransformer {
    final ValuetionChart_FiveMinKLine owner;

    FiveMinKLineParser(ValuetionChart_FiveMinKLine chart) {
        this.owner = chart;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject tmp = (JSONObject) map.get("data");
            if (tmp != null) {
                JSONObject data = JsonHelper.getJsonObject(tmp, "kLineData");
                data = JsonHelper.getJsonObject(data, "kLine");
                JSONObject ex = JsonHelper
                        .getJsonObject(data, "k_line_extreme");
                // A non-numeric extreme throws here, which skips setFullDayRange and the candle
                // list, so the callback draws an empty chart.
                this.owner.highPrice = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(ex, "max_value"));
                this.owner.lowPrice = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(ex, "min_value"));
                JSONArray js = JsonHelper.getJsonArray(data,
                        "k_line_series");
                String[] keys = {"low_price", "close_price", "open_price",
                        "trade_time", "high_price"};
                List<HashMap<String, String>> list = JsonListMapper.toMapList(
                        keys, keys, js);
                List<DataKLine> chartItem = new ArrayList<DataKLine>();
                // Runs after both extremes are set and before any candle is built.
                ValuetionChart_FiveMinKLine.setFullDayRange(owner);
                for (int i = 0; i < list.size(); i++) {
                    HashMap<String, String> item = (HashMap<String, String>) list
                            .get(i);
                    // 例如2014-04-01 10:00:00
                    String time = (String) item.get("trade_time");
                    int orderid = 0;
                    // These substrings are inside the try, so a short trade_time only leaves
                    // orderid at 0 here; the later substring(0, 10) can still end the parse.
                    try {
                        String hour = time.substring(11, 13);
                        String minute = time.substring(14, 16);

                        int all = Integer.parseInt(hour) * 60;
                        // 10:00 maps to 5, and 13:05 maps to 24 after the 90-minute lunch shift.
                        orderid = (all + Integer.parseInt(minute) - 570 - 5) / 5;
                        if (all + Integer.parseInt(minute) - 570 - 5 > 200) {
                            orderid = (all + Integer.parseInt(minute) - 570 - 5 - 90) / 5;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DataKLine kData = null;
                    // Each candle's reference price is lastPrice when that is non-empty, and
                    // otherwise the candle's own open price.
                    if (!CommonUtils.isEmpty(owner.lastPrice)) {
                        kData = new DataKLine(Float.parseFloat(
                                (String) item.get("open_price")),
                                Float.parseFloat((String) item
                                        .get("close_price")), Float
                                .parseFloat((String) item.get("high_price")),
                                Float.parseFloat((String) item.get("low_price")),
                                orderid + 1, time.substring(0, 10), Float
                                .parseFloat(owner.lastPrice));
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

                    chartItem.add(kData);
                }
                map.put("list_data1", chartItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Removed even after a failure, so the returned map carries no raw JSON.
        map.remove("data");
        return map;
    }
}
