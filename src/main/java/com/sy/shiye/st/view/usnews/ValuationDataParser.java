/*
 * Unpacks the gzip-compressed valuation payload under data.data. When it parses, "valid" is copied
 * to "cvalid", us_trade_open_flag is copied as is, and the USValuetionView.parseModules output is
 * stored as "list_data1". The raw "data" entry is removed on both the normal and the exception
 * path, and the same map is returned.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 估值指标数据解析：解压缩数据并解析为结构化数据
 */
final class ValuationDataParser implements MapTransformer {
    final USValuetionView view;

    ValuationDataParser(USValuetionView view) {
        this.view= view;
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
                // The puts run in order, so if parseModules throws, cvalid and us_trade_open_flag
                // are already set but list_data1 is absent.
                result.put("cvalid", JsonHelper.getStringOrEmpty(data, "valid"));
                result.put("us_trade_open_flag", JsonHelper.getStringOrEmpty(data, "us_trade_open_flag"));
                result.put("list_data1", USValuetionView.parseModules(data));
            }
            result.remove("data");
        } catch (Exception e) {
            result.remove("data");
        }
        return result;
    }
}
