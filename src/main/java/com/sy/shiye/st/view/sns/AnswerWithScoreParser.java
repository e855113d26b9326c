/*
 * Parses a gzipped answer-list response like AnswerListParser2 but also reads two header fields.
 * spendScore is written straight into answerView.title, and askCount is copied into the result
 * map. The dataList rows go under "list_data1". A failure in gunzip, parsing or mapping is caught
 * silently and leaves the later values unset. The raw "data" entry is removed before returning.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class AnswerWithScoreParser implements MapTransformer {
   final SNSAnswerView answerView;

   AnswerWithScoreParser(SNSAnswerView answerView) {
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

      if(json != null) {
         try {
            // This write lands on the view during parsing, not in the result map;
            // AnswerEditClickListener later sends title as its spendScore extra.
            this.answerView.title = JsonHelper.getStringOrEmpty(json, "spendScore");
            // askCount is read before dataList, so it is already in the map even if mapping the
            // rows fails.
            map.put("askCount", JsonHelper.getStringOrEmpty(json, "askCount"));
            JSONArray items = JsonHelper.getJsonArray(json, "dataList");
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
