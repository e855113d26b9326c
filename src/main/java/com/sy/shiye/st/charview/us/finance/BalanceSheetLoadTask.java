/*
 * Background loader that parses a five-year JSON payload into bar and line data for a
 * DualAxisChartView and then hands it over for drawing. The parent's chartType picks the block: 2
 * reads inventory, any other value reads receivables, and both are renamed to the same keys so one
 * loop builds the series. doInBackground writes the axis ranges, unit, labels and line points
 * straight into the parent's fields. onPostExecute passes the returned bar list to
 * DualAxisChartView.drawChart and sets the title from parent.source, so the parent's titleView
 * must exist by the time the task finishes.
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

// Parses the inventory or receivables data for DualAxisChartView
final class BalanceSheetLoadTask extends AsyncTask {

    private final String json;
    private final BaseActivity activity;
    /**
     * View this task fills in: chartType is read from it, and source, ranges, unit, labels, line
     * points and chartIndex are written to it during load.
     */
    final DualAxisChartView parent;

    BalanceSheetLoadTask(DualAxisChartView parentView, String json, BaseActivity activity) {
        this.parent = parentView;
        this.json = json;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        // The arguments are ignored; the JSON given to the constructor is parsed instead.
        return load();
    }

    private java.util.List load() {
        List<HashMap<String, String>> detailList = null;

        try {
            JSONObject root = new JSONObject(json);
            parent.source = JsonHelper.getStringOrEmpty(root, "source");

            if (parent.chartType == 2) {
                JSONObject data = JsonHelper.getJsonObject(root, "five_year_inventory");

                // Range parsing has its own catch, so a missing or non-numeric max or min
                // (Double.parseDouble throws on an empty string) only logs and leaves earlier
                // bounds in place while the detail rows are still read.
                try {
                    JSONObject range = JsonHelper.getJsonObject(data, "range");
                    JSONObject rateRange = JsonHelper.getJsonObject(range, "inventory_to_current_asset");
                    JSONObject valueRange = JsonHelper.getJsonObject(range, "inventory");
                    // The left axis takes the amount range and the right axis the ratio range.
                    parent.leftMax = Double.parseDouble(JsonHelper.getStringOrEmpty(valueRange, "max"));
                    parent.leftMin = Double.parseDouble(JsonHelper.getStringOrEmpty(valueRange, "min"));
                    parent.rightMax = Double.parseDouble(JsonHelper.getStringOrEmpty(rateRange, "max"));
                    parent.rightMin = Double.parseDouble(JsonHelper.getStringOrEmpty(rateRange, "min"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Source keys are renamed to inventory, inventoryRate and reportTime so the shared
                // loop below serves both branches.
                detailList = JsonListMapper.toMapList(
                        new String[]{"inventory", "inventory_to_current_asset", "end_date", "quarterly_indicator"},
                        new String[]{"inventory", "inventoryRate", "reportTime", "quarterly_indicator"},
                        JsonHelper.getJsonArray(data, "detail"));
            } else {
                JSONObject data = JsonHelper.getJsonObject(root, "five_year_receivables");

                try {
                    JSONObject range = JsonHelper.getJsonObject(data, "range");
                    JSONObject rateRange = JsonHelper.getJsonObject(range, "receivables_to_revenue");
                    JSONObject valueRange = JsonHelper.getJsonObject(range, "receivables");
                    parent.leftMax = Double.parseDouble(JsonHelper.getStringOrEmpty(valueRange, "max"));
                    parent.leftMin = Double.parseDouble(JsonHelper.getStringOrEmpty(valueRange, "min"));
                    parent.rightMax = Double.parseDouble(JsonHelper.getStringOrEmpty(rateRange, "max"));
                    parent.rightMin = Double.parseDouble(JsonHelper.getStringOrEmpty(rateRange, "min"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Receivables rows are stored under the inventory keys, and no quarterly_indicator
                // is copied in this branch.
                detailList = JsonListMapper.toMapList(
                        new String[]{"receivables", "receivables_to_revenue", "end_date"},
                        new String[]{"inventory", "inventoryRate", "reportTime"},
                        JsonHelper.getJsonArray(data, "detail"));
            }

            List<DataBar[]> result = new ArrayList<>();

            // With no rows the result is an empty list, not null, so onPostExecute still draws;
            // barLabels and lineData then keep whatever they held before.
            if (detailList != null && detailList.size() != 0) {
                parent.barLabels = new ArrayList<>();
                // chartIndex is the row count plus one, so bars sit at x = 1..n and the loop bound
                // chartIndex - 1 equals the row count.
                parent.chartIndex = detailList.size() + 1;
                parent.lineData = new ArrayList<>();

                // Convert values from millions to units
                String[] maxMinWithUnit = ChartUtils.splitAmountWithUnit(
                        parent.leftMax * 1000000.0d, parent.leftMin * 1000000.0d);
                // The helper returns scaled max, scaled min, a unit label and a divisor, in that
                // order; each bar value below is scaled by the same divisor so bars match the
                // axis.
                double divisor = Double.parseDouble(maxMinWithUnit[3]);
                parent.leftMax = Double.parseDouble(maxMinWithUnit[0]);
                parent.leftMin = Double.parseDouble(maxMinWithUnit[1]);
                parent.unit = maxMinWithUnit[2];

                for (int i = 0; i < parent.chartIndex - 1; i++) {
                    // One bar per slot; an empty amount leaves bars[0] null, but the slot is still
                    // added so bars and labels stay aligned by index.
                    DataBar[] bars = new DataBar[1];
                    HashMap<String, String> item = detailList.get(i);

                    if (!CommonUtils.isEmpty(item.get("inventory"))) {
                        double value = Double.parseDouble(item.get("inventory")) * 1000000.0d;
                        // For example, with a divisor of 10000 a stored 2.5 becomes 2,500,000 /
                        // 10000 = 250.0.
                        value /= divisor;
                        bars[0] = new DataBar(1 + i, (float) value,
                                ChartUtils.getSkinColorId(activity, "_onezl_bar1"),
                                DecimalRounding.toOneDecimalString(value));
                    }

                    // chartType 3 labels by year only; other types append Q and the quarter
                    // indicator, e.g. "2021" + "Q" + "3" gives "2021Q3". reportTime needs at least
                    // four characters or substring throws.
                    if (parent.chartType == 3)
                        parent.barLabels.add(new DataTxtLabel(1 + i, item.get("reportTime").substring(0, 4)));
                    else
                        parent.barLabels.add(new DataTxtLabel(1 + i,
                                item.get("reportTime").substring(0, 4) + "Q" + item.get("quarterly_indicator")));

                    result.add(bars);

                    // A point is added only for a non-empty rate, so lineData can be shorter than
                    // the bar list; each point keeps x = 1 + i to line up with its bar.
                    if (!CommonUtils.isEmpty(item.get("inventoryRate"))) {
                        double rateValue = Double.parseDouble(item.get("inventoryRate"));
                        parent.lineData.add(new DataPoint(
                                DecimalRounding.toOneDecimalString(rateValue), 1 + i, (float) rateValue, 1));
                    }
                }
            }

            return result;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((java.util.List) result);

        List resultList = (List) result;
        if (resultList != null) {
            DualAxisChartView.drawChart(parent, resultList, activity);
            parent.titleView.setText(parent.source);
        }
    }
}
