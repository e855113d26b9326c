/*
 * Parses the income JSON for IncomeChartView on a worker thread and hands the result to the view
 * on the UI thread. parseIncome writes the bounds, source, item count, unit, scaled bounds and x
 * labels straight into the owner. It returns one single-bar group per row. onPostExecute then
 * draws the chart, sends message 0 to the handler and fills the source text. A null result, from
 * malformed JSON or an empty list, leaves the view untouched.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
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

final class IncomeLoadTask extends AsyncTask {
    final IncomeChartView owner;
    private final BaseActivity activity;
    private final Handler handler;

    IncomeLoadTask(IncomeChartView owner, BaseActivity activity, Handler handler) {
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Runs on the worker thread; the owner fields it writes are read later by onPostExecute on
        // the UI thread.
        return this.parseIncome(((String[]) params));
    }

    @Override
    protected final void onPostExecute(Object result) {
        List groups = (List) result;
        super.onPostExecute(groups);
        // Null means parsing failed or there were no rows, so the board stays invisible and no
        // message is sent.
        if (groups != null) {
            IncomeChartView.populateIncomeChart(this.owner, groups, this.activity);
            this.handler.sendEmptyMessage(0);
            TextView sourceView = (TextView) this.owner.rootView.findViewById(2131165342);
            sourceView.setText(this.owner.source);
            if (this.owner.themeMode == 1) {
                sourceView.setTextColor(this.activity.getResources().getColor(2131427330));
            }
        }

    }

    private List parseIncome(String... params) {
        try {
            JSONObject json = new JSONObject(params[0]);

            // A failure here is only logged and parsing goes on. Fields after the failing one keep
            // their earlier values; for example, a bad maxvalue leaves minValue and source unset.
            try {
                this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                this.owner.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            List rows = JsonListMapper.toMapList(new String[]{"conceptName", "avg"},
                    new String[]{"twoTradeName", "avg"}, JsonHelper.getJsonArray(json, "incomeList"));
            if (rows != null && rows.size() != 0) {
                this.owner.xLabels = new ArrayList();
                ArrayList groups = new ArrayList();
                this.owner.itemCount = rows.size();
                double divisor;
                if (this.owner.maxValue < 0.0D) {
                    if (Math.abs(this.owner.maxValue) * 2.0D < Math.abs(this.owner.minValue)) {
                        this.owner.maxValue = Math.abs(this.owner.minValue) - Math.abs(this.owner.maxValue);
                    }

                    // For a negative maximum the top becomes two thirds of the minimum's
                    // magnitude, e.g. minValue -300 gives maxValue 200.
                    this.owner.maxValue = Math.abs(this.owner.minValue) / 3.0D * 2.0D;
                } else if (this.owner.maxValue > 0.0D && this.owner.itemCount == 1) {
                    this.owner.minValue = 0.0D;
                }

                // Pick a display unit from the magnitude of the maximum
                if (Math.abs(this.owner.maxValue) > 10000.0D && Math.abs(this.owner.maxValue) < 1000000.0D) {
                    // Magnitudes above 10000 and below 1,000,000 are divided by 10000, e.g. 25,000
                    // becomes 2.5. A magnitude of exactly 10000 matches none of the scaled
                    // branches.
                    this.owner.unit = "\u4e07";
                    this.owner.scaledMax = this.owner.maxValue / 10000.0D;
                    this.owner.scaledMin = this.owner.minValue / 10000.0D;
                    divisor = 10000.0D;
                } else if (Math.abs(this.owner.maxValue) < 5.0E8D && Math.abs(this.owner.maxValue) >= 1000000.0D) {
                    this.owner.unit = "\u767e\u4e07";
                    this.owner.scaledMax = this.owner.maxValue / 1000000.0D;
                    this.owner.scaledMin = this.owner.minValue / 1000000.0D;
                    divisor = 1000000.0D;
                } else if (Math.abs(this.owner.maxValue) >= 5.0E8D) {
                    this.owner.unit = "\u4ebf";
                    this.owner.scaledMax = this.owner.maxValue / 1.0E8D;
                    this.owner.scaledMin = this.owner.minValue / 1.0E8D;
                    divisor = 1.0E8D;
                } else {
                    // This branch leaves unit as it was and keeps the bounds unscaled.
                    this.owner.scaledMax = this.owner.maxValue;
                    this.owner.scaledMin = this.owner.minValue;
                    divisor = 1.0D;
                }

                // Each row becomes one bar at x = index + 1.4, its amount divided by the same
                // divisor and labelled to one decimal; the x label shares that position.
                for (int index = 0; index < rows.size(); ++index) {
                    DataBar[] bars = new DataBar[1];
                    HashMap row = (HashMap) rows.get(index);
                    double amount = 0.0D;

                    try {
                        // A missing or non-numeric avg leaves the bar at 0 instead of dropping the
                        // row, so positions stay consecutive.
                        amount = Double.parseDouble((String) row.get("avg")) / divisor;
                    } catch (Exception e) {
                    }

                    bars[0] = new DataBar((float) ((double) index + 1.4D), (float) amount, ChartUtils.getSkinColorId(this.activity, "_onebar"), DecimalRounding.toOneDecimalString(amount));
                    DataTxtLabel xLabel = new DataTxtLabel((float) ((double) index + 1.4D), (String) row.get("twoTradeName"));
                    this.owner.xLabels.add(xLabel);
                    groups.add(bars);
                }

                return groups;
            }
        } catch (JSONException e) {
            // Malformed JSON text ends parsing with a null result.
            e.printStackTrace();
        }

        return null;
    }
}
