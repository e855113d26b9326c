/*
 * Unpacks a gzipped screening-history response into lists the history screen can show: one summary
 * map per history run, and a parallel list holding each run's stock rows. The response sits as a
 * gzipped string at data.data.data in the result map. After unzipping, data_list holds title
 * definitions, content runs, a condition and a cookie. Titles are read first because they decide
 * which keys each row map gets. The raw data entry is removed before returning, and the activity's
 * cookie is updated as a side effect.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Parses the stock screening history result JSON into display and raw data lists. */
final class StockDetailHistoryParser implements MapTransformer {
    /**
     * History activity whose cookie is overwritten with data_list's cookie after parsing.
     */
    final BigdataStockDetailHistoryActivity activity;

    StockDetailHistoryParser(BigdataStockDetailHistoryActivity activity) { this.activity = activity; }

    @Override
    public HashMap transform(HashMap resultMap) {
        // Stays null when unwrapping, unzipping or parsing fails. That skips the whole second
        // block, so the returned map only loses its data entry.
        JSONObject inner = null;
        try {
            JSONObject wrapper = JsonHelper.getJsonObject((JSONObject) resultMap.get("data"), "data");
            String gzipped = JsonHelper.getStringOrEmpty(wrapper, "data");
            inner = new JSONObject(ZipFileUtils.gunzip(gzipped));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (inner != null) {
                JSONObject dataList = JsonHelper.getJsonObject(inner, "data_list");
                JSONArray results = JsonHelper.getJsonArray(dataList, "content");
                JSONArray titles = JsonHelper.getJsonArray(dataList, "title");

                // A title may list several fields, so columnFields can be longer than
                // displayColumns. For example, titles with fields [a] and [b, c] give 2 display
                // names and 3 field keys.
                int totalColumns = titles.length();
                List<String> displayColumns = new ArrayList<>();
                List<String> columnFields = new ArrayList<>();
                List<String> columnMarks = new ArrayList<>();

                for (int i = 0; i < totalColumns; i++) {
                    JSONObject t = JsonHelper.getJsonObjectAt(titles, i);
                    JSONArray fields = JsonHelper.getJsonArray(t, "field");
                    for (int j = 0; j < fields.length(); j++) {
                        columnFields.add(fields.getString(j));
                    }
                    displayColumns.add(JsonHelper.getStringOrEmpty(t, "name"));
                    columnMarks.add(JsonHelper.getStringOrEmpty(t, "mark"));
                }

                // Four fixed keys, stockType, valid, orgid and stock_name, follow the title
                // fields. With 3 fields, the array has 7 slots.
                String[] rawDataKeys = new String[columnFields.size() + 4];
                for (int i = 0; i < columnFields.size(); i++) rawDataKeys[i] = columnFields.get(i);
                rawDataKeys[columnFields.size()] = "stockType";
                rawDataKeys[columnFields.size() + 1] = "valid";
                rawDataKeys[columnFields.size() + 2] = "orgid";
                rawDataKeys[columnFields.size() + 3] = "stock_name";

                if (results != null) {
                    List<HashMap> displayList = new ArrayList<>();
                    List<List<HashMap>> rawDataList = new ArrayList<>();
                    int total = results.length();
                    for (int i = 0; i < total; i++) {
                        // One summary map per run holds st_num from select_num, plan_date from
                        // u_time, and title0 to titleN-1, which repeat the same column names in
                        // every map.
                        HashMap map = new HashMap();
                        String strNum = JsonHelper.getStringAt(results, "select_num", i);
                        map.put("st_num", strNum);
                        map.put("plan_date", JsonHelper.getStringAt(results, "u_time", i));
                        for (int j = 0; j < displayColumns.size(); j++) {
                            map.put("title" + j, displayColumns.get(j));
                        }
                        displayList.add(map);

                        // add 'more' entry when more than 20 records
                        List<HashMap> raw = JsonListMapper.toMapList(rawDataKeys, rawDataKeys,
                                new JSONArray(JsonHelper.getStringAt(results, "results", i)));
                        // A select_num such as 25 appends a map with more=true after the parsed
                        // rows. A non-numeric select_num throws NumberFormatException, which the
                        // outer catch absorbs, and then none of the result keys are set.
                        if (!CommonUtils.isEmpty(strNum) && Integer.parseInt(strNum) > 20) {
                            HashMap moreMap = new HashMap();
                            moreMap.put("more", "true");
                            raw.add(moreMap);
                        }
                        // Index i of rawDataList always pairs with index i of displayList, so each
                        // run lines up with its rows.
                        rawDataList.add(raw);
                    }

                    // total holds the number of display columns, not the number of runs.
                    resultMap.put("condition", JsonHelper.getStringOrEmpty(dataList, "condition"));
                    resultMap.put("index", columnMarks);
                    resultMap.put("keyList", columnFields);
                    resultMap.put("list_data1", displayList);
                    resultMap.put("list_data2", rawDataList);
                    resultMap.put("total", displayColumns.size());
                }
                // Set whenever data_list parsed, even when content was missing and no result lists
                // were stored.
                this.activity.cookie = JsonHelper.getStringOrEmpty(dataList, "cookie");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        resultMap.remove("data");
        return resultMap;
    }
}
