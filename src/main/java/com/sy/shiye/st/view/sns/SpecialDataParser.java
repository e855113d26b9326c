/*
 * Builds list rows for an SNSSpecialView from a gzipped response. The string under data.data is
 * gunzipped and parsed as JSON, and each myColumnlist entry is mapped to a row under "list_data1".
 * Failures in each step are caught silently, so bad input leaves no rows. "data" is removed before
 * the map is returned.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class SpecialDataParser implements MapTransformer {
   final SNSSpecialView specialView;

   SpecialDataParser(SNSSpecialView specialView) {
      this.specialView = specialView;
   }

   @Override
   public final HashMap transform(HashMap map) {
      String unzipped = "";
      JSONObject json = null;

      try {
         unzipped = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "data"));
      } catch (Exception e) {
         ;
      }

      try {
         json = new JSONObject(unzipped);
      } catch (Exception e) {
         ;
      }

      // json stays null when gunzip or parsing failed, and the row mapping is then skipped.
      if(json != null) {
         try {
            JSONArray items = JsonHelper.getJsonArray(json, "myColumnlist");
            // The key lists match by index and use the same names as ColumnListParser, so rows
            // from both parsers carry the same keys.
            String[] sourceKeys = new String[]{"title", "columnistId", "name", "headPic", "title", "summary", "attestation", "createTime", "contentId", "readFlag"};
            String[] targetKeys = new String[]{"title", "columnistId", "name", "headPic", "title", "summary", "attestation", "createTime", "contentId", "readFlag"};
            map.put("list_data1", JsonListMapper.toMapList(sourceKeys, targetKeys, items));
         } catch (Exception e) {
            ;
         }
      }

      map.remove("data");
      return map;
   }
}
