/*
 * Rewrites an income response map in place. It unzips and parses the string at data.data, copies
 * its valid and riskLevel strings to top-level keys, stores MoneyIncomeView.parseSections output
 * as list_data1, and removes the raw data entry.
 */
package com.sy.shiye.st.view.money;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/** 收益接口专用解析：解析 data 字段，取出 valid、riskLevel 并生成 list_data1。 */
final class IncomeDataParser implements MapTransformer {
    final MoneyIncomeView view;

    IncomeDataParser(MoneyIncomeView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject wrapper;
        try {
            wrapper = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
            wrapper = null;
        }
        if (wrapper != null) {
            try {
                // valid and riskLevel are stored before the list, so whenever list_data1 is
                // present these two keys are present too. IncomeListCallback reads them only when
                // the list has rows.
                map.put("valid", JsonHelper.getStringOrEmpty(wrapper, "valid"));
                map.put("riskLevel", JsonHelper.getStringOrEmpty(wrapper, "riskLevel"));
                map.put("list_data1", MoneyIncomeView.parseSections(wrapper));
            } catch (Exception e) {
                // a failed parse leaves the remaining keys unset
            }
        }
        map.remove("data");
        return map;
    }
}
