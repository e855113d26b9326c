/*
 * Parses the stock detail response into list_data1, one map per stock with the keys stockCode,
 * company, rise, currentPrice and stockType. The gzipped string sits one object deeper than in the
 * other parsers: at data.data.data.
 */
package com.sy.shiye.st.activity.homepage.us;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class UsStockTypeDetailParser implements MapTransformer {

    final USStockTypeDetailActivity activity;

    UsStockTypeDetailParser(USStockTypeDetailActivity usstocktypedetailactivity) {
        activity = usstocktypedetailactivity;
    }

    @Override
    public HashMap transform(HashMap result) {
        String s = null;
        JSONObject jsonobject;

        try {
        	 jsonobject = JsonHelper.getJsonObject((JSONObject) result.get("data"), "data");
             JSONObject jsonobject1 = jsonobject;
             // The result's "data" object is unwrapped to its inner "data" object, and that
             // object's "data" string is the one that gets unzipped.
             s = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(jsonobject1, "data"));
             // 解析字符串成对象
             jsonobject = new JSONObject(s);
        } catch (Exception exception) {

        	exception.printStackTrace();
        	jsonobject = null;
        }

        if (jsonobject != null) {
            // A mapping failure is swallowed with no log, so list_data1 is simply missing from the
            // returned map.
            try {
              String r1[] = {"stockCode", "company", "rise", "currentPrice", "stockType"};
              String t2[] = {"stockCode", "company", "rise", "currentPrice", "stockType"};
              result.put("list_data1",
                    JsonListMapper.toMapList(
                          r1,
                          t2,
                          JsonHelper.getJsonArray(
                                jsonobject,
                                "response_content")));
            } catch (Exception e) {
            }
        }

        // "data" is removed on every path, including after a failed unzip or parse.
        result.remove("data");
        return result;
    }
}
