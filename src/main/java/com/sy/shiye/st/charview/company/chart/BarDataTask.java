/*
 * Parses a JSON chart payload on a background thread into per-period pairs of income and profit
 * bars for a BarChartPanel, then draws them on the UI thread. parseBarData writes the scale
 * bounds, unit, source note, x labels and slot count straight into the panel's fields while it
 * builds the list. onPostExecute then hands the list to BarChartPanel.drawChart, so parsing and
 * drawing share state through the panel. reportType picks both the JSON array read and the label
 * style, and the caller's handler gets message 0 only after a successful draw.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BarDataTask extends AsyncTask {
    /* synthetic field */
    final BarChartPanel panel;
    private final Handler handler;
    /**
     * 1 selects the assetsList array with year labels; any other value selects fiveQuarterList
     * with quarter labels.
     */
    private final int reportType;
    private final BaseActivity activity;

    BarDataTask(final BarChartPanel panel,
            final int reportType,
            final BaseActivity activity,
            final Handler handler) {
        super();
        this.panel = panel;
        this.reportType = reportType;// 获取报告类型
        this.activity = activity;
        this.handler = handler;
    }

    @Override
     protected final Object doInBackground(final Object... params) {
        // Only params[0], the JSON text, is read.
        return parseBarData((String[]) params);
    }

    @Override
     protected final void onPostExecute(final Object result) {
        final List dataList = (List) result;

        super.onPostExecute(dataList);
        // A null result (bad JSON or value, or no rows) leaves the chart unpopulated and sends no
        // message to the handler.
        if (dataList != null) {
            // Drawing relies on the max, min, unit, labels and xCount fields that parseBarData
            // stored on the panel, which AsyncTask guarantees are written before this runs.
            BarChartPanel.drawChart(this.panel, this.activity, dataList);
            this.handler.sendEmptyMessage(0);
            this.panel.titleText.setText(this.panel.source);
        }
    }

    // JSON解析
    private List parseBarData(String... params) {
        try {
            final JSONObject rootObj = new JSONObject(params[0]);

            // A missing or non-numeric maxvalue or minvalue is swallowed here and the panel keeps
            // its earlier bounds; source is read after both, so it is then not updated either.
            try {
                this.panel.max = Double.parseDouble(JsonHelper.getStringOrEmpty(
                        rootObj, "maxvalue"));
                this.panel.min = Double.parseDouble(JsonHelper.getStringOrEmpty(
                        rootObj, "minvalue"));
                this.panel.source = JsonHelper.getStringOrEmpty(rootObj, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 只有对应报告类型才取相应的数据结点
            final JSONArray jsonArray = this.reportType == 1 ? JsonHelper
                    .getJsonArray(rootObj, "assetsList") : JsonHelper
                    .getJsonArray(rootObj, "fiveQuarterList");
            final List contentList = JsonListMapper.toMapList(
                    new String[]{"income", "profit", "reportTime"},
                    new String[]{"income", "profit", "reportTime"},
                    jsonArray);

            // An empty or missing array returns null before labels, xCount or unit are touched.
            if (contentList == null || contentList.size() == 0)
                return null;

            this.panel.labels = new ArrayList();
            final List catList = new ArrayList();
            this.panel.xCount = contentList.size() + 1;// X轴刻度总数为数据总条数加一

            // 格式化大数值
            final String[] strArray = ChartUtils.splitAmountWithUnit(
                    this.panel.max, this.panel.min);
            // The split gives the rescaled max at index 0, min at 1, unit text at 2 and the
            // divisor at 3; every bar value below is divided by that same divisor so bars and axis
            // share one scale.
            final double unitValue = Double.parseDouble(strArray[3]);
            this.panel.max = Double.parseDouble(strArray[0]);
            this.panel.min = Double.parseDouble(strArray[1]);
            this.panel.unit = strArray[2];

            // 取出JSONArray中的数据
            for (int i = 0; i < contentList.size(); i++) {
                // Each row yields two bars sharing x = i + 1, so the first period sits at 1 and
                // the last at contentList.size(), inside the size + 1 slots; each bar gets its
                // skin colour and a DecimalRounding label, and year or quarter labels use offset
                // 1.0 to match.
                final HashMap tempMap = (HashMap) contentList.get(i);

                // A missing or non-numeric income or profit string is caught by the handler below.
                final double valueIncome = Double.parseDouble((String) tempMap
                        .get("income")) / unitValue;// 格式化
                // Profit uses the same divisor as income, so with a divisor of 10000 a profit of
                // 350000 becomes 35.
                final double valueProfit = Double.parseDouble((String) tempMap
                        .get("profit")) / unitValue;// 格式化

                // 第一个结点
                final DataBar db1 = new DataBar(i + 1, (float) valueIncome,
                        ChartUtils.getSkinColorId(activity, "_twobar1"),
                        DecimalRounding.toOneDecimalString(valueIncome));

                // 第二个结点
                final DataBar db2 = new DataBar(i + 1, (float) valueProfit,
                        ChartUtils.getSkinColorId(activity, "_twobar2"),
                        DecimalRounding.toOneDecimalString(valueProfit));

                // 如果是年报告。X轴属性
                if (this.reportType == 1)
                    this.panel.labels.add(ChartUtils.makeYearLabel(
                            (String) tempMap.get("reportTime"), i,
                            contentList.size(), 1.0));
                else
                    this.panel.labels.add(ChartUtils.makeQuarterLabel(
                            (String) tempMap.get("reportTime"), i, 1.0));

                // 放入两个结点
                catList.add(new DataBar[]{db1, db2});
            }

            // 返回一组数据
            return catList;
        } catch (JSONException | NumberFormatException | NullPointerException e) {
            // Malformed JSON or a bad income/profit value ends here and the task yields null.
            e.printStackTrace();
        }
        return null;
    }
}
