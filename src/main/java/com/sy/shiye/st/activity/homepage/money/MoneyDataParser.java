/*
 * Turns the raw money-page response into the lists that MoneyDataCallback reads. The "data" string
 * inside the data object is unzipped with ZipFileUtils.gunzip and parsed as JSON. bannerPic,
 * three_view and fund_list become lists of maps under list_data1, list_data2 and list_data3, while
 * icon_list is written straight to activity.bannerItems. The raw data entry is removed before the
 * map is returned on every path.
 */
package com.sy.shiye.st.activity.homepage.money;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 理财页 json转list
 * 
 */
final class MoneyDataParser implements MapTransformer {
  final MoneyLCActivity activity;

  MoneyDataParser(MoneyLCActivity activity) {
    this.activity = activity;
  }

  @Override
  public final HashMap transform(HashMap result) {
    JSONObject jsonObject = null;
    // A failed unzip or parse leaves jsonObject null, so no list keys are added and the callback
    // then sees null lists.
    try {
      jsonObject = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(
          (JSONObject) result.get("data"), "data")));
    } catch (Exception e) {
      try {
        e.printStackTrace();
      } catch (Exception ex) {
        result.remove("data");
        return result;
      }
    }
    if (jsonObject != null) {
      try {
        // bannerPic is read only while activity.loaded is false, matching the callback's own
        // check. An empty or missing array adds no list_data1 key.
        if (!activity.loaded) {
          JSONArray jsonArray1 = JsonHelper.getJsonArray(jsonObject, "bannerPic");
          if ((jsonArray1 != null) && (jsonArray1.length() != 0)) {
            // Both key arrays list the same names, and the callback reads the banner maps by those
            // names (pic, url, title).
            String[] arrayOfString5 = new String[4];
            arrayOfString5[0] = "createTime";
            arrayOfString5[1] = "title";
            arrayOfString5[2] = "pic";
            arrayOfString5[3] = "url";
            String[] arrayOfString6 = new String[4];
            arrayOfString6[0] = "createTime";
            arrayOfString6[1] = "title";
            arrayOfString6[2] = "pic";
            arrayOfString6[3] = "url";
            result.put("list_data1",
                JsonListMapper.toMapList(arrayOfString5, arrayOfString6, jsonArray1));
          }
        }
        JSONArray jsonArray2 = JsonHelper.getJsonArray(jsonObject, "icon_list");
        String[] arrayOfString1 = new String[5];
        arrayOfString1[0] = "name";
        arrayOfString1[1] = "pic";
        arrayOfString1[2] = "gotoFlag";
        arrayOfString1[3] = "url";
        arrayOfString1[4] = "fundListFlag";
        String[] arrayOfString2 = new String[5];
        arrayOfString2[0] = "name";
        arrayOfString2[1] = "pic";
        arrayOfString2[2] = "gotoFlag";
        arrayOfString2[3] = "url";
        arrayOfString2[4] = "fundListFlag";
        // This replaces activity.bannerItems on every successful parse, so IconClickListener and
        // the callback always see the latest icon list.
        activity.bannerItems = JsonListMapper.toMapList(arrayOfString1, arrayOfString2,
            jsonArray2);
        JSONArray jsonArray3 = JsonHelper.getJsonArray(jsonObject, "three_view");
        String[] arrayOfString3 = new String[4];
        arrayOfString3[0] = "rate";
        arrayOfString3[1] = "groupName";
        arrayOfString3[2] = "picUrl";
        arrayOfString3[3] = "groupId";
        String[] arrayOfString4 = new String[4];
        arrayOfString4[0] = "rate";
        arrayOfString4[1] = "groupName";
        arrayOfString4[2] = "picUrl";
        arrayOfString4[3] = "groupId";
        // The callback needs at least three entries here before it updates any rate view.
        result.put("list_data2",
            JsonListMapper.toMapList(arrayOfString3, arrayOfString4, jsonArray3));
        JSONArray jsonArray4 = JsonHelper.getJsonArray(jsonObject, "fund_list");
        String[] arrayOfString7 = new String[12];
        arrayOfString7[0] = "stockType";
        arrayOfString7[1] = "fundId";
        arrayOfString7[2] = "rate";
        arrayOfString7[3] = "rateName";
        arrayOfString7[4] = "fee";
        arrayOfString7[5] = "feeName";
        arrayOfString7[6] = "fundType";
        arrayOfString7[7] = "orgid";
        arrayOfString7[8] = "fundName";
        arrayOfString7[9] = "typeName";
        arrayOfString7[10] = "discountFee";
        arrayOfString7[11] = "fundRiskLevel";
        String[] arrayOfString8 = new String[12];
        arrayOfString8[0] = "stockType";
        arrayOfString8[1] = "fundId";
        arrayOfString8[2] = "rate";
        arrayOfString8[3] = "rateName";
        arrayOfString8[4] = "fee";
        arrayOfString8[5] = "feeName";
        arrayOfString8[6] = "fundType";
        arrayOfString8[7] = "orgid";
        arrayOfString8[8] = "fundName";
        arrayOfString8[9] = "typeName";
        arrayOfString8[10] = "discountFee";
        arrayOfString8[11] = "fundRiskLevel";
        // These twelve-field fund maps go to showList, or to refreshList when the callback was
        // built with loadMore set.
        result.put("list_data3",
            JsonListMapper.toMapList(arrayOfString7, arrayOfString8, jsonArray4));
      } catch (Exception ex) {
        // Keys put before the failure stay in result, so the callback can get banners and rate
        // groups without a fund list.
        jsonObject = null;
      }
    }
    result.remove("data");
    return result;
  }
}
