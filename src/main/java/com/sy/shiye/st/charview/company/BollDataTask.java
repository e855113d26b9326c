/*
 * Builds three Bollinger line series, axis labels and y bounds on a background thread, then draws
 * them through StockChartPanel.drawBoll on the UI thread. buildChartData indexes the JSON
 * index_series rows by trade_date and then walks owner.dataList, looking each entry up as a date,
 * so each point's x value is its position in dataList, not its position in the JSON. While doing
 * so it rewrites the owner's klineCache, volumeCache and maCache with the up, mid and down strings
 * for each position. The bounds come from the index_extreme block, not from the plotted points.
 */
package com.sy.shiye.st.charview.company;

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
import java.util.List;

import org.json.JSONObject;

/**
 * BOLL 图数据填充异步任务 — 后台 doInBackground 调用 buildChartData 构造 up/mid/down 三条数据线、
 * x 轴标签以及最大/最小值，onPostExecute 调用 applyBollChart 绘制图表。
 */
final class BollDataTask extends AsyncTask {

    /**
     * Shared panel: its dataList drives the x axis, and its three caches are overwritten by
     * buildChartData on the background thread.
     */
    private final StockChartPanel owner;
    private final JSONObject indexData;
    private final BaseActivity activity;

    BollDataTask(StockChartPanel owner, JSONObject indexData, BaseActivity activity) {
        this.owner = owner;
        this.indexData = indexData;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return buildChartData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        HashMap data = (HashMap) result;
        super.onPostExecute(data);
        try {
            // Reads back the keys written at the end of buildChartData; list_data4 holds the
            // DataTxtLabel axis labels, and an exception while drawing is printed, not rethrown.
            StockChartPanel.drawBoll(owner, activity, (List) data.get("list_data1"), (List) data.get("list_data2"),
                    (List) data.get("list_data3"), (ArrayList) data.get("list_data4"),
                    (Double) data.get("max"), (Double) data.get("min"));
        } catch (Exception e) { e.printStackTrace(); }
    }

    private HashMap buildChartData() {
        JSONObject jsonobject = JsonHelper.getJsonObject(indexData, "index");
        // The same four names are passed as both arrays, so each row map is read below under mid,
        // trade_date, down and up.
        List list = JsonListMapper.toMapList(
                new String[] {"mid", "trade_date", "down", "up"},
                new String[] {"mid", "trade_date", "down", "up"},
                JsonHelper.getJsonArray(jsonobject, "index_series"));
        // Maps trade_date to a {down, up, mid} map; if two rows share a date, the later row
        // replaces the earlier one.
        HashMap hashmap = new HashMap();
        for (HashMap map : (List<HashMap>)list) {
            HashMap hashmap2 = new HashMap();
            hashmap2.put("down", (String) map.get("down"));
            hashmap2.put("up", (String) map.get("up"));
            hashmap2.put("mid", (String) map.get("mid"));
            hashmap.put((String)(String) map.get("trade_date"), hashmap2);
        }

        ArrayList alabel = new ArrayList();
        java.util.List list1 = new ArrayList();
        java.util.List list2 = new ArrayList();
        java.util.List list3 = new ArrayList();
        // With a null or empty dataList, no points or labels are made and the caches keep their
        // old contents, but the bounds below are still computed.
        if (owner.dataList != null && owner.dataList.size() > 0) {
            // Cleared first so that entries from an earlier, longer series cannot survive at
            // positions this pass does not reach.
            owner.klineCache.clear();
            owner.volumeCache.clear();
            owner.maCache.clear();
            // Labels sit at positions 1, 15, 30, 45 and 60, each only if dataList reaches that
            // index; a 40-entry list, for example, gets labels at 1, 15 and 30.
            if (owner.dataList.size() >= 2)
            alabel.add(new DataTxtLabel(1.0F, (String) owner.dataList.get(1)));
            if (owner.dataList.size() >= 16)
            alabel.add(new DataTxtLabel(15F, (String) owner.dataList.get(15)));
            if (owner.dataList.size() >= 31)
            alabel.add(new DataTxtLabel(30F, (String) owner.dataList.get(30)));
            if (owner.dataList.size() >= 46)
            alabel.add(new DataTxtLabel(45F, (String) owner.dataList.get(45)));
            if (owner.dataList.size() >= 61)
            alabel.add(new DataTxtLabel(60F, (String) owner.dataList.get(60)));
            // The same i is the x value of all three lines, so the points for one date line up; a
            // date with no JSON row leaves a gap at that x.
            for (int i = 0; i < owner.dataList.size(); i++) {
                HashMap hashmap1 = (HashMap) hashmap.get((String) owner.dataList.get(i));
                if (hashmap1 != null) {
                    String s = (String) hashmap1.get("down");
                    String s1 = (String) hashmap1.get("up");
                    String s2 = (String) hashmap1.get("mid");
                    // Each line is checked on its own, so one line may have a point where another
                    // has none; a non-empty value that is not a number makes Float.parseFloat
                    // throw out of the task.
                    if (!CommonUtils.isEmpty(s1)) {
                        list1.add(new DataPoint("", i, Float.parseFloat(s1), 2));
                        owner.klineCache.put(i, s1);
                    }
                    if (!CommonUtils.isEmpty(s2)) {
                        list2.add(new DataPoint("", i, Float.parseFloat(s2), 2));
                        owner.volumeCache.put(i, s2);
                    }
                    if (!CommonUtils.isEmpty(s)) {
                        list3.add(new DataPoint("", i, Float.parseFloat(s), 2));
                        owner.maCache.put(i, s);
                    }
                }
            }

        }
        double value;
        double value1;
        HashMap hashmap2 = new HashMap();
        // If any step in this block throws, the exception is printed and the map is returned with
        // none of its keys, including the lists built above.
        try {
            JSONObject jsonobject1 = JsonHelper.getJsonObject(jsonobject, "index_extreme");
            JSONObject jsonobject2 = JsonHelper.getJsonObject(jsonobject1, "mid");
            JSONObject jsonobject3 = JsonHelper.getJsonObject(jsonobject2, "max_value");
            JSONObject jsonobject4 = JsonHelper.getJsonObject(jsonobject2, "min_value");
            String s3 = JsonHelper.getStringOrEmpty(jsonobject3, "index_value");
            String s4 = JsonHelper.getStringOrEmpty(jsonobject4, "index_value");
            JSONObject jsonobject5 = JsonHelper.getJsonObject(jsonobject1, "down");
            JSONObject jsonobject6 = JsonHelper.getJsonObject(jsonobject5, "max_value");
            JSONObject jsonobject7 = JsonHelper.getJsonObject(jsonobject5, "min_value");
            String s5 = JsonHelper.getStringOrEmpty(jsonobject6, "index_value");
            String s6 = JsonHelper.getStringOrEmpty(jsonobject7, "index_value");
            JSONObject jsonobject8 = JsonHelper.getJsonObject(jsonobject1, "up");
            JSONObject jsonobject9 = JsonHelper.getJsonObject(jsonobject8, "max_value");
            JSONObject jsonobject10 = JsonHelper.getJsonObject(jsonobject8, "min_value");
            String s7 = JsonHelper.getStringOrEmpty(jsonobject9, "index_value");
            String s8 = JsonHelper.getStringOrEmpty(jsonobject10, "index_value");
            // Max is the largest of the mid, down and up maxima: for example, mid 12.5, down 10.1
            // and up 14.8 give 12.5 from the first comparison, then 14.8.
            if (Double.parseDouble(s3) > Double.parseDouble(s5))
                value = Double.parseDouble(s3);
            else
                value = Double.parseDouble(s5);
            if (value < Double.parseDouble(s7))
                value = Double.parseDouble(s7);
            // Min is the smallest of the mid, down and up minima, compared and stored through
            // DecimalRounding.toTwoDecimalFloatFromString instead of Double.parseDouble; for
            // example, 9.8, 8.3 and 10.6 give 8.3.
            if (DecimalRounding.toTwoDecimalFloatFromString(s4) > DecimalRounding.toTwoDecimalFloatFromString(s6))
                value1 = DecimalRounding.toTwoDecimalFloatFromString(s6);
            else
                value1 = DecimalRounding.toTwoDecimalFloatFromString(s4);
            if (value1 > DecimalRounding.toTwoDecimalFloatFromString(s8))
                value1 = DecimalRounding.toTwoDecimalFloatFromString(s8);
            hashmap2.put("max", Double.valueOf(value));
            hashmap2.put("min", Double.valueOf(value1));
            hashmap2.put("list_data1", list1);
            hashmap2.put("list_data2", list2);
            hashmap2.put("list_data3", list3);
            hashmap2.put("list_data4", alabel);
        } catch(Exception exception) { exception.printStackTrace(); }
        return hashmap2;
    }
}
