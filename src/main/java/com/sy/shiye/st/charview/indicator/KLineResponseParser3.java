/*
 * Gunzips the JSON text under the "data" object's "data" key into the owner's trendJson, then
 * drops the raw payload from the response map.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

// 解析响应中的data并保存到trendJson
final class KLineResponseParser3 implements MapTransformer {

  final StockIndicatorView owner;

  KLineResponseParser3(StockIndicatorView fragment) {
    super();
    owner = fragment;
  }

  @Override
  public final HashMap transform(HashMap map1) {
    try {
      owner.trendJson =
          new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(
              (JSONObject) map1.get("data"), "data")));
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The removal runs whether or not decoding succeeded; on failure trendJson keeps its earlier
    // value.
    map1.remove("data");
    return map1;
  }
}
