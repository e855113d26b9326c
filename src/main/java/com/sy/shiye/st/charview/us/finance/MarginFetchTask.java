/*
 * Parses margin JSON off the main thread and hands the result to MarginChartView. doInBackground
 * parses the single JSON string, writes sourceText, maxValue, minValue, labels and pointCount
 * straight into the chart view, and returns a list of point lists. onPostExecute, on the main
 * thread, then calls populateChart, sends empty message 0 to the handler and sets the title from
 * sourceText. A null result, from a JSONException or an empty detail array, skips all three steps,
 * so the board stays invisible and the handler gets no message.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;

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

import org.json.JSONException;
import org.json.JSONObject;

final class MarginFetchTask extends AsyncTask {
    final MarginChartView chartView;
    private final BaseActivity activity;
    private final Handler handler;

    MarginFetchTask(MarginChartView chartView, BaseActivity activity, Handler handler) {
        this.chartView = chartView;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // execute is called with a one-element array holding the JSON text, which parseMarginData
        // reads as params[0].
        return this.parseMarginData((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        result = (List) result;
        super.onPostExecute(result);
        if (result != null) {
            MarginChartView.populateChart(this.chartView, (List) result, this.activity);
            this.handler.sendEmptyMessage(0);
            this.chartView.titleView.setText(this.chartView.sourceText);
        }
    }

    private List parseMarginData(String[] params) {
        try {
            JSONObject root = new JSONObject(params[0]);
            this.chartView.sourceText = JsonHelper.getStringOrEmpty(root, "source");
            JSONObject marginObject = null;
            // type 1 reads the ylsp_list block and any other type reads five_quarter_margin; both
            // are read for range and detail.
            if (this.chartView.type == 1) {
                marginObject = JsonHelper.getJsonObject(root, "ylsp_list");
            } else {
                marginObject = JsonHelper.getJsonObject(root, "five_quarter_margin");
            }

            // The range is parsed in its own try, so a missing object or an empty max or min
            // string, which Double.parseDouble rejects, leaves maxValue and minValue unchanged
            // without stopping the point parsing.
            try {
                JSONObject range = JsonHelper.getJsonObject(marginObject, "range");
                JSONObject grossRange = JsonHelper.getJsonObject(range, "gross_margin");
                JSONObject netRange = JsonHelper.getJsonObject(range, "net_income_margin");
                String grossMax = JsonHelper.getStringOrEmpty(grossRange, "max");
                String netMax = JsonHelper.getStringOrEmpty(netRange, "max");
                String grossMin = JsonHelper.getStringOrEmpty(grossRange, "min");
                String netMin = JsonHelper.getStringOrEmpty(netRange, "min");
                // Example: gross max 40 and net max 15 give maxValue 40; gross min 10 and net min
                // -5 give minValue -5.
                this.chartView.maxValue = Math.max(Double.parseDouble(grossMax), Double.parseDouble(netMax));
                this.chartView.minValue = Math.min(Double.parseDouble(grossMin), Double.parseDouble(netMin));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each detail row becomes a map whose values are read back below by the names in the
            // second array.
            List list = JsonListMapper.toMapList(new String[]{"net_income_margin", "gross_margin", "end_date", "quarterly_indicator"}, new String[]{"grossProfitRate", "profitMargin", "reportTime", "quarterly_indicator"}, JsonHelper.getJsonArray(marginObject, "detail"));
            if (list != null && list.size() != 0) {
                this.chartView.labels = new ArrayList();
                this.chartView.pointCount = list.size();
                List result = new ArrayList();
                List grossPoints = new ArrayList();
                List profitPoints = new ArrayList();
                int i = 0;

                while (i < this.chartView.pointCount) {
                    double grossPro;
                    double profitPro;
                    HashMap row = (HashMap) list.get(i);
                    // type 1 只显示年份，其余显示年份加季度
                    if (this.chartView.type == 1) {
                        // x is 0.5 + i, so row 0 sits at 0.5 and row 2 at 2.5; the label is the
                        // first four characters of reportTime, plus Q and quarterly_indicator for
                        // types other than 1, so reportTime needs at least four characters.
                        this.chartView.labels.add(new DataTxtLabel((float) (0.5 + i), ((String) row.get("reportTime")).substring(0, 4)));
                    } else {
                        this.chartView.labels.add(new DataTxtLabel((float)(0.5 + i), ((String) row.get("reportTime")).substring(0, 4) + "Q" + (String) row.get("quarterly_indicator")));
                    }

                    // An empty rate becomes 0.0, so both series get a point for every row.
                    if (!CommonUtils.isEmpty((String) row.get("grossProfitRate"))) {
                        grossPro = Double.parseDouble((String) row.get("grossProfitRate"));
                    } else {
                        grossPro = 0.0;
                    }

                    if (!CommonUtils.isEmpty((String) row.get("profitMargin"))) {
                        profitPro = Double.parseDouble((String) row.get("profitMargin"));
                    } else {
                        profitPro = 0.0;
                    }

                    // The point text comes from DecimalRounding.toOneDecimalString and the value
                    // is passed as a float.
                    grossPoints.add(new DataPoint(DecimalRounding.toOneDecimalString(grossPro), (float) (0.5 + i), (float) grossPro, 1));

                    profitPoints.add(new DataPoint(DecimalRounding.toOneDecimalString(profitPro), (float) (0.5 + i), (float) profitPro, 1));

                    // Index 0 of result is profitPoints and index 1 is grossPoints; populateChart
                    // reads only those two.
                    result.add(profitPoints);
                    result.add(grossPoints);
                    ++i;
                }

                return result;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
