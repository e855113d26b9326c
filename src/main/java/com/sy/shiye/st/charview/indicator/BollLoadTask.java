/*
 * Turns a Boll indicator response into three line series, axis labels and a vertical range, then
 * hands them to StockIndicatorView.drawBollBoard. doInBackground builds everything off the UI
 * thread. It keys the response rows by trade date and walks the owner's pointList, so each list
 * position becomes an x index. It also fills the owner's tradeCache, klineCache and macdCache with
 * the raw strings for each index. onPostExecute runs on the UI thread and unpacks the result map
 * for drawing. The owner's pointList and caches are read and written from the background thread
 * while the task runs.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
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
 * Builds the Boll series in the background and passes them to StockIndicatorView.drawBollBoard on the UI thread.
 */
final class BollLoadTask extends AsyncTask<Object, Object, Object> {

    private final BaseActivity activity;

    /**
     * Response whose "index" object holds the index_series rows and the index_extreme bounds; only
     * the background step reads it.
     */
    private final JSONObject jsonData;

    final StockIndicatorView owner;

    BollLoadTask(StockIndicatorView owner, JSONObject jsonData,
            BaseActivity activity) {
        this.owner = owner;
        this.jsonData = jsonData;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return buildBollData();
    }

    /**
     * Returns a map with max, min and list_data1 to list_data4, or an empty map when a bound value
     * cannot be parsed, because every put comes after the parsing inside the try.
     */
    private HashMap buildBollData() {
        // 读取数据
        JSONObject dataObj = JsonHelper.getJsonObject(jsonData, "index");
        // Both arrays list the same four names in the same order, matching the mid, trade_date,
        // down and up keys read from each row below.
        String[] columns = new String[4];
        columns[0] = "mid";
        columns[1] = "trade_date";
        columns[2] = "down";
        columns[3] = "up";
        String[] dataNames = columns;
        columns = new String[4];
        columns[0] = "mid";
        columns[1] = "trade_date";
        columns[2] = "down";
        columns[3] = "up";
        String[] jsonKeys = columns;
        List dataList = JsonListMapper.toMapList(dataNames, jsonKeys,
                JsonHelper.getJsonArray(dataObj, "index_series"));
        // Rows are keyed by the trade_date string; if two rows share a date, the later one
        // replaces the earlier.
        HashMap rawData = new HashMap();
        for (Iterator iterator = dataList.iterator(); iterator.hasNext();) {
            HashMap datasMap = (HashMap) iterator.next();
            HashMap map = new HashMap();

            map.put("down", datasMap.get("down"));
            map.put("up", datasMap.get("up"));
            map.put("mid", datasMap.get("mid"));

            rawData.put((String) datasMap.get("trade_date"), map);
        }
        // 构建坐标标签与数据点
        List svLabels = new ArrayList();
        final List vpUpper = new ArrayList();
        final List vpMiddle = new ArrayList();
        List vpLower = new ArrayList();
        // The caches are cleared only when there are dates to plot. With a null or empty pointList
        // they keep their earlier entries and all three series stay empty.
        if (owner.pointList != null && owner.pointList.size() > 0) {
            owner.tradeCache.clear();
            owner.klineCache.clear();
            owner.macdCache.clear();
            DataTxtLabel txlab = null;
            // Axis labels go at x indexes 1, 15, 30, 45 and 60, each only if pointList reaches
            // that index; for example, 40 dates give labels at 1, 15 and 30.
            if (owner.pointList.size() >= 2) {
                txlab = new DataTxtLabel(1,
                        (String) owner.pointList.get(1));
                svLabels.add(txlab);
            }
            if (owner.pointList.size() >= 16) {
                txlab = new DataTxtLabel(15,
                        (String) owner.pointList.get(15));
                svLabels.add(txlab);
            }
            if (owner.pointList.size() >= 31) {
                txlab = new DataTxtLabel(30,
                        (String) owner.pointList.get(30));
                svLabels.add(txlab);
            }
            if (owner.pointList.size() >= 46) {
                txlab = new DataTxtLabel(45,
                        (String) owner.pointList.get(45));
                svLabels.add(txlab);
            }
            if (owner.pointList.size() >= 61) {
                txlab = new DataTxtLabel(60,
                        (String) owner.pointList.get(60));
                svLabels.add(txlab);
            }

            String mid = null;
            String up = null;
            String lower = null;
            // j is the x index. A date with no matching row is skipped, leaving a gap in all three
            // series, and each series also skips its own empty values independently.
            for (int j = 0; j < owner.pointList.size(); j++) {
                HashMap map = (HashMap) rawData.get(owner.pointList.get(j));
                if (map != null) {
                    lower = (String) map.get("down");
                    up = (String) map.get("up");
                    mid = (String) map.get("mid");
                    if (!CommonUtils.isEmpty(up)) {
                        DataPoint point = new DataPoint("", j,
                                Float.parseFloat(up), 2);
                        vpUpper.add(point);
                        // The caches map the x index to the raw string: tradeCache holds up,
                        // klineCache holds mid and macdCache holds down.
                        owner.tradeCache.put(j, up);
                    }
                    if (!CommonUtils.isEmpty(mid)) {
                        DataPoint point = new DataPoint("", j,
                                Float.parseFloat(mid), 2);
                        vpMiddle.add(point);
                        owner.klineCache.put(j, mid);
                    }
                    if (!CommonUtils.isEmpty(lower)) {
                        DataPoint point = new DataPoint("", j,
                                Float.parseFloat(lower), 2);
                        vpLower.add(point);
                        owner.macdCache.put(j, lower);
                    }
                }
            }
        }

        // 读取上下边界
        HashMap limitMap = new HashMap();
        // The range is the largest of the three max values and the smallest of the three min
        // values from index_extreme, not from the plotted points.
        try {
            JSONObject extremeObj = JsonHelper
                    .getJsonObject(dataObj, "index_extreme");
            JSONObject diff1 = JsonHelper.getJsonObject(extremeObj, "mid");
            JSONObject maxObj = JsonHelper.getJsonObject(diff1, "max_value");
            JSONObject minObj = JsonHelper.getJsonObject(diff1, "min_value");
            String mid = JsonHelper.getStringOrEmpty(maxObj, "index_value");
            String mid2 = JsonHelper.getStringOrEmpty(minObj, "index_value");
            JSONObject diff2 = JsonHelper.getJsonObject(extremeObj, "down");
            maxObj = JsonHelper.getJsonObject(diff2, "max_value");
            minObj = JsonHelper.getJsonObject(diff2, "min_value");
            String lower = JsonHelper.getStringOrEmpty(maxObj, "index_value");
            String lower2 = JsonHelper.getStringOrEmpty(minObj, "index_value");
            JSONObject diff3 = JsonHelper.getJsonObject(extremeObj, "up");
            maxObj = JsonHelper.getJsonObject(diff3, "max_value");
            minObj = JsonHelper.getJsonObject(diff3, "min_value");
            String upper = JsonHelper.getStringOrEmpty(maxObj, "index_value");
            String upper2 = JsonHelper.getStringOrEmpty(minObj, "index_value");
            double maxDouble = 0d;
            // Takes the max of mid, down and up. For example, mid 12.5, down 10.1 and up 14.8 pick
            // 12.5 from the first test, then 14.8 because up is larger. On a tie between mid and
            // down the else branch takes down, which is the same value.
            if (Double.parseDouble(mid) > Double.parseDouble(lower)) {
                maxDouble = Double.parseDouble(mid);
                if (maxDouble < Double.parseDouble(upper))
                    maxDouble = Double.parseDouble(upper);
            } else {
                maxDouble = Double.parseDouble(lower);
                if (maxDouble < Double.parseDouble(upper)) {
                    maxDouble = Double.parseDouble(upper);
                }
            }

            double minDouble = 0d;
            // The min uses the two-decimal conversion instead of parseDouble. For example, mid
            // 11.0, down 9.3 and up 12.2 take down 9.3 because mid is larger, and keep it because
            // 9.3 is not above 12.2.
            if (DecimalRounding.toTwoDecimalFloatFromString(mid2) > DecimalRounding
                    .toTwoDecimalFloatFromString(lower2)) {
                minDouble = DecimalRounding
                        .toTwoDecimalFloatFromString(lower2);
                if (minDouble > DecimalRounding
                        .toTwoDecimalFloatFromString(upper2)) {
                    minDouble = DecimalRounding
                            .toTwoDecimalFloatFromString(upper2);
                }
            } else {
                minDouble = DecimalRounding
                        .toTwoDecimalFloatFromString(mid2);
                if (minDouble > DecimalRounding
                        .toTwoDecimalFloatFromString(upper2)) {
                    minDouble = DecimalRounding
                            .toTwoDecimalFloatFromString(upper2);
                }
            }

            // <------设置边界 ---------->
            limitMap.put("max", maxDouble);
            limitMap.put("min", minDouble);
            // Key order must match drawBollBoard's parameters: upper, middle, lower, labels.
            limitMap.put("list_data1", vpUpper);
            limitMap.put("list_data2", vpMiddle);
            limitMap.put("list_data3", vpLower);
            limitMap.put("list_data4", svLabels);

        } catch (Exception e) {
            // A failed parse leaves limitMap empty, and the background step still returns
            // normally.
            e.printStackTrace();
        }
        return limitMap;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // If bounds failed, every lookup is null and nulls are passed on. Exceptions from
        // drawBollBoard are caught below.
        HashMap paramsMap = (HashMap) result;
        super.onPostExecute(paramsMap);
        try {
        	// svLabels is created as an ArrayList, so the ArrayList cast on list_data4 holds; max
        	// and min come back as boxed Double values from the puts above.
        	StockIndicatorView.drawBollBoard(owner, activity, (List) paramsMap.get("list_data1"),
                    (List) paramsMap.get("list_data2"), (List) paramsMap
                            .get("list_data3"),
                    (ArrayList) paramsMap.get("list_data4"),
                    (Double) paramsMap.get("max"),
                    (Double) paramsMap.get("min"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
