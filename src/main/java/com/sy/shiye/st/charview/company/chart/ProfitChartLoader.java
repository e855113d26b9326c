/*
 * Parses margin data for a MarginChartPanel on a background thread and hands two percent series to
 * the panel on the main thread. parseData writes the source note, value range, x labels and point
 * count into the panel's fields. It then returns a list whose first two entries are the
 * gross-profit-rate and profit-margin point lists, and onPostExecute passes that list to
 * populateChart, messages the handler and shows the source text. chartType 1 reads maxProfit,
 * minProfit and profitList with labels from makeYearLabel; any other type reads maxvalue, minvalue
 * and fiveQuarterProfit with labels from makeQuarterLabel.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;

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

import org.json.JSONException;
import org.json.JSONObject;

final  class ProfitChartLoader extends AsyncTask {
    final MarginChartPanel panel;
    private final BaseActivity activity;
    private final Handler handler;

    ProfitChartLoader(MarginChartPanel marginChartPanel, BaseActivity baseActivity, Handler handler2) {
        this.panel = marginChartPanel;
        this.activity = baseActivity;
        this.handler = handler2;
    }

    protected final Object doInBackground(Object... objArr) {
        // The cast needs the caller to pass a String[]; only its first element is read.
        return parseData((String[]) objArr);
    }

    protected final void onPostExecute(Object result) {
        List list = (List) result;
        super.onPostExecute(list);
        // Null means the JSON failed or the list was empty; the panel is then left as it was and
        // no message is sent.
        if (list != null) {
            this.panel.populateChart(list, this.activity);
            this.handler.sendEmptyMessage(0);
            this.panel.sourceText.setText(this.panel.sourceNote);
        }
    }

    private List parseData(String... strArr) {
        try {
            List list;
            JSONObject jSONObject = new JSONObject(strArr[0]);
            // Set before any data checks, so it is updated even when the result ends up null; it
            // only reaches sourceText on success.
            this.panel.sourceNote = JsonHelper.getStringOrEmpty(jSONObject, "source");
            List arrayList;
            int i;
            if (this.panel.chartType == 1) {
                // If maxProfit is missing or non-numeric, the exception is printed and minProfit
                // is not read either, so both keep their earlier values.
                try {
                    this.panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jSONObject, "maxProfit"));
                    this.panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jSONObject, "minProfit"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                String[] strArr2 = new String[]{"grossProfitRate", "ebitdaRatio", "profitMargin", "reportTime"};
                String[] strArr3 = new String[]{"grossProfitRate", "ebitdaRatio", "profitMargin", "reportTime"};
                list = JsonListMapper.toMapList(strArr2, strArr3, JsonHelper.getJsonArray(jSONObject, "profitList"));
                if (list != null && list.size() != 0) {
                    this.panel.xLabels = new ArrayList();
                    this.panel.seriesData = new ArrayList();
                    // pointCount is n here, with points at x = 0.5, 1.5, …, n − 0.5, whereas
                    // BarLineDataTask places bars at 1..n and uses n + 1.
                    this.panel.pointCount = list.size();
                    arrayList = new ArrayList();
                    List arrayList2 = new ArrayList();
                    List arrayList3 = new ArrayList();
                    for (i = 0; i < list.size(); i++) {
                        HashMap hashMap = (HashMap) list.get(i);
                        this.panel.xLabels.add(ChartUtils.makeYearLabel((String) hashMap.get("reportTime"), i, list.size(), 0.5d));
                        double doubleValue = 0.0d;
                        // Empty rates plot as 0; a value of "0.356" plots as 35.6 with the label
                        // "35.6%", and for i = 2 its x is 2.5.
                        if (!CommonUtils.isEmpty((String) hashMap.get("grossProfitRate"))) {
                            doubleValue = Double.parseDouble((String) hashMap.get("grossProfitRate")) * 100.0d;
                        }
                        double doubleValue2 = 0.0d;
                        if (!CommonUtils.isEmpty((String) hashMap.get("profitMargin"))) {
                            doubleValue2 = Double.parseDouble((String) hashMap.get("profitMargin")) * 100.0d;
                        }
                        // Both series use the same x for each row, so the two lines stay aligned
                        // with the label added above.
                        arrayList2.add(new DataPoint(DecimalRounding.toOneDecimalString(doubleValue) + "%", (float) (((double) i) + 0.5d), (float) doubleValue, 1));
                        arrayList3.add(new DataPoint(DecimalRounding.toOneDecimalString(doubleValue2) + "%", (float) (((double) i) + 0.5d), (float) doubleValue2, 1));
                        // Index 0 of the result holds the gross-profit-rate list and index 1 the
                        // profit-margin list.
                        arrayList.add(arrayList2);
                        arrayList.add(arrayList3);
                    }
                    return arrayList;
                }
            } else {
                try {
                    this.panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jSONObject, "maxvalue"));
                    this.panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jSONObject, "minvalue"));
                } catch (Exception e22) {
                    e22.printStackTrace();
                }
                String[] strArr4 = new String[]{"grossProfitRate", "ebitdaRatio", "profitMargin", "reportTime"};
                String[] strArr5 = new String[]{"grossProfitRate", "ebitdaRatio", "profitMargin", "reportTime"};
                list = JsonListMapper.toMapList(strArr4, strArr5, JsonHelper.getJsonArray(jSONObject, "fiveQuarterProfit"));
                // This branch returns null at once on an empty list; the chartType 1 branch
                // reaches the same null by falling through.
                if (list == null || list.size() == 0) {
                    return null;
                }
                this.panel.xLabels = new ArrayList();
                this.panel.seriesData = new ArrayList();
                this.panel.pointCount = list.size();
                arrayList = new ArrayList();
                List arrayList4 = new ArrayList();
                List arrayList5 = new ArrayList();
                for (i = 0; i < list.size(); i++) {
                    HashMap hashMap2 = (HashMap) list.get(i);
                    // Quarter labels take the same 0.5 offset as the points.
                    this.panel.xLabels.add(ChartUtils.makeQuarterLabel((String) hashMap2.get("reportTime"), i, 0.5d));
                    double doubleValue = 0.0d;
                    if (!CommonUtils.isEmpty((String) hashMap2.get("grossProfitRate"))) {
                        doubleValue = Double.parseDouble((String) hashMap2.get("grossProfitRate")) * 100.0d;
                    }
                    double doubleValue2 = 0.0d;
                    if (!CommonUtils.isEmpty((String) hashMap2.get("profitMargin"))) {
                        doubleValue2 = Double.parseDouble((String) hashMap2.get("profitMargin")) * 100.0d;
                    }
                    arrayList4.add(new DataPoint(DecimalRounding.toOneDecimalString(doubleValue) + "%", (float) (((double) i) + 0.5d), (float) doubleValue, 1));
                    arrayList5.add(new DataPoint(DecimalRounding.toOneDecimalString(doubleValue2) + "%", (float) (((double) i) + 0.5d), (float) doubleValue2, 1));
                    arrayList.add(arrayList4);
                    arrayList.add(arrayList5);
                }
                return arrayList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
