/*
 * Unpacks the gzip-compressed JSON under data.data and flattens it into the same map for
 * ObbsDetailDataHandler. The map receives the strategy description, the two win-rate figures from
 * win_rate_list_map, the chart bounds, and DataPoint objects with matching date labels built from
 * last_month_wie_rate. The map is changed in place and returned without its raw data key. Any
 * exception stops filling at that point, and keys already put are kept.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ObbsDetailDataParser implements MapTransformer {
    private final VipPolicyObbsDetailActivity activity;

    ObbsDetailDataParser(VipPolicyObbsDetailActivity vipPolicyObbsDetailActivity) {
        activity = vipPolicyObbsDetailActivity;
    }

    @Override
    public final HashMap transform(HashMap data) {
        JSONObject jsonObject;
        try {
            // Any failure to read, decompress or parse leaves jsonObject null, so the map comes
            // back with only data removed.
            jsonObject = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) data.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        if (jsonObject != null) {
            try {
                data.put("strategy_desc", JsonHelper.getStringOrEmpty(jsonObject, "strategy_desc"));
                JSONObject strategyJo = JsonHelper.getJsonObject(jsonObject, "win_rate_list_map");
                data.put("latest_1_month", JsonHelper.getStringOrEmpty(strategyJo, "latest_1_month"));
                data.put("accuracy_acc", JsonHelper.getStringOrEmpty(strategyJo, "accuracy_acc"));
                JSONObject monthEffect = JsonHelper.getJsonObject(jsonObject, "last_month_wie_rate_map");
                data.put("minvalue", JsonHelper.getStringOrEmpty(monthEffect, "minvalue"));
                data.put("maxvalue", JsonHelper.getStringOrEmpty(monthEffect, "maxvalue"));
                JSONArray list = JsonHelper.getJsonArray(monthEffect, "last_month_wie_rate");
                if (list != null) {
                    List values = new ArrayList();
                    List label = new ArrayList();
                    // length is passed to every label call and later stored as total for the
                    // chart.
                    int length = list.length();
                    for (int i = 0; i < length; i++) {
                        String accuracy = JsonHelper.getStringAt(list, "accuracy", i);
                        String evaluationDate = JsonHelper.getStringAt(list, "evaluation_date", i);
                        // only the first and last points carry a visible label
                        if (i == 0 || i == length - 1) {
                            // For a series of 5 with accuracy "62.5" at index 0, point 0 gets text
                            // "62.5%" and last argument 0, points 1 to 3 get empty text and 2, and
                            // point 4 is again labelled. A single-item series is both first and
                            // last. A non-numeric accuracy throws here, so total, dataSet and
                            // lables are never put.
                            values.add(new DataPoint(new StringBuilder(String.valueOf(accuracy)).append("%").toString(), i, Float.parseFloat(accuracy), 0));
                        } else {
                            values.add(new DataPoint("", i, Float.parseFloat(accuracy), 2));
                        }
                        label.add(ChartUtils.makeSampledFullDateLabel(evaluationDate, i, length));
                    }
                    // Stored boxed as an Integer, which ObbsDetailDataHandler casts back when
                    // calling drawChart.
                    data.put("total", length);
                    data.put("dataSet", values);
                    // ObbsDetailDataHandler reads the labels under this same key spelling.
                    data.put("lables", label);
                }
                strategyJo = JsonHelper.getJsonObject(jsonObject, "win_rate_list_map");
                data.put("latest_1_month", JsonHelper.getStringOrEmpty(strategyJo, "latest_1_month"));
                data.put("accuracy_acc", JsonHelper.getStringOrEmpty(strategyJo, "accuracy_acc"));
            } catch (Exception e) {
            }
        }
        // Removed on every path, including parse failure.
        data.remove("data");
        return data;
    }
}
