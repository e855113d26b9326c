/*
 * Unzips a record-list response and converts its "data_list" array into a list of maps under
 * "list_data1". It stores the response's "cookie" value in the view's keyword, then removes the
 * raw "data" entry.
 */
package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class TranslationRecordParser implements MapTransformer {

    final TranslationRecordView view;

    TranslationRecordParser(TranslationRecordView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject json = null;
        try {
            json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(((JSONObject) map.get("data")),
                    "data")));
        } catch (Exception e) {
        }
        if (json != null) {
            try {
                // Maps the server's record fields onto the keys the list adapter reads
                map.put("list_data1", JsonListMapper.toMapList(new String[]{"st_code", "st_name", "commission_price",
                        "commission_amount", "avg_cost", "status", "c_time", "type"},
                        new String[]{"stockCode", "stockName", "price", "positions", "operationType", "orderStatus",
                        "createTime", "type"}, JsonHelper.getJsonArray(json, "data_list")));
                // keyword is set only when the list conversion did not throw, and any failure
                // leaves both keyword and "list_data1" unchanged.
                view.keyword = JsonHelper.getStringOrEmpty(json, "cookie");
            } catch (Exception ex) {
            }
        }
        map.remove("data");
        return map;
    }
}
