/*
 * Turns a raw equity response into list rows for the equity view. It reads the gzip-compressed
 * string under data.data and unpacks it to JSON. It then builds one row map for each section that
 * is present: holding statistics, current holders, trade statistics and management list (types "1"
 * to "4"), plus the summary text (type "5"). The rows are stored under "list_data1" in the same
 * result map, and the raw "data" entry is removed before the map is returned. Each section is
 * parsed in its own try block, so a broken section is skipped without losing the others.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 股权数据解析类
 */
final class EquityDataParser implements MapTransformer {
    final USEquityView view;

    EquityDataParser(USEquityView view) {
        this.view = view;
    }

    @Override
    public HashMap transform(HashMap result) {
        // data stays null when the payload is missing or fails to decompress or parse. In that
        // case no "list_data1" is added.
        JSONObject data = null;
        try {
            String temp = JsonHelper.getStringOrEmpty(
                    (JSONObject) result.get("data"), "data");
            data = new JSONObject(ZipFileUtils.gunzip(temp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (data != null) {
                // Row order follows the blocks below, not the JSON key order. A response with all
                // five sections yields types 1, 2, 3, 4, 5; an absent section just moves the later
                // rows up.
                List<HashMap<String, String>> contentList = new ArrayList<HashMap<String, String>>();
                try {
                    JSONObject jobUp = JsonHelper.getJsonObject(data, "holding_statistic_map");
                    // An empty section object (length 0) counts as absent and gets no row.
                    if (jobUp != null && jobUp.length() != 0) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("type", "1");
                        map.put("moduleKey", JsonHelper.getStringOrEmpty(jobUp, "moduleKey"));
                        map.put("iconFlag", JsonHelper.getStringOrEmpty(jobUp, "iconFlag"));
                        map.put("helpUrl", JsonHelper.getStringOrEmpty(jobUp, "helpUrl"));
                        // Row maps hold only strings, so the whole section is stored as a JSON
                        // string next to the three fields copied out of it.
                        map.put("data", jobUp.toString());
                        contentList.add(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jobUp = JsonHelper.getJsonObject(data, "cur_holders_map");
                    if (jobUp != null && jobUp.length() != 0) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("type", "2");
                        map.put("moduleKey", JsonHelper.getStringOrEmpty(jobUp, "moduleKey"));
                        map.put("iconFlag", JsonHelper.getStringOrEmpty(jobUp, "iconFlag"));
                        map.put("helpUrl", JsonHelper.getStringOrEmpty(jobUp, "helpUrl"));
                        map.put("data", jobUp.toString());
                        contentList.add(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jobUp = JsonHelper.getJsonObject(data, "trade_statistic_map");
                    if (jobUp != null && jobUp.length() != 0) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("type", "3");
                        map.put("moduleKey", JsonHelper.getStringOrEmpty(jobUp, "moduleKey"));
                        map.put("iconFlag", JsonHelper.getStringOrEmpty(jobUp, "iconFlag"));
                        map.put("helpUrl", JsonHelper.getStringOrEmpty(jobUp, "helpUrl"));
                        map.put("data", jobUp.toString());
                        contentList.add(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jobUp = JsonHelper.getJsonObject(data, "management_list_map");
                    if (jobUp != null && jobUp.length() != 0) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("type", "4");
                        map.put("moduleKey", JsonHelper.getStringOrEmpty(jobUp, "moduleKey"));
                        map.put("iconFlag", JsonHelper.getStringOrEmpty(jobUp, "iconFlag"));
                        map.put("helpUrl", JsonHelper.getStringOrEmpty(jobUp, "helpUrl"));
                        map.put("data", jobUp.toString());
                        contentList.add(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String summary = JsonHelper.getStringOrEmpty(data, "summary");
                    // The summary row has a different shape. Its data is the plain summary text,
                    // and it carries urlInvestor instead of moduleKey, iconFlag and helpUrl.
                    if (!CommonUtils.isEmpty(summary)) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("type", "5");
                        map.put("data", summary);
                        map.put("urlInvestor", JsonHelper.getStringOrEmpty(data, "urlInvestor"));
                        contentList.add(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.put("list_data1", contentList);
            }
            // "data" is removed on both the normal and the exception path, so the returned map
            // never carries the compressed payload.
            result.remove("data");
        } catch (Exception e) {
            e.printStackTrace();
            result.remove("data");
        }
        return result;
    }
}
