/*
 * Prepares the response for the own-conditions list. The gzip-compressed JSON string at
 * data.data.data is decompressed, each element of its data_list array is mapped into a map under
 * list_data1, and the raw data entry is removed. If decoding fails, data stays null and mapping is
 * skipped. A failure during mapping is swallowed. In both cases list_data1 is absent, and the
 * callback receives a null list.
 */
package com.sy.shiye.st.view.bigdata;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class OnwChanageDataParser implements MapTransformer {
    final BigDataOnwChanageView owner;

    OnwChanageDataParser(BigDataOnwChanageView owner) {
        this.owner = owner;
    }

    @Override
    public final HashMap transform(HashMap resultMap) {
        JSONObject data = null;
        try {
            // Any failed lookup, decompression or parse leaves data null.
            data = new JSONObject(ZipFileUtils.gunzip(JsonHelper
                    .getStringOrEmpty(JsonHelper.getJsonObject(
                            (JSONObject) resultMap.get("data"), "data"),
                            "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (data != null) {
                // Output names equal source names entry by entry, so each row keeps the server's
                // field names.
                String[] keys1 = {"category_2_name", "condition_name",
                        "u_period", "u_time", "category_1_name", "select_num",
                        "condition_desc", "condition", "title", "baseTitle",
                        "content", "baseContent", "composite_id", "vip_type",
                        "condition_desc", "category_1_id", "category_2_id"};
                String[] values1 = {"category_2_name", "condition_name",
                        "u_period", "u_time", "category_1_name", "select_num",
                        "condition_desc", "condition", "title", "baseTitle",
                        "content", "baseContent", "composite_id", "vip_type",
                        "condition_desc", "category_1_id", "category_2_id"};
                resultMap.put("list_data1", JsonListMapper.toMapList(keys1,
                        values1, JsonHelper.getJsonArray(data, "data_list")));
            }
        } catch (Exception e) {
            // 解析失败时忽略
        }
        // Removed even when parsing failed, so the callback never sees the compressed payload.
        resultMap.remove("data");
        return resultMap;
    }
}
