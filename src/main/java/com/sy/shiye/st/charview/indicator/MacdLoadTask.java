/*
 * Turns a MACD response into two line series, a bar series, axis labels and a vertical range, then
 * draws them through StockChartPanel.drawMacdBoard. The background step keys the response rows by
 * trade date and walks owner.entries, so each position becomes an x index. Each matched date
 * yields diff and dea points, cached as strings in klineDataMap and minuteDataMap, plus one
 * coloured bar. onPostExecute runs on the UI thread and unpacks the result map for drawing. The
 * owner's maps and entries are touched from the background thread while the task runs.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Builds the MACD series in the background and passes them to StockChartPanel.drawMacdBoard on the UI thread.
 */
final class MacdLoadTask extends AsyncTask<Object, Object, Object> {

    private final BaseActivity activity;

    private final JSONObject jsonData;

    final StockChartPanel owner;

    MacdLoadTask(StockChartPanel owner, JSONObject jsonData,
            BaseActivity activity) {
        this.owner = owner;
        this.jsonData = jsonData;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return buildMacdData();
    }

    /**
     * Returns max, min and list_data1 to list_data4, or an empty map when any index_extreme value
     * fails to parse, since all puts follow the parsing.
     */
    private HashMap buildMacdData() {
        // 读取数据
        JSONObject dataObj = JsonHelper.getJsonObject(jsonData, "index");
        // The same four names serve as output names and JSON keys, matching the keys read from
        // each row below.
        String[] columns = new String[4];
        columns[0] = "dea";
        columns[1] = "trade_date";
        columns[2] = "diff";
        columns[3] = "macd";
        String[] dataNames = columns;
        columns = new String[4];
        columns[0] = "dea";
        columns[1] = "trade_date";
        columns[2] = "diff";
        columns[3] = "macd";
        String[] jsonKeys = columns;
        List dataList = JsonListMapper.toMapList(dataNames, jsonKeys,
                JsonHelper.getJsonArray(dataObj, "index_series"));

        // Rows are keyed by trade_date; a later row with the same date replaces the earlier one.
        HashMap rawData = new HashMap();
        for (Iterator iterator = dataList.iterator(); iterator.hasNext();) {
            HashMap datasMap = (HashMap) iterator.next();
            HashMap map = new HashMap();

            map.put("dea", datasMap.get("dea"));
            map.put("diff", datasMap.get("diff"));
            map.put("macd", datasMap.get("macd"));

            rawData.put((String) datasMap.get("trade_date"), map);
        }

        // 构建坐标标签与数据点
        List svLabels = new ArrayList();
        
        final List vpDiff = new ArrayList();
        final List vpDea = new ArrayList();
        List vd = new ArrayList();
        
        // Unlike the Boll task, these three maps are cleared even when entries is null or empty.
        // weekDataMap is only cleared here and never filled.
        owner.klineDataMap.clear();
        owner.minuteDataMap.clear();
        owner.weekDataMap.clear();

        if (owner.entries != null && owner.entries.size() > 0) {
                DataTxtLabel txlab = null;
                // Labels go at x indexes 1, 15, 30, 45 and 60 when entries is long enough: 61 or
                // more entries give all five, and 20 entries give two.
                if (owner.entries.size() >= 2) {
                    txlab = new DataTxtLabel(1, (String) owner.entries
                            .get(1));
                    svLabels.add(txlab);
                }
                if (owner.entries.size() >= 16) {
                    txlab = new DataTxtLabel(15, (String) owner.entries
                            .get(15));
                    svLabels.add(txlab);
                }
                if (owner.entries.size() >= 31) {
                    txlab = new DataTxtLabel(30, (String) owner.entries
                            .get(30));
                    svLabels.add(txlab);
                }
                if (owner.entries.size() >= 46) {
                    txlab = new DataTxtLabel(45, (String) owner.entries
                            .get(45));
                    svLabels.add(txlab);
                }
                if (owner.entries.size() >= 61) {
                    txlab = new DataTxtLabel(60, (String) owner.entries
                            .get(60));
                    svLabels.add(txlab);
                }
                
                String dea = null;
                String diff = null;
                String macd = null;
                // j is the x index. Dates with no row are skipped in all series, while dea and
                // diff points are skipped independently when their own value is empty.
                for (int j = 0; j < owner.entries.size(); j++) {
                    HashMap map = (HashMap) rawData.get(owner.entries
                            .get(j));
                    if (map != null) {
                        dea = (String) map.get("dea");
                        diff = (String) map.get("diff");
                        macd = (String) map.get("macd");
                        if (!CommonUtils.isEmpty(dea)) {
                            DataPoint point = new DataPoint("", j,
                                    Float.parseFloat(dea), 2);
                            vpDea.add(point);
                            owner.minuteDataMap.put(j, dea);
                        }
                        if (!CommonUtils.isEmpty(diff)) {
                            DataPoint point = new DataPoint("", j,
                                    Float.parseFloat(diff), 2);
                            vpDiff.add(point);
                            owner.klineDataMap.put(j, diff);
                        }

                        // Unlike the lines, a bar is added for every matched date: an empty macd
                        // gives value 0, which becomes a zero-height bar in the red resource
                        // colour, labelled by toOneDecimalString(0).
                        double value = 0d;
                        
                        if (!CommonUtils.isEmpty(macd)) {
                            value = Double.parseDouble(macd);
                        }
                        DataBar miniBar = null;
                        String macdChanged = DecimalRounding
                                .toOneDecimalString(value);
                        // Zero and positive values use android_quotation_red and negatives use
                        // android_quotation_green; for example, macd "-0.35" gives a green bar of
                        // height -0.35.
                        if (value >= 0) {
                            miniBar = new DataBar(j, (float) value, activity
                                    .getResources()
                                    .getColor(R.color.android_quotation_red),
                                    macdChanged);
                        } else {
                            miniBar = new DataBar(j, (float) value, activity
                                    .getResources()
                                    .getColor(R.color.android_quotation_green),
                                    macdChanged);
                        }
                        // Each bar is wrapped in a one-element array, so vd is a list of DataBar
                        // arrays rather than a list of bars.
                        vd.add(new DataBar[] { miniBar });
                    }
                }
            }

        // 读取上下边界
        HashMap limitMap = new HashMap();
        // The range comes from index_extreme rather than from the plotted values, and it covers
        // dea, diff and macd together.
        try {
            JSONObject extremeObj = JsonHelper
                    .getJsonObject(dataObj, "index_extreme");
            JSONObject diff1 = JsonHelper.getJsonObject(extremeObj, "dea");
            JSONObject maxObj = JsonHelper.getJsonObject(diff1, "max_value");
            JSONObject minObj = JsonHelper.getJsonObject(diff1, "min_value");
            String maxString1 = JsonHelper.getStringOrEmpty(maxObj,
                    "index_value");
            String minString1 = JsonHelper.getStringOrEmpty(minObj,
                    "index_value");
            JSONObject diff2 = JsonHelper.getJsonObject(extremeObj, "diff");
            maxObj = JsonHelper.getJsonObject(diff2, "max_value");
            minObj = JsonHelper.getJsonObject(diff2, "min_value");
            String maxString2 = JsonHelper.getStringOrEmpty(maxObj,
                    "index_value");
            String minString2 = JsonHelper.getStringOrEmpty(minObj,
                    "index_value");
            JSONObject diff3 = JsonHelper.getJsonObject(extremeObj, "macd");
            maxObj = JsonHelper.getJsonObject(diff3, "max_value");
            minObj = JsonHelper.getJsonObject(diff3, "min_value");

            String maxString3 = JsonHelper.getStringOrEmpty(maxObj,
                    "index_value");
            String minString3 = JsonHelper.getStringOrEmpty(minObj,
                    "index_value");

            double maxDouble = 0d;
            // Takes the largest of the three maxima. For example, dea 0.8, diff 1.2 and macd 0.5
            // fail the first test, take diff 1.2 in the else branch, and keep it because 0.5 is
            // smaller.
            if (Double.parseDouble(maxString1) > Double.parseDouble(maxString2)) {
                maxDouble = Double.parseDouble(maxString1);
                if (maxDouble < Double.parseDouble(maxString3))
                    maxDouble = Double.parseDouble(maxString3);
            } else {
                maxDouble = Double.parseDouble(maxString2);
                if (maxDouble < Double.parseDouble(maxString3)) {
                    maxDouble = Double.parseDouble(maxString3);
                }
            }

            double minDouble = 0d;
            // Takes the smallest of the three minima after two-decimal conversion. For example,
            // dea -0.6, diff -0.9 and macd -1.4 take diff -0.9 because dea is larger, then macd
            // -1.4 because it is lower still.
            if (DecimalRounding.toTwoDecimalFloatFromString(minString1) > DecimalRounding
                    .toTwoDecimalFloatFromString(minString2)) {
                minDouble = DecimalRounding
                        .toTwoDecimalFloatFromString(minString2);
                if (minDouble > DecimalRounding
                        .toTwoDecimalFloatFromString(minString3)) {
                    minDouble = DecimalRounding
                            .toTwoDecimalFloatFromString(minString3);
                }
            } else {
                minDouble = DecimalRounding
                        .toTwoDecimalFloatFromString(minString1);
                if (minDouble > DecimalRounding
                        .toTwoDecimalFloatFromString(minString3)) {
                    minDouble = DecimalRounding
                            .toTwoDecimalFloatFromString(minString3);
                }
            }

            // <------设置边界 ---------->
            limitMap.put("max", maxDouble);
            limitMap.put("min", minDouble);
            // The key order must match drawMacdBoard's parameters: diff points, dea points, bars,
            // labels.
            limitMap.put("list_data1", vpDiff);
            limitMap.put("list_data2", vpDea);
            limitMap.put("list_data3", vd);
            limitMap.put("list_data4", svLabels);

        } catch (Exception e) {
            // On a parse failure the background step still returns, handing back the empty map.
            e.printStackTrace();
        }

        return limitMap;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // If the bounds failed, every lookup returns null and drawMacdBoard receives nulls. Any
        // exception it throws is caught below.
        HashMap paramsMap = (HashMap) result;
        super.onPostExecute(paramsMap);
        try {
        	// vd and svLabels are ArrayList instances, so the List and ArrayList casts hold; max
        	// and min come back as boxed Double values.
        	StockChartPanel.drawMacdBoard(owner, activity, (List) paramsMap.get("list_data1"),
                    (List) paramsMap.get("list_data2"), (List) paramsMap
                            .get("list_data3"), (ArrayList) paramsMap.get("list_data4"),
                            (Double) paramsMap.get("max"), (Double) paramsMap
                            .get("min"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
