/*
 * Reshapes a raw server response map in place before the result callback sees it. The
 * gzip-compressed JSON string nested at data.data.data is decompressed, and each element of its
 * category_stock_list array is mapped into a six-field map stored under list_data1. The raw data
 * entry is then removed. A failure at either step is caught, so list_data1 is simply absent.
 */
package com.sy.shiye.st.view.bigdata;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class AllConditionDataParser implements MapTransformer {
    final BigDataAllConditionView owner;

    AllConditionDataParser(BigDataAllConditionView owner) {
        this.owner = owner;
    }

    @Override
    public final HashMap transform(HashMap resultMap) {
        JSONObject data = null;
        try {
            // If any lookup, decompression or JSON parse throws, the catch leaves data null and
            // the mapping step is skipped.
            data = new JSONObject(ZipFileUtils.gunzip(JsonHelper
                    .getStringOrEmpty(JsonHelper.getJsonObject(
                            (JSONObject) resultMap.get("data"), "data"),
                            "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (data != null) {
                // Source names and output names match one-to-one, so each row keeps the server's
                // field names.
                String[] keys1 = {"condition_num", "category_type",
                        "category_id", "category_name", "category_1_id",
                        "category_2_id"};
                String[] values1 = {"condition_num", "category_type",
                        "category_id", "category_name", "category_1_id",
                        "category_2_id"};
                resultMap.put(
                        "list_data1", JsonListMapper.toMapList(keys1, values1,
                                JsonHelper.getJsonArray(data, "category_stock_list")));
            }
        } catch (Exception e) {
            // 解析失败时忽略
        }
        // Removed whether or not parsing succeeded, so the callback never receives the compressed
        // payload.
        resultMap.remove("data");
        return resultMap;
    }
}
