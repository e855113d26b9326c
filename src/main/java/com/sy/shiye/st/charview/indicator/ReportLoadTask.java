/*
 * Parses a JSON report on a background thread into bar datasets, ratio points and period labels
 * for a CashFlowPanel. doInBackground writes the parsed extremes, unit name, labels and ratio list
 * straight into the panel's fields. onPostExecute then passes the returned bar list to
 * CashFlowPanel.drawCharts, sends message 0 to the handler and sets the title. execute must be
 * given a String array, because doInBackground casts its arguments to String[] and parseReport
 * reads element 0.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;
import android.os.Handler;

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

final class ReportLoadTask extends AsyncTask {
    final CashFlowPanel owner;
    private final BaseActivity activity;
    private final Handler controller;

    ReportLoadTask(CashFlowPanel cashFlowPanel, BaseActivity activity, Handler cashFlowTabBar) {
        this.owner = cashFlowPanel;
        this.activity = activity;
        this.controller = cashFlowTabBar;
    }

    /**
     * Returns one single-element DataBar array per detail row. It returns an empty list when
     * toMapList yields null or no rows, and null when the JSON cannot be parsed.
     */
    private List parseReport(String... responseText) {
        List<Object[]> itemArrays;
        try {
            JSONObject variableMap = new JSONObject(responseText[0]);
            JSONObject cashFlowOverview = JsonHelper.getJsonObject(variableMap, "xjlzk_list");
            // Range failures are caught separately. A bad range leaves the four extremes at their
            // previous values, and the detail rows are still read.
            try {
                JSONObject extremes = JsonHelper.getJsonObject(cashFlowOverview, "range");
                JSONObject cashExtremes = JsonHelper.getJsonObject(extremes, "cash_equ");
                JSONObject ratioExtremes = JsonHelper.getJsonObject(extremes, "cash_equ_and_security_to_current_liabilities");
                this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(cashExtremes, "max"));
                this.owner.maxRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(ratioExtremes, "max"));
                this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(cashExtremes, "min"));
                this.owner.minRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(ratioExtremes, "min"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The "source" value becomes the title text, which onPostExecute sets after drawing.
            this.owner.unitName = JsonHelper.getStringOrEmpty(variableMap, "source");
            // Maps each detail object's three JSON keys, in order, to fundAssets, cashFlowRate and
            // reportTime, giving one HashMap per row.
            List fundMaps = JsonListMapper.toMapList(new String[] { "cash_equ", "cash_equ_and_security_to_current_liabilities", "end_date" },
                    new String[] { "fundAssets", "cashFlowRate", "reportTime" }, JsonHelper.getJsonArray(cashFlowOverview, "detail"));
            itemArrays = new ArrayList();
            if (fundMaps != null && fundMaps.size() != 0) {
                this.owner.labelList = new ArrayList();
                this.owner.groupCount = fundMaps.size();
                // Both extremes are multiplied by 1,000,000 before a unit is chosen. The returned
                // array holds, as strings, the scaled max at index 0, the scaled min at 1, the
                // unit suffix at 2 and the divisor at 3.
                String[] units = ChartUtils.splitAmountWithUnit(this.owner.maxValue * 1000000.0d, this.owner.minValue * 1000000.0d);
                double divisor = Double.parseDouble(units[3]);
                this.owner.maxValue = Double.parseDouble(units[0]);
                this.owner.minValue = Double.parseDouble(units[1]);
                this.owner.unitSuffix = units[2];
                int size = fundMaps.size();
                this.owner.ratioList = new ArrayList();
                for (int i = 0; i < size; i++) {
                    double fundAssets;
                    DataBar[] dataBar = new DataBar[1];
                    HashMap fundMap = (HashMap) fundMaps.get(i);
                    // A blank ratio skips that row's point, so ratioList can hold fewer entries
                    // than there are rows. The x positions still follow the row index, starting at
                    // 1.
                    if (!CommonUtils.isEmpty((String) fundMap.get("cashFlowRate"))) {
                        fundAssets = Double.parseDouble((String) fundMap.get("cashFlowRate"));
                        this.owner.ratioList.add(new DataPoint(DecimalRounding.toOneDecimalString(fundAssets), i + 1, (float) fundAssets, 1));
                    }
                    // A blank amount leaves dataBar[0] null, but the array is still added so that
                    // bars stay aligned with labels.
                    if (!CommonUtils.isEmpty((String) fundMap.get("fundAssets"))) {
                        // This uses the same scaling as the extremes: with a divisor of 10000, a
                        // raw 2.5 becomes 2.5 × 1,000,000 / 10,000 = 250, labelled with one
                        // decimal.
                        fundAssets = Double.parseDouble((String) fundMap.get("fundAssets")) * 1000000.0d / divisor;
                        dataBar[0] = new DataBar(i + 1, (float) fundAssets, ChartUtils.getSkinColorId(this.activity, "_onezl_bar1"),
                                DecimalRounding.toOneDecimalString(fundAssets));
                    }
                    // The label is the first four characters of reportTime, or all of it when it
                    // is shorter.
                    String year = (String) fundMap.get("reportTime");
                    this.owner.labelList.add(new DataTxtLabel(i + 1, year.substring(0, Math.min(4, year.length()))));
                    itemArrays.add(dataBar);
                }
            }
        } catch (JSONException e) {
            // Returning null here makes onPostExecute skip drawing, the handler message and the
            // title.
            e.printStackTrace();
            itemArrays = null;
        }
        return itemArrays;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        return parseReport((String[]) objects);
    }

    @Override
    protected final void onPostExecute(Object object) {
        List dataList = (List) object;
        super.onPostExecute(dataList);
        if (dataList != null) {
            // Order matters: the charts are drawn first, then the handler is signalled, then the
            // title is set.
            CashFlowPanel.drawCharts(this.owner, dataList, this.activity);
            this.controller.sendEmptyMessage(0);
            this.owner.titleView.setText(this.owner.unitName);
        }
    }
}
