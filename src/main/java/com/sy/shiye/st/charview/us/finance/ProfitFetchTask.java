/*
 * Parses revenue and net income growth JSON off the main thread for GrowthRateChartView.
 * doInBackground writes maxValue, minValue, sourceText, labels and boardIndex into the chart view
 * and returns a list of point lists. onPostExecute, on the main thread, passes that list to
 * GrowthRateChartView.drawChart, sends empty message 0 to the handler and sets the title from
 * sourceText. type 3 selects the qoq keys and any other type the yoy keys, in the root block, the
 * range entries and the detail columns alike. A null result skips all the main-thread steps.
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

final class ProfitFetchTask extends AsyncTask {
    final GrowthRateChartView chartView;
    private final BaseActivity activity;
    private final Handler handler;

    ProfitFetchTask(GrowthRateChartView chartView, BaseActivity activity, Handler handler) {
        this.chartView = chartView;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.parseQuarterlyData((String[]) (String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        result = (List) result;
        super.onPostExecute(result);
        if (result != null) {
            GrowthRateChartView.drawChart(this.chartView, (List) result, this.activity);
            this.handler.sendEmptyMessage(0);
            this.chartView.titleView.setText(this.chartView.sourceText);
        }
    }

    private List parseQuarterlyData(String[] params) {
        try {
            JSONObject quarterObject;
            JSONObject root = new JSONObject(params[0]);
            List list;
            // type 3 为环比数据，其余为同比数据
            if (this.chartView.type == 3) {
                quarterObject = JsonHelper.getJsonObject(root, "five_quarter_incomeqoq_profitqoq");
            } else {
                quarterObject = JsonHelper.getJsonObject(root, "five_quarter_incomeyoy_profityoy");
            }
            try {
                // The range has its own try: a missing object or an empty max or min string leaves
                // maxValue and minValue as they were, and point parsing still goes on.
                JSONObject range = JsonHelper.getJsonObject(quarterObject, "range");
                JSONObject revenueRange = JsonHelper.getJsonObject(range, this.chartView.type == 3 ? "revenue_qoq" : "revenue_yoy");
                JSONObject incomeRange = JsonHelper.getJsonObject(range, this.chartView.type == 3 ? "net_income_qoq" : "net_income_yoy");
                String revenueMax = JsonHelper.getStringOrEmpty(revenueRange, "max");
                String incomeMax = JsonHelper.getStringOrEmpty(incomeRange, "max");
                String revenueMin = JsonHelper.getStringOrEmpty(revenueRange, "min");
                String incomeMin = JsonHelper.getStringOrEmpty(incomeRange, "min");
                // Example: revenue max 30 and income max 55 give maxValue 55; revenue min -10 and
                // income min 2 give minValue -10.
                this.chartView.maxValue = Math.max(Double.parseDouble(revenueMax), Double.parseDouble(incomeMax));
                this.chartView.minValue = Math.min(Double.parseDouble(revenueMin), Double.parseDouble(incomeMin));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both branches map the columns to the same names, profitRate, incomeRate, reportTime
            // and quarterly_indicator, so the loop below is shared.
            if (this.chartView.type == 3) {
                list = JsonListMapper.toMapList(new String[]{"revenue_qoq", "net_income_qoq", "end_date", "quarterly_indicator"}, new String[]{"profitRate", "incomeRate", "reportTime", "quarterly_indicator"}, JsonHelper.getJsonArray(quarterObject, "detail"));
            } else {
                list = JsonListMapper.toMapList(new String[]{"revenue_yoy", "net_income_yoy", "end_date", "quarterly_indicator"}, new String[]{"profitRate", "incomeRate", "reportTime", "quarterly_indicator"}, JsonHelper.getJsonArray(quarterObject, "detail"));
            }

            // sourceText is set only when parsing reaches this line; a JSONException before it
            // leaves sourceText unchanged.
            this.chartView.sourceText = JsonHelper.getStringOrEmpty(root, "source");
            if (list != null && list.size() != 0) {
                int i = 0;
                this.chartView.labels = new ArrayList();
                // boardIndex receives the row count.
                this.chartView.boardIndex = list.size();
                List result = new ArrayList();
                List incomePoints = new ArrayList();
                List profitPoints = new ArrayList();
                int size = list.size();
                while (i < size) {
                    HashMap row;
                    row = (HashMap) list.get(i);
                    // Every row gets a label at x = 0.5 + i, built from the first four characters
                    // of reportTime, then Q and quarterly_indicator, so reportTime needs at least
                    // four characters.
                    this.chartView.labels.add(new DataTxtLabel((float) (0.5 + i), ((String) row.get("reportTime")).substring(0, 4) + "Q" + (String) row.get("quarterly_indicator")));
                    // An empty rate adds no point, so a series can be shorter than labels while x
                    // stays tied to the row: with row 1 empty, the points sit at 0.5, 2.5 and 3.5.
                    if (!CommonUtils.isEmpty((String) row.get("incomeRate"))) {
                        double incomeRate = Double.parseDouble((String) row.get("incomeRate"));
                        incomePoints.add(new DataPoint(DecimalRounding.toOneDecimalString(incomeRate), (float) (0.5 + i), (float) incomeRate, 1));
                    }

                    if (!CommonUtils.isEmpty((String) row.get("profitRate"))) {
                        double profitRate = Double.parseDouble((String) row.get("profitRate"));
                        profitPoints.add(new DataPoint(DecimalRounding.toOneDecimalString(profitRate), (float) (0.5 + i), (float) profitRate, 1));
                    }

                    // Index 0 of result is profitPoints and index 1 is incomePoints.
                    result.add(profitPoints);
                    result.add(incomePoints);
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
