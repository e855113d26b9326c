/*
 * Unzips an income-totals response for IncomeTotalsCallback and stores its total and daily rates
 * under "totalIncome" and "daily_rate_of_return", then removes the raw "data" entry. A payload
 * that cannot be read leaves both keys unset.
 */
package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class IncomeTotalsParser implements MapTransformer {

    final IncomeRecordView view;

    IncomeTotalsParser(IncomeRecordView view) {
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
        if (json != null) {
            try {
                map.put("totalIncome", JsonHelper.getStringOrEmpty(json, "total_rate_of_return"));
                map.put("daily_rate_of_return", JsonHelper.getStringOrEmpty(json, "daily_rate_of_return"));
            } catch (Exception ex) {
            }
        }
        map.remove("data");
        return map;
    }
}
