/*
 * Parses a JSON response on a background thread into stacked-bar pairs for a CashFlowPanel2, then
 * draws them on the UI thread. Parsing writes straight into the owner's fields: value and ratio
 * ranges, unit text, column labels, ratio points and group count. onPostExecute then calls
 * CashFlowPanel2.drawCharts, so these fields must be set before the draw. After a successful draw
 * it sends message 0 to the handler and sets the owner's title to the source text.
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

final class ChartDataLoader extends AsyncTask {
    final CashFlowPanel2 owner;
    private final String json;
    private final BaseActivity activity;
    private final Handler handler;

    ChartDataLoader(CashFlowPanel2 owner, String jsonResponse, BaseActivity activity, Handler handler) {
        this.owner = owner;
        json = jsonResponse;
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * The varargs are ignored; the JSON comes from the constructor.
     */
    @Override
    protected final Object doInBackground(Object... aobj) {
        return parseChartData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        List data = (List) result;
        super.onPostExecute(data);
        // data is null only when parsing threw a JSONException. In that case nothing is drawn, the
        // handler gets no message and the title is left unchanged.
        if (data != null) {
            CashFlowPanel2.drawCharts(owner, data, activity);
            handler.sendEmptyMessage(0);
            owner.titleView.setText(owner.unitName);
        }
    }

    private List parseChartData() {
        List data;
        try {
            JSONObject jsonRoot = new JSONObject(json);
            JSONObject changeList = JsonHelper.getJsonObject(jsonRoot, "chnl_list");
            // Any exception while reading the ranges, such as a value that does not parse as a
            // number, is only logged. The owner keeps whatever max, min and ratio values it
            // already held.
            try {
                JSONObject range = JsonHelper.getJsonObject(changeList, "range");
                JSONObject currentAsset = JsonHelper.getJsonObject(range, "current_asset");
                JSONObject currentLiabilities = JsonHelper.getJsonObject(range, "current_liabilities");
                // Both series share one scale: the maximum is the larger of the two maxima and the
                // minimum the smaller of the two minima.
                owner.maxValue = Math.max(Double.parseDouble(JsonHelper.getStringOrEmpty(currentAsset, "max")), Double.parseDouble(JsonHelper.getStringOrEmpty(currentLiabilities, "max")));
                owner.minValue = Math.min(Double.parseDouble(JsonHelper.getStringOrEmpty(currentAsset, "min")), Double.parseDouble(JsonHelper.getStringOrEmpty(currentLiabilities, "min")));
                JSONObject e = JsonHelper.getJsonObject(range, "ebitda_to_interest_expense");
                owner.maxRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(e, "max"));
                owner.minRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(e, "min"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.unitName = JsonHelper.getStringOrEmpty(jsonRoot, "source");
            // Each row of the detail array becomes a map keyed by the internal names, in order:
            // current_asset to flowAssets, current_liabilities to flowDebt,
            // ebitda_to_interest_expense to accrual, and end_date to reportTime.
            List asList = JsonListMapper.toMapList(new String[]{"current_asset", "current_liabilities", "ebitda_to_interest_expense", "end_date"}, new String[]{"flowAssets", "flowDebt", "accrual", "reportTime"}, JsonHelper.getJsonArray(changeList, "detail"));
            data = new ArrayList();
            DataBar[] dataBars;
            if (asList != null && asList.size() != 0) {
                // The label and ratio lists are replaced only when rows exist; with no rows the
                // result is an empty list and the old lists stay.
                owner.labelList = new ArrayList();
                owner.groupCount = asList.size();
                // Ranges are multiplied by one million before splitting. The result array holds
                // the scaled max, the scaled min, the unit suffix and the divisor, at indexes 0 to
                // 3.
                String[] temp = ChartUtils.splitAmountWithUnit(owner.maxValue * 1000000.0D, owner.minValue * 1000000.0D);
                double factor = Double.parseDouble(temp[3]);
                owner.maxValue = Double.parseDouble(temp[0]);
                owner.minValue = Double.parseDouble(temp[1]);
                owner.unitSuffix = temp[2];
                owner.ratioList = new ArrayList();
                int dataBar = 0;
                for (int size=asList.size(); dataBar<size; dataBar++){ 
                    dataBars = new DataBar[2];
                    HashMap hashMap = (HashMap) asList.get(dataBar);
                    double d;
                    if (!CommonUtils.isEmpty((String) hashMap.get("flowAssets"))) {
                        d = Double.parseDouble((String) hashMap.get("flowAssets"));
                        // The row value gets the same scaling as the range. With a value of 2.5
                        // and a factor of 10000 it becomes 2,500,000 / 10,000 = 250.
                        d = 1000000.0D * d / factor;
                        // The X position is the row index plus one, so columns are numbered from
                        // 1.
                        dataBars[0] = new DataBar(dataBar + 1, (float) d, ChartUtils.getSkinColorId(activity, "_twozl_bar1"), DecimalRounding.toOneDecimalString(d));
                    }

                    if (!CommonUtils.isEmpty((String) hashMap.get("flowDebt"))) {
                        d = Double.parseDouble((String) hashMap.get("flowDebt"));
                        d = 1000000.0D * d / factor;
                        dataBars[1] = new DataBar(dataBar + 1, (float) d, ChartUtils.getSkinColorId(activity, "_twozl_bar2"), DecimalRounding.toOneDecimalString(d));
                    }

                    // The label is the first four characters of reportTime, or all of it when it
                    // is shorter.
                    String year = (String) hashMap.get("reportTime");
                    owner.labelList.add(new DataTxtLabel(dataBar + 1, year.substring(0, Math.min(4, year.length()))));
                    // The pair is added even when either slot is still null, which keeps the data
                    // list the same length as the label list.
                    data.add(dataBars);
                    // A ratio point is added only when accrual is present, so ratioList can be
                    // shorter than the data list. Each point's X value, not its list position,
                    // ties it to its column.
                    if (!CommonUtils.isEmpty((String) hashMap.get("accrual"))) {
                        d = Double.parseDouble((String) hashMap.get("accrual"));
                        owner.ratioList.add(new DataPoint(DecimalRounding.toOneDecimalString(d), dataBar + 1, (float) d, 1));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
