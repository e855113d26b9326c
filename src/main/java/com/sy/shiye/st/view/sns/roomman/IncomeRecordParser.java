/*
 * Unzips an income-record response and copies its totals and parsed record list into the result
 * map for IncomeRecordResultCallback. "total_rate_of_return" is stored as "totalIncome" and
 * "daily_rate_of_return" under its own name, and the records come from the view's parseRecords.
 */
package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class IncomeRecordParser implements MapTransformer {

    final IncomeRecordView view;

    IncomeRecordParser(IncomeRecordView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject json = null;
        try {
            json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(((JSONObject) map.get("data")),
                    "data")));
        } catch (Exception ex) {
        }
        // If parsing failed, none of the three keys is put; on a "444" result,
        // IncomeRecordResultCallback then fails on the null total and shows its empty placeholder.
        if (json != null) {
            try {
                map.put("totalIncome", JsonHelper.getStringOrEmpty(json, "total_rate_of_return"));
                map.put("daily_rate_of_return", JsonHelper.getStringOrEmpty(json, "daily_rate_of_return"));
                map.put("list_data1", view.parseRecords(json));
            } catch (Exception ex) {
            }
        }
        map.remove("data");
        return map;
    }
}
