/*
 * Parses an income-rate series into chart points and x-axis labels for a FundIncomePanel, off the
 * UI thread. As side effects, parseRates writes the panel's maxValue, minValue, source, xLabels
 * and pointCount, and it returns the DataPoint list. onPostExecute runs on the UI thread, passes
 * that list to FundIncomePanel.showChart and then puts source into tv_item_value. A null result
 * means nothing is drawn, though any fields written before the failure keep their new values.
 */
package com.sy.shiye.st.charview.fund;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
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

final class IncomeRateLoadTask extends AsyncTask<String, Void, ArrayList> {
    final FundIncomePanel chartView;
    private final BaseActivity activity;

    IncomeRateLoadTask(FundIncomePanel fundincomepanel, BaseActivity baseactivity) {
        super();
        this.chartView = fundincomepanel;
        this.activity = baseactivity;
    }

    @Override
    protected final ArrayList doInBackground(String astring[]) {
        return parseRates(astring);
    }

    @Override
    protected final void onPostExecute(ArrayList arraylist) {
        super.onPostExecute(arraylist);
        // Null comes from a JSON error or from an incomeRate array that maps to no entries, and in
        // that case showChart is never called.
        if (arraylist != null)
        {
            FundIncomePanel.showChart(
                    chartView, arraylist, this.activity);
            ((TextView) chartView.rootView
                    .findViewById(R.id.tv_item_value)).setText(chartView.source);
        }
    }

    private ArrayList parseRates(String... response) {
        ArrayList earliest;
        JSONObject json;
        JSONArray rateArray;
        try {
            json = new JSONObject(response[0]);
            try {
                // The bounds and source share one try. If maxvalue does not parse as a number,
                // minValue and source are skipped and keep their earlier values, but parsing of
                // the series goes on.
                chartView.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                chartView.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                chartView.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            rateArray = JsonHelper.getJsonArray(json, "incomeRate");
            List list2 = JsonListMapper.toMapList(
                    new String[] {
                            "rise", "reporeTime"
                    }, new String[] {
                            "rise", "reporeTime"
                    }, rateArray);
            if (list2 != null && list2.size() != 0) {
                chartView.xLabels = new ArrayList();
                // pointCount is set before the loop because makeSampledFullDateLabel receives it
                // with each index.
                chartView.pointCount = list2.size();

                earliest = new ArrayList();

                DataPoint dataPoint;
                for (int i = 0; i < list2.size(); i++) {
                    HashMap hashMap = (HashMap) list2.get(i);
                    double rate = 0 ;
                    // A blank or unparsable rise becomes 0, so the point is still added and the x
                    // positions stay consecutive.
                    if (!CommonUtils.isEmpty((String) hashMap.get("rise"))) {
                        try {
                            rate = Double.parseDouble((String) hashMap.get("rise"));
                        } catch (NumberFormatException nfe) {
                            rate = 0;
                        }
                    }

                    // first and last points carry a percentage label
                    if (i == 0 || i == list2.size() - 1) {
                        // A one-point series has index 0 equal to size minus 1, so its single
                        // point gets one label. The last constructor argument is 0 for the
                        // labelled ends and 2 for the interior points.
                        dataPoint = new DataPoint((new StringBuilder(
                                String.valueOf(DecimalRounding
                                        .toFourDecimalString(rate)))).append("%")
                                .toString(), i, (float) rate, 0);
                    } else {
                        dataPoint = new DataPoint("", i, (float) rate, 2);
                    }
                    earliest.add(dataPoint);
                    // xLabels is filled in the same loop as the points, so label i belongs to
                    // point i.
                    chartView.xLabels.add(ChartUtils
                            .makeSampledFullDateLabel((String) hashMap.get("reporeTime"),
                                    i, chartView.pointCount));
                }

                return earliest;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        // Reached when incomeRate maps to a null or empty list; pointCount and xLabels are left as
        // they were.
        return null;
    }
}
