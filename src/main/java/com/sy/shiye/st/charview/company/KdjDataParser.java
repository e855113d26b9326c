/*
 * Acts as a MapTransformer step: it takes the compressed string under data.data, inflates it with
 * ZipFileUtils.gunzip and parses the result into owner.bollJson, which TabClickListener2 and
 * KdjRetryCallback2 later draw from.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * KDJ 数据解析策略 — 从返回 HashMap 中解压 data 字段并写入 owner.bollJson，之后移除原 data 字段。
 */
final class KdjDataParser implements MapTransformer {
    private final StockChartPanel owner;
    KdjDataParser(StockChartPanel owner) {
        this.owner = owner;
    }

    @Override
    public final HashMap transform(HashMap hashmap) {
        try {
            JSONObject jsonobject = (JSONObject) hashmap.get("data");
            String s = JsonHelper.getStringOrEmpty(jsonobject, "data");
            owner.bollJson = new JSONObject(ZipFileUtils.gunzip(s));
        } catch (Exception exception1) { }
        // The entry is removed even when decoding failed, so later steps never see the raw data
        // object.
        hashmap.remove("data");
        return hashmap;
    }
}
