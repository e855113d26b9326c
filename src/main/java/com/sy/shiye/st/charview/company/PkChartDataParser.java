/*
 * Turns the raw data JSON of a response map into chart input for ValuetionChart_PK, writing
 * results back into the same map and onto the chart. The first entry of mouthList supplies four
 * order-book arrays. stockListInfo.stockList supplies intraday rise values, which become
 * DataPoints under list_data1. lastPrice, todayHigh and todayLow are parsed into chart fields. The
 * data key is removed before the same map object is returned, whether or not parsing failed.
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

final class PkChartDataParser implements MapTransformer
{
    /**
     * Receives prevClose, todayHigh and todayLow during transform.
     */
    final ValuetionChart_PK chart;
    
    PkChartDataParser(ValuetionChart_PK valuetionChart)
    {
        chart = valuetionChart;
    }
    
    @Override
    public HashMap transform(HashMap map)
    {
        try{
        // A missing data entry skips all parsing. A failed cast here lands in the outer catch,
        // which swallows it without printing.
        JSONObject data = (JSONObject)map.get("data");
        if(data != null)
            try
            {
                JSONArray orderBookArray = JsonHelper.getJsonArray(data, "mouthList");
                if(orderBookArray != null && orderBookArray.length() != 0)
                {
                    // Only the first element of mouthList is read. All four keys are written with
                    // whatever getJsonArray gives for that element.
                    JSONObject orderBook = JsonHelper.getJsonObjectAt(orderBookArray, 0);
                    map.put("buyPrceList", JsonHelper.getJsonArray(orderBook, "buyPrceList"));
                    map.put("buyAmountList", JsonHelper.getJsonArray(orderBook, "buyAmountList"));
                    map.put("sellPrceList", JsonHelper.getJsonArray(orderBook, "sellPrceList"));
                    map.put("sellAmountist", JsonHelper.getJsonArray(orderBook, "sellAmountist"));
                }
                JSONObject stockListInfo = JsonHelper.getJsonObject(data, "stockListInfo");
                if(stockListInfo != null && stockListInfo.length() != 0)
                {
                    List stockList = JsonListMapper.toMapList(new String[] {
                        "rise", "reportTime"
                    }, new String[] {
                        "rise", "reportTime"
                    }, JsonHelper.getJsonArray(stockListInfo, "stockList"));
                    if(stockList != null && stockList.size() != 0)
                    {
                        ArrayList points = new ArrayList();
                        int count = stockList.size();
                        int lastX = Integer.MIN_VALUE;
                        // Only the first 240 entries are read. The last-entry test below compares
                        // against the full list size, so in a longer list no point gets 0 as its
                        // last argument.
                        if(count > 240)
                            count = 240;
                        for(int j = 0; j < count; j++)
                        {
                            HashMap item = (HashMap)stockList.get(j);
                            String reportTime = (String)item.get("reportTime");
                            // Minutes since the 9:30 open; afternoon times are moved back 90 minutes to close the midday break
                            int hourMinutes = 60 * Integer.parseInt(reportTime.substring(11, 13));
                            int minute = (hourMinutes + Integer.parseInt(reportTime.substring(14, 16))) - 570;
                            // Entries after 15:00 (minute above 330) are dropped, and times before
                            // 9:30 keep a negative x. Worked: 11:30 gives 120 and stays. 13:00
                            // gives 210, which is above 200, and is drawn at 120. 15:00 gives 330
                            // and is drawn at 240.
                            if(minute <= 330)
                                if(minute > 200)
                                {
                                    DataPoint point;
                                    // The list's last entry gets 0 as its final argument and every
                                    // other entry gets 2. The label is rise rounded to two
                                    // decimals, but y parses rise directly. An empty rise
                                    // therefore throws into the inner catch, and nothing after
                                    // that is stored.
                                    if(j == -1 + stockList.size())
                                        point = new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String)item.get("rise")), minute - 90, Float.parseFloat((String)item.get("rise")), 0);
                                    else
                                        point = new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String)item.get("rise")), minute - 90, Float.parseFloat((String)item.get("rise")), 2);
                                    // A point is skipped when its x equals the previous point's x,
                                    // so 13:00 does not repeat the 11:30 point at 120.
                                    if(lastX != minute - 90)
                                    {
                                        points.add(point);
                                        lastX = minute - 90;
                                    }
                                } else
                                {
                                    DataPoint point;
                                    if(j == -1 + stockList.size())
                                        point = new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String)item.get("rise")), minute, Float.parseFloat((String)item.get("rise")), 0);
                                    else
                                        point = new DataPoint(DecimalRounding.toTwoDecimalStringOrZero((String)item.get("rise")), minute, Float.parseFloat((String)item.get("rise")), 2);
                                    if(lastX != minute)
                                    {
                                        points.add(point);
                                        lastX = minute;
                                    }
                                }
                        }

                        // lastPrice is parsed before list_data1 is stored, so a bad lastPrice
                        // leaves list_data1 unset. A bad todayHigh or todayLow fails after
                        // list_data1 is already in the map.
                        chart.prevClose = Double.parseDouble(JsonHelper.getStringOrEmpty(stockListInfo, "lastPrice"));
                        map.put("list_data1", points);
                        chart.todayHigh = Double.parseDouble(JsonHelper.getStringOrEmpty(stockListInfo, "todayHigh"));
                        chart.todayLow = Double.parseDouble(JsonHelper.getStringOrEmpty(stockListInfo, "todayLow"));
                    }
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }catch(Exception e){};
        map.remove("data");
        return map;
    }
}
