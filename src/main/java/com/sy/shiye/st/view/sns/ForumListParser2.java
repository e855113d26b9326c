/*
 * Rewrites a response map in place. The JSON object under "data" is turned into a list of maps,
 * built from its "forumList" array with the same fifteen field names on both sides, and stored as
 * "list_data1". "data" itself is then removed.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class ForumListParser2 implements MapTransformer {
 ForumListParser2(SNSGroupRoomView v) {
  this.view = v;
 }

 @Override
 public final HashMap transform(HashMap objMap) {
  try {
   JSONObject data = (JSONObject) objMap.get("data");
   if (data != null) {
    // Both name arrays list the same fields in the same order, so each room field keeps its JSON
    // name as its key in the resulting map.
    objMap.put("list_data1", JsonListMapper.toMapList(new String[]{
      "description",
      "maxUsers",
      "mucRooMCount",
      "name",
      "naturalName",
      "subject",
      "welcomeLanguage",
      "roomID",
      "subDomain",
      "host",
      "username",
      "briefIntroText",
      "uname",
      "notifyCount",
      "userStatus"
    }, new String[]{
      "description",
      "maxUsers",
      "mucRooMCount",
      "name",
      "naturalName",
      "subject",
      "welcomeLanguage",
      "roomID",
      "subDomain",
      "host",
      "username",
      "briefIntroText",
      "uname",
      "notifyCount",
      "userStatus"
    }, JsonHelper.getJsonArray(data, "forumList")));
   }
  } catch (Exception e) {
  }
  // This runs even when "data" is missing or parsing throws, so "data" is always dropped; in those
  // cases "list_data1" is not added.
  objMap.remove("data");
  return objMap;
 }

 final SNSGroupRoomView view;
}
