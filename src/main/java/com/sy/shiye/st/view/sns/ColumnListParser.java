/*
 * Maps the JSONObject already stored under "data" into list rows for an SNSSpecialView. Each
 * columnlist entry becomes a map under "list_data1", and then "data" is removed.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class ColumnListParser implements MapTransformer {
   final SNSSpecialView specialView;

   ColumnListParser(SNSSpecialView specialView) {
      this.specialView = specialView;
   }

   @Override
   public final HashMap transform(HashMap map) {
      JSONObject json = null;

      try {
         // Unlike the gzipped parsers, the payload is used as it is. A value that is not a
         // JSONObject makes the cast throw, which is caught and leaves json null, so no rows are
         // added.
         json = (JSONObject)map.get("data");
      } catch (Exception e) {
         ;
      }

      if(json != null) {
         try {
            JSONArray items = JsonHelper.getJsonArray(json, "columnlist");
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
