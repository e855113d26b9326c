/*
 * Parses the JSON for a LineChartView off the UI thread and draws it on completion. The parse step
 * writes maxValue, minValue, sourceText, dates and periodCount straight onto the owner. It returns
 * a list whose elements 0 and 1 are the income and pay point lists. onPostExecute passes that list
 * to drawCharts and fills the source label. A null result, from a JSONException or when there are
 * no rows, leaves the board hidden.
 */
package com.sy.shiye.st.charview.indexchart;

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

import org.json.JSONException;
import org.json.JSONObject;

final class LineDataLoader extends AsyncTask {
    final LineChartView owner;
    private final BaseActivity activity;

    @Override
    protected final Object doInBackground(Object... jsonStrings) {
        return this.parseLineData((String[]) jsonStrings);
    }

    @Override
    protected final void onPostExecute(Object chartDataList) {
        List chartData = (List) chartDataList;
        super.onPostExecute(chartData);
        // A null result skips drawing, so the board stays invisible.
        if (chartData != null) {
            LineChartView.drawCharts(this.owner, chartData, this.activity);
            TextView label = this.owner.rootView.findViewById(R.id.chartLabel);
            label.setText(this.owner.sourceText);
            if (this.owner.nightMode == 1) {
                label.setTextColor(activity.getResources().getColor(2131427330));
            }
        }
    }

    /**
     * The inner try covers the three header fields in order. A missing or non-numeric maxvalue
     * throws there, which leaves minValue and sourceText unset while row parsing still goes ahead.
     */
    private final List parseLineData(String... json) {
        try {
            JSONObject res = new JSONObject(json[0]);
            try {
                this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(res, "maxvalue"));
                this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(res, "minvalue"));
                this.owner.sourceText = JsonHelper.getStringOrEmpty(res, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            String keyList[] = new String[]{"incomeYOY", "payYoY", "reportTime"};
            String mapList[] = new String[]{"incomeYOY", "payYoY", "fdTime"}; // 收入同比增速，支出同比增速，时间

            // Rows are read below by the names in mapList, so keyList and mapList must stay
            // aligned by index.
            List rows = JsonListMapper.toMapList(keyList, mapList, JsonHelper.getJsonArray(res, "financialReservesList"));
            if (rows != null && rows.size() != 0) {
                this.owner.dates = new ArrayList();
                this.owner.periodCount = rows.size();
                List chartData = new ArrayList();
                List incomeChartData = new ArrayList();
                List payChartData = new ArrayList();

                for (int i = 0; i < rows.size(); ++i) {
                    HashMap row = (HashMap) rows.get(i);
                    // Each date label is built for x position i + 0.5, the same x that the points
                    // on this row use.
                    this.owner.dates.add(ChartUtils.makeSampledYearMonthLabel((String) row.get("fdTime"), i, 0.5D, rows.size()));
                    // An empty growth value is plotted as 0; a non-numeric one throws
                    // NumberFormatException, which the JSONException catch does not handle.
                    double incomeGrowth = 0.0D;
                    if (!CommonUtils.isEmpty((String) row.get("incomeYOY"))) {
                        incomeGrowth = Double.parseDouble((String) row.get("incomeYOY"));
                    }

                    double payGrowth = 0.0D;
                    if (!CommonUtils.isEmpty((String) row.get("payYoY"))) {
                        payGrowth = Double.parseDouble((String) row.get("payYoY"));
                    }

                    // Each point sits at x = i + 0.5, so row 2 is at 2.5. Only the last row gets a
                    // label, its value to one decimal followed by "%". With a single row the i ==
                    // 0 branch is taken, so that point has no label.
                    if (i == 0) {
                        incomeChartData.add(new DataPoint("", (float) ((double) i + 0.5D), (float) incomeGrowth, 0));
                        payChartData.add(new DataPoint("", (float) ((double) i + 0.5D), (float) payGrowth, 0));
                    } else if (i == rows.size() - 1) {
                        incomeChartData.add(new DataPoint(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(incomeGrowth))).append("%").toString(), (float) ((double) i + 0.5D), (float) incomeGrowth, 0));
                        payChartData.add(new DataPoint(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(payGrowth))).append("%").toString(), (float) ((double) i + 0.5D), (float) payGrowth, 0));
                    } else {
                        incomeChartData.add(new DataPoint("", (float) ((double) i + 0.5D), (float) incomeGrowth, 0));
                        payChartData.add(new DataPoint("", (float) ((double) i + 0.5D), (float) payGrowth, 0));
                    }

                    // Both lists are added on every pass, so chartData holds the same two list
                    // objects once per row. drawCharts reads only elements 0 and 1, and those
                    // already refer to the complete lists.
                    chartData.add(incomeChartData);
                    chartData.add(payChartData);
                }

                return chartData;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    LineDataLoader(LineChartView owner, BaseActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }
}
