/*
 * Unpacks the buyable-amount response. The map's "data" entry holds a JSON object whose own "data"
 * string is gzip-compressed JSON. That string is gunzipped and parsed, and its "amount" value is
 * copied into the map under "amount".
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class AmountResponseParser implements MapTransformer {
  final BuyStockView stockView;

  AmountResponseParser(final BuyStockView view) {
    stockView = view;
  }

  @Override
  public final HashMap transform(HashMap map) {
    JSONObject jsonObject = null;
    try {
      // Any failure here is swallowed, such as a missing entry, bad gzip or bad JSON. jsonObject
      // then stays null and no "amount" key is added.
      final String json = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data"));
      jsonObject = new JSONObject(json);
    } catch (final Exception e) {
    }
    if (null != jsonObject) {
      try {
        final String amount =  JsonHelper.getStringOrEmpty(jsonObject, "amount");
        map.put("amount",amount);
      } catch (final Exception e) {
      }
    }
    // "data" is removed on every path, so callers see only the extracted key.
    map.remove("data");
    return map;
  }
}
