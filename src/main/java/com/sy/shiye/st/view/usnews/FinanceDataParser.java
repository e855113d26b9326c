/*
 * Unpacks the gzip-compressed finance payload under data.data into JSON.
 * USFinanceView.buildModuleList turns it into nested row lists, stored as "list_data1", and the
 * response's "valid" flag is copied to "cvalid". The raw "data" entry is removed on every path
 * before the same map is returned.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 财务数据解析类：解压缩数据并解析为结构化数据
 */
final class FinanceDataParser implements MapTransformer {
    final USFinanceView view;

    FinanceDataParser(USFinanceView view) {
        this.view = view;
    }

    @Override
    public HashMap transform(HashMap result) {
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
                // If decompression or parsing failed, data is null and neither key is added.
                List<List<HashMap<String, String>>> listData = USFinanceView.buildModuleList(data);
                result.put("list_data1", listData);
                result.put("cvalid", JsonHelper.getStringOrEmpty(data, "valid"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.remove("data");
        return result;
    }
}
