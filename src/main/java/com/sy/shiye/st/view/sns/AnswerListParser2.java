/*
 * Turns a raw answer-list response into list rows. It gunzips the string under data.data, parses
 * it as JSON, and maps each dataList entry to a row map stored under "list_data1". Each step
 * catches its own exceptions, so a bad payload leaves "list_data1" unset instead of throwing. The
 * raw "data" entry is removed before the map is returned.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class AnswerListParser2 implements MapTransformer {
   final SNSAnswerView answerView;

   AnswerListParser2(SNSAnswerView answerView) {
      this.answerView = answerView;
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

      // json stays null when gunzip or parsing failed, and then no rows are added.
      if(json != null) {
         try {
            JSONArray items = JsonHelper.getJsonArray(json, "dataList");
            // The source and target key lists are identical and matched by index, so every field
            // keeps its own name in the row map.
            String[] sourceKeys = new String[]{"answerPic", "askTime", "answerTime", "askPic", "answer", "askerId", "ask", "answererId", "userId", "askbaseNickname", "asknickname", "answernickname", "answerbaseNickname", "baseAsk", "baseAnswer", "askId", "level", "syceeFlag", "syceeNumber", "sendFlag"};
            String[] targetKeys = new String[]{"answerPic", "askTime", "answerTime", "askPic", "answer", "askerId", "ask", "answererId", "userId", "askbaseNickname", "asknickname", "answernickname", "answerbaseNickname", "baseAsk", "baseAnswer", "askId", "level", "syceeFlag", "syceeNumber", "sendFlag"};
            map.put("list_data1", JsonListMapper.toMapList(sourceKeys, targetKeys, items));
         } catch (Exception e) {
            ;
         }
      }

      map.remove("data");
      return map;
   }
}
