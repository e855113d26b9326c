/*
 * Gunzips the string under data.data of a response, parses it as JSON and stores it in
 * owner.fiveMinuteData for ErrorCodeHandler. On any failure the previous value stays. The raw data
 * entry is removed either way, and the same map is returned.
 */
package com.sy.shiye.st.charview.company;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class ResponseDecoder implements MapTransformer {
   final StockChartView owner;

   ResponseDecoder(StockChartView owner) {
      this.owner = owner;
   }

   @Override
   public final HashMap transform(HashMap resMap) {
      try {
         JSONObject decoded = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)resMap.get("data"), "data")));
         this.owner.fiveMinuteData = decoded;
      } catch (Exception ignored) {
         ;
      }

      resMap.remove("data");
      return resMap;
   }
}
