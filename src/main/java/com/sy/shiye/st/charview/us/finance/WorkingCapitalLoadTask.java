/*
 * Parses a five-year working-capital JSON string on a background thread. It builds one single-bar
 * array per period for the amounts and one DataPoint per period for the turnover line. It writes
 * axis bounds, unit, unitSuffix, barValues, lineValues and precision into the owning
 * TrendChartView. onPostExecute calls TrendChartView.drawChart and sets the title to owner.unit,
 * which holds the "source" string.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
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

/**
 * AsyncTask for loading working capital trend chart data
 */
final class WorkingCapitalLoadTask extends AsyncTask {

    private final BaseActivity activity;

    final TrendChartView owner;

    WorkingCapitalLoadTask(TrendChartView chartView, BaseActivity baseActivity) {
        owner = chartView;
        activity = baseActivity;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return parseResponse((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List datasets = (List) result;
        // The parsed list is passed on to the superclass unchanged.
        super.onPostExecute(datasets);

        // A null result from a JSONException skips drawing. An empty list is not null, so it is
        // still drawn.
        if (datasets != null) {
            TrendChartView.drawChart(owner, datasets, activity);
            owner.titleView.setText(owner.unit);
        }
    }

    private List parseResponse(String... params) {
        List dataSet = null;
        JSONObject jobject, data, jrange, jtrun, jcapital;
        try {
            jobject = new JSONObject(params[0]);
            owner.unit = JsonHelper.getStringOrEmpty(jobject, "source");
            data = JsonHelper.getJsonObject(jobject, "five_year_working_capital");
            try {
                jrange = JsonHelper.getJsonObject(data, "range");
                jtrun = JsonHelper.getJsonObject(jrange, "working_capital_turnover");
                jcapital = JsonHelper.getJsonObject(jrange, "working_capital");
                // If any bound is missing or non-numeric, the error is printed and the remaining
                // bounds keep their previous values.
                owner.leftMax = Double.parseDouble(JsonHelper.getStringOrEmpty(jcapital, "max"));
                owner.leftMin = Double.parseDouble(JsonHelper.getStringOrEmpty(jcapital, "min"));
                owner.rightMax = Double.parseDouble(JsonHelper.getStringOrEmpty(jtrun, "max"));
                owner.rightMin = Double.parseDouble(JsonHelper.getStringOrEmpty(jtrun, "min"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<HashMap<String, String>> list = JsonListMapper.toMapList(
                    new String[] {"working_capital", "working_capital_turnover", "end_date"},
                    new String[] {"operationFund", "operationFundRate", "endDate"},
                    JsonHelper.getJsonArray(data, "detail"));

            // Unlike the turnover task, this starts as an empty list, so an empty detail array
            // still returns a list.
            dataSet = new ArrayList();
            if (list != null && list.size() != 0) {
                owner.barValues = new ArrayList();
                // One more than the period count, so the loop below runs once per period; 5
                // periods give precision 6 and i runs 0 to 4.
                owner.precision = list.size() + 1;
                // Bounds are scaled by 1e6 before splitting. Elements 0 and 1 become the new
                // bounds, 2 becomes unitSuffix and 3 is the divisor for every bar.
                String[] amountParts = ChartUtils.splitAmountWithUnit(owner.leftMax * 1e6D,
                        owner.leftMin * 1e6D);
                double d = Double.parseDouble(amountParts[3]);
                owner.leftMax = Double.parseDouble(amountParts[0]);
                owner.leftMin = Double.parseDouble(amountParts[1]);
                owner.unitSuffix = amountParts[2];
                owner.lineValues = new ArrayList();
                for (int i = 0; i < owner.precision - 1; i++) {
                    // The slot stays null when operationFund is empty, and the array is still
                    // added.
                    DataBar bars[] = new DataBar[1];
                    HashMap<String, String> hashMap = list.get(i);
                    if (!CommonUtils.isEmpty((String) hashMap.get("operationFund"))) {
                        // Scaled the same way as the bounds; for example, raw "3" with divisor 2e6
                        // gives 1.5.
                        double d1 = (1e6D * Double.parseDouble((String) hashMap
                                .get("operationFund"))) / d;
                        bars[0] = new DataBar(i + 1, (float) d1, ChartUtils.getSkinColorId(activity,
                                "_onezl_bar1"), DecimalRounding.toOneDecimalString(d1));
                    }
                    // endDate needs at least four characters; otherwise substring throws, and only
                    // JSONException is caught in this method.
                    owner.barValues.add(new DataTxtLabel(i + 1, ((String) hashMap
                            .get("endDate")).substring(0, 4)));
                    dataSet.add(bars);
                    // Defaults to 0 when operationFundRate is missing or non-numeric, so every
                    // period still gets a line point.
                    double d2 = 0.0D;
                    try {
                        d2 = Double.parseDouble((String) ((HashMap<String, String>) list.get(i))
                                .get("operationFundRate"));
                    } catch (Exception e) {
                    }

                    // The point sits at x = i + 1, lining up with its bar.
                    owner.lineValues.add(new DataPoint(DecimalRounding.toOneDecimalString(d2), i + 1,
                            (float) d2, 1));
                }
            }
        } catch (JSONException e) {
            // On a JSONException, null is returned, so onPostExecute draws nothing.
            e.printStackTrace();
            dataSet = null;
        }

        return dataSet;
    }
}
