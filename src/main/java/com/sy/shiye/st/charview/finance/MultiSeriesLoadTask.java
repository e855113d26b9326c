/*
 * Parses two ratio series from JSON for a RatioChartView and passes them to
 * RatioChartView.drawCharts on the main thread. The JSON array and field names are chosen by
 * host.indicatorType. In the background, parseData writes maxValue, minValue, source, dataList and
 * unit onto the host, and drawCharts later reads those fields. The result always holds two point
 * lists, one from the first field and one from the second, which share the same x positions.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多系列图表数据加载异步任务<p>
 *
 * 解析传入的JSON数据，根据指标类型适配不同的字段映射规则
 */
final class MultiSeriesLoadTask extends AsyncTask<String, Void, List> {

    /** 图表视图主体实例引用 */
    final RatioChartView host;

    /** 基础Activity */
    private final BaseActivity activity;

    /**
     * 构造函数<p>
     * @param chartHost 图表视图主体实例
     * @param activity 基础Activity
     */
    MultiSeriesLoadTask(RatioChartView chartHost, BaseActivity activity) {
        this.host = chartHost;
        this.activity = activity;
    }

    /**
     * 后台线程中的数据解析<p>
     * 根据indicatorType构建不同的字段映射规则进行解析
     */
    @Override
    protected List doInBackground(String... params) {
        return parseData(params);
    }

    /**
     * 主线程中的UI更新<p>
     * 绘制图表并设置来源文本
     */
    @Override
    protected void onPostExecute(List result) {
        super.onPostExecute(result);
        if (result != null) {
            RatioChartView.drawCharts(host, result, activity);
            host.titleView.setText(host.source);
        }
    }

    /**
     * 数据解析方法<p>
     * 根据indicatorType选择不同的字段映射键名组合：<br>
     * 1: roa/roaa<br>
     * 2: roe/roae<br>
     * 3: netInterestMargin/nim
     *
     * @param params 包含JSON字符串的数组
     * @return 解析后的数据列表，解析失败返回null
     */
    private List parseData(String... params) {
        try {
            JSONObject root = new JSONObject(params[0]);
            try {
                // If maxvalue or minvalue is missing or non-numeric, the exception is caught here;
                // the remaining fields in the block keep their old values and the series are still
                // parsed.
                host.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "maxvalue"));
                host.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "minvalue"));
                host.source = JsonHelper.getStringOrEmpty(root, "source");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            List maplist = null;
            JSONArray arr;

            // An indicatorType outside 1 to 3 matches no case, so maplist stays null, null is
            // returned and nothing is drawn.
            switch (host.indicatorType) {
                case 1:
                    arr = JsonHelper.getJsonArray(root, "roaAndRoaaList");
                    maplist = JsonListMapper.toMapList(new String[]{"roa", "roaa", "reportTime"},
                            new String[]{"one", "two", "reportTime"}, arr);
                    break;
                case 2:
                    arr = JsonHelper.getJsonArray(root, "roeAndRoaeList");
                    maplist = JsonListMapper.toMapList(new String[]{"roe", "roae", "reportTime"},
                            new String[]{"one", "two", "reportTime"}, arr);
                    break;
                case 3:
                    arr = JsonHelper.getJsonArray(root, "ratioList");
                    maplist = JsonListMapper.toMapList(new String[]{"netInterestMargin", "nim", "reportTime"},
                            new String[]{"one", "two", "reportTime"}, arr);
                    break;
            }
            if (maplist == null || maplist.size() == 0) {
                return null;
            }
            host.dataList = new ArrayList();
            // unit is set to the number of records; for example, 6 reports give 6.
            host.unit = maplist.size();
            List result = new ArrayList();
            List<DataPoint> pointsA = new ArrayList();
            List<DataPoint> pointsB = new ArrayList();

            for (int i = 0; i < maplist.size(); i++) {
                HashMap rec = (HashMap) maplist.get(i);
                // Types 1 and 2 get year labels and type 3 gets half-year labels; both use the
                // offset 0.5 to match the points at i + 0.5.
                if (host.indicatorType != 3) {
                    host.dataList.add(ChartUtils.makeYearLabel((String) rec.get("reportTime"), i, maplist.size(), 0.5));
                } else {
                    host.dataList.add(ChartUtils.makeHalfYearLabel((String) rec.get("reportTime"), i, 0.5));
                }
                double valA = 0;
                double valB = 0;
                // An empty value is plotted as 0 rather than skipped, so both series keep the same
                // length. A fraction is scaled to a percentage, for example 0.0123 becomes 1.23.
                if (!CommonUtils.isEmpty((String) rec.get("one"))) {
                    valA = Double.parseDouble((String) rec.get("one")) * 100;
                }
                if (!CommonUtils.isEmpty((String) rec.get("two"))) {
                    valB = Double.parseDouble((String) rec.get("two")) * 100;
                }
                // Each point sits at i + 0.5, the middle of its slot; the third record goes at
                // 2.5.
                pointsA.add(new DataPoint(DecimalRounding.toOneDecimalString(valA) + "%", i + 0.5f, (float) valA, 1));
                pointsB.add(new DataPoint(DecimalRounding.toOneDecimalString(valB) + "%", i + 0.5f, (float) valB, 1));
            }
            result.add(pointsA);
            result.add(pointsB);
            return result;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
