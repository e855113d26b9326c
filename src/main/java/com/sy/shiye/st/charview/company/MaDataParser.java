/*
 * Acts as a MapTransformer step: it inflates the string under data.data with ZipFileUtils.gunzip
 * and parses it into owner.volumeJson, which tab 3 of TabClickListener2 and MaRetryCallback read
 * later.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * MA 数据解析策略 — 从返回 HashMap 中解压 data 字段并写入 owner.volumeJson，之后移除原 data 字段。
 */
final class MaDataParser implements MapTransformer {
    private final StockChartPanel owner;
    MaDataParser(StockChartPanel owner) {
        this.owner = owner;
    }

    @Override
    public final HashMap transform(HashMap hashmap) {
        try {
            JSONObject jsonobject = (JSONObject) hashmap.get("data");
            String s = JsonHelper.getStringOrEmpty(jsonobject, "data");
            owner.volumeJson = new JSONObject(ZipFileUtils.gunzip(s));
        } catch (Exception exception1) { exception1.printStackTrace(); }
        // The data entry is dropped whether or not decoding succeeded.
        hashmap.remove("data");
        return hashmap;
    }
}
