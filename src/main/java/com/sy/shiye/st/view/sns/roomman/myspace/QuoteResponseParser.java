/*
 * Turns a compressed quote response into flat map entries for the buy view. The nested "data"
 * string is gunzipped and parsed. Latest, previous-close and limit prices and the bid/ask price
 * and amount arrays come from its "data_list" object, and "amount" from the outer object. The raw
 * "data" entry is then removed.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class QuoteResponseParser implements MapTransformer {
  final BuyStockView stockView;

  QuoteResponseParser(final BuyStockView view) {
    stockView = view;
  }

  @Override
  public final HashMap transform(HashMap map) {
    JSONObject jsonObject = null;
    try {
      // Decompression or parse errors are swallowed, so jsonObject stays null and the extraction
      // below is skipped.
      final String json = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data"));
      jsonObject = new JSONObject(json);
    } catch (final Exception e) {
    }
    if (null != jsonObject) {
      try {
        // Prices and order-book arrays are read from "data_list", while amount below is read from
        // the outer object.
        final JSONObject dataList = JsonHelper.getJsonObject(jsonObject, "data_list");
        final String currentPrice = JsonHelper.getStringOrEmpty(dataList, "latest_price");
        final String lastPrice = JsonHelper.getStringOrEmpty(dataList, "pre_close_price");
        final String limitUp = JsonHelper.getStringOrEmpty(dataList, "limit_up");
        final String limitDown = JsonHelper.getStringOrEmpty(dataList, "limit_down");
        final String amount = JsonHelper.getStringOrEmpty(jsonObject, "amount");
        // Keys are written one at a time, so an exception partway leaves the keys already written
        // in the map and skips the rest.
        map.put("currPrice",currentPrice);
        map.put("lastPrice",lastPrice);
        map.put("limit_up",limitUp);
        map.put("limit_down",limitDown);
        map.put("amount",amount);
        // These key spellings, such as "buyPrceList" and "sellAmountist", are what a reader of
        // this map must use. Renaming only one side loses that data.
        map.put("buyPrceList",JsonHelper.getJsonArray(dataList, "bid_price"));
        map.put("buyAmountList",JsonHelper.getJsonArray(dataList, "bid_amount"));
        map.put("sellPrceList",JsonHelper.getJsonArray(dataList, "ask_price"));
        map.put("sellAmountist",JsonHelper.getJsonArray(dataList, "ask_amount"));
      } catch (final Exception e) {
      }
    }
    map.remove("data");
    return map;
  }
}
