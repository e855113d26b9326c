/*
 * Parses a GDP JSON text off the main thread into bar data for a GdpPanel, with one bar per item.
 * As it goes, it stores the axis ranges, unit, source text, x labels and growth-rate line points
 * on the panel. onPostExecute draws through GdpPanel.showChart, sends message 0 to the caller's
 * handler and shows the source text. Malformed JSON yields null and nothing is drawn. A missing or
 * empty gdpList yields an empty list, which is still drawn and still triggers the message.
 */
package com.sy.shiye.st.charview.chartdata;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class GdpDataTask extends AsyncTask {
    final GdpPanel panel;
    private final BaseActivity activity;
    private final Handler handler;

    GdpDataTask(GdpPanel panel, BaseActivity activity, Handler handler) {
        this.panel = panel;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // execute must be given a String array, and its first element is parsed as JSON.
        return parseData((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List barData = (List) result;
        super.onPostExecute(barData);
        if (barData != null) {
            GdpPanel.showChart(panel, barData, activity);
            // 回调通知
            handler.sendEmptyMessage(0);
            // 显示来源文本
            TextView sourceText = (TextView) panel.view.findViewById(R.id.unit_textview_goldcr);
            sourceText.setText(panel.sourceText);
            if (panel.theme == 1) {
                sourceText.setTextColor(activity.getResources().getColor(2131427330));
            }
        }
    }

    /**
     * JSON解析。
     * JSON字段:
     *   - gdpList: GDP列表，每个对象包含gdp(GDP值)、gdpYoY(同比)、reportTime
     *   - maxvalue/minvalue: GDP最大/最小值；maxratiovalue/minratiovalue: 同比最大/最小值
     *   - source: 数据来源
     */
    private List parseData(String... args) {
        List barData = null;
        try {
            JSONObject json = new JSONObject(args[0]);
            try {
                // A value that Double.parseDouble rejects keeps that field's previous value; the
                // other fields, including source, and the series still load.
                panel.maxValue = parseOrKeep(json, "maxvalue", panel.maxValue);
                panel.minValue = parseOrKeep(json, "minvalue", panel.minValue);
                panel.maxRatio = parseOrKeep(json, "maxratiovalue", panel.maxRatio);
                panel.minRatio = parseOrKeep(json, "minratiovalue", panel.minRatio);
                panel.sourceText = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            List rawData = JsonListMapper.toMapList(
                    new String[]{"gdp", "gdpYoY", "reportTime"},
                    new String[]{"gdp", "gdpYoY", "fdTime"},
                    JsonHelper.getJsonArray(json, "gdpList"));

            barData = new ArrayList();
            if (rawData != null && rawData.size() != 0) {
                panel.xLabels = new ArrayList();
                panel.pointCount = rawData.size();

                // splitAmountWithUnit rescales the bounds: elements 0 and 1 are the new max and
                // min, element 2 is the unit and element 3 is the divisor applied to every gdp
                // value below. For example, a divisor of "10000" turns a gdp of "250000" into a
                // bar of 25.0.
                String[] formatted = ChartUtils.splitAmountWithUnit(panel.maxValue, panel.minValue);
                double divisor = Double.parseDouble(formatted[3]);
                panel.maxValue = Double.parseDouble(formatted[0]);
                panel.minValue = Double.parseDouble(formatted[1]);
                panel.unit = formatted[2];

                panel.lineData = new ArrayList();
                for (int index = 0; index < rawData.size(); index++) {
                    DataBar[] bar = new DataBar[1];
                    HashMap itemMap = (HashMap) rawData.get(index);

                    double gdpYoy = 0.0;
                    // A missing or non-numeric value falls back to 0.0; parseDouble also throws
                    // for null, which this catch covers.
                    try {
                        gdpYoy = Double.parseDouble((String) itemMap.get("gdpYoY"));
                    } catch (Exception e) {
                        gdpYoy = 0.0;
                    }
                    // The line point and the bar share x = index + 1, so n items span x 1 to n.
                    panel.lineData.add(new DataPoint(DecimalRounding.toOneDecimalString(gdpYoy) + "%", index + 1, (float) gdpYoy, 0));

                    double gdpVal = 0.0;
                    try {
                        gdpVal = Double.parseDouble((String) itemMap.get("gdp")) / divisor;
                    } catch (Exception e) {
                        gdpVal = 0.0;
                    }
                    // Each item becomes a one-element DataBar array, so every slot holds a single
                    // bar coloured by skin key _onezl_bar1.
                    bar[0] = new DataBar(index + 1, (float) gdpVal, ChartUtils.getSkinColorId(activity, "_onezl_bar1"), DecimalRounding.toOneDecimalString(gdpVal));
                    panel.xLabels.add(ChartUtils.makeOddQuarterLabel((String) itemMap.get("fdTime"), index, 1.0));
                    barData.add(bar);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            barData = null;
        }
        return barData;
    }

    /**
     * Returns the parsed value of key, or current when parsing throws; for example, maxvalue "abc"
     * leaves maxValue at its prior value, which is 0.0 on a new panel.
     */
    private static double parseOrKeep(JSONObject json, String key, double current) {
        try {
            return Double.parseDouble(JsonHelper.getStringOrEmpty(json, key));
        } catch (Exception e) {
            e.printStackTrace();
            return current;
        }
    }
}
