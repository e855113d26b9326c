/*
 * Parses rate JSON for a BarChartPanel on a worker thread, turning each row's avg into a percent
 * bar. It also builds five left Y axis labels and rewrites the panel's maxValue and minValue to
 * the span those labels imply. onPostExecute passes the bar groups to BarChartPanel.showChart on
 * the UI thread, sends message 0 to the handler and fills the source text from caption. A null
 * result, from malformed JSON or no rows, skips all of that.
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

final class RateLoadTask extends AsyncTask {
    final BarChartPanel owner;
    private final BaseActivity activity;
    private final Handler handler;

    RateLoadTask(BarChartPanel owner, BaseActivity activity, Handler handler) {
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.parseRates(((String[]) params));
    }

    @Override
    protected final void onPostExecute(Object result) {
        List groups = (List) result;
        super.onPostExecute(groups);
        // Without groups the panel gets no chart and the handler no message.
        if (groups != null) {
            BarChartPanel.showChart(this.owner, groups, this.activity);
            this.handler.sendEmptyMessage(0);
            TextView sourceView = (TextView) this.owner.rootView.findViewById(2131165342);
            sourceView.setText(this.owner.caption);
            if (this.owner.nightMode == 1) {
                sourceView.setTextColor(this.activity.getResources().getColor(2131427330));
            }
        }

    }

    private List parseRates(String... params) {
        try {
            JSONObject json = new JSONObject(params[0]);
            int index;
            // Failures here are logged and parsing continues; fields after the failing one keep
            // their earlier values.
            try {
                this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                this.owner.caption = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            List rows = JsonListMapper.toMapList(new String[]{"avg", "conceptName"},
                    new String[]{"avg", "twoTradeName"}, JsonHelper.getJsonArray(json, "rateList"));
            if (rows != null && rows.size() != 0) {
                this.owner.xLabels = new ArrayList();
                this.owner.leftYLabels = new ArrayList();
                ArrayList groups = new ArrayList();
                this.owner.lastIndex = rows.size();

                for (index = 0; index < rows.size(); ++index) {
                    DataBar[] bars = new DataBar[1];
                    HashMap row = (HashMap) rows.get(index);
                    // avg is multiplied by 100, e.g. 0.123 gives a bar of 12.3 labelled "12.3%".
                    double rate = Double.parseDouble((String) row.get("avg")) * 100.0D;
                    bars[0] = new DataBar((float) ((double) index + 1.4D), (float) rate, ChartUtils.getSkinColorId(this.activity, "_onebar"),
                            (new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(rate)))).append("%").toString());
                    DataTxtLabel xLabel = new DataTxtLabel((float) ((double) index + 1.4D), (String) row.get("twoTradeName"));
                    this.owner.xLabels.add(xLabel);
                    groups.add(bars);
                }

                // Five left Y axis labels, stepped to fit the range scaled by 120
                DataTxtLabel label;
                double value;
                // Bounds are multiplied by 120, which is the bars' ×100 times 1.2. With a
                // non-negative minimum the ticks start at 0.
                if (this.owner.minValue >= 0.0D) {
                    // Below 1 the ticks are 0, 0.2, 0.4, 0.6 and 0.8, shown with one decimal, and
                    // the stored maximum becomes 1.
                    if (this.owner.maxValue * 120.0D < 1.0D) {
                        for (index = 0; index < 5; ++index) {
                            value = 0.2D * (double) index;
                            label = new DataTxtLabel((float) value, (new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(value)))).append("%").toString());
                            this.owner.leftYLabels.add(label);
                        }

                        this.owner.maxValue = 1.0D;
                        return groups;
                    }

                    // Strictly between 1 and 5 the ticks run from 0 to 4 in steps of 1 and the
                    // maximum becomes 5; exactly 1 or 5 falls through to the general step below.
                    if (this.owner.maxValue * 120.0D > 1.0D && this.owner.maxValue * 120.0D < 5.0D) {
                        for (index = 0; index < 5; ++index) {
                            value = 1.0D * (double) index;
                            label = new DataTxtLabel((float) value, (new StringBuilder(String.valueOf(DecimalRounding.toIntegerString(value)))).append("%").toString());
                            this.owner.leftYLabels.add(label);
                        }

                        this.owner.maxValue = 5.0D;
                        return groups;
                    }

                    // Otherwise the range is split into five and the step is rounded up at its
                    // leading digit. For example, maxValue 1.25 gives 150 and a step of 30 with
                    // two digits; 30 / 10 = 3, so the rounded step is 30. The ticks are 0, 30, 60,
                    // 90 and 120, and the stored maximum is 150.
                    int step = DecimalRounding.roundToInt(this.owner.maxValue * 120.0D / 5.0D);
                    int digits = String.valueOf(step).length();
                    double roundedStep = DecimalRounding.ceilToInt((double) step / Math.pow(10.0D, (double) (digits - 1))) * Math.pow(10.0D, (double) (digits - 1));

                    for (index = 0; index < 5; ++index) {
                        value = (double) index * roundedStep;
                        label = new DataTxtLabel((float) value, (new StringBuilder(String.valueOf(DecimalRounding.toIntegerString(value)))).append("%").toString());
                        this.owner.leftYLabels.add(label);
                    }

                    // The stored maximum is five steps, one step beyond the last tick.
                    this.owner.maxValue = roundedStep * 5.0D;
                    return groups;
                }

                // From here the minimum is negative; a result of 0 becomes -1 so the base stays
                // below zero.
                int lowest = DecimalRounding.ceilToInt(this.owner.minValue * 120.0D);
                if (lowest == 0) {
                    lowest = -1;
                }

                // The length counts the minus sign, e.g. -35 has length 3, exponent 2, divisor 10,
                // and -3.5 rounded down gives base -40. For -1 the divisor is 1 and the base stays
                // -1.
                int exponent = String.valueOf(lowest).length() - 1;
                double base = Math.floor((double) lowest / Math.pow(10.0D, (double) (exponent - 1))) * Math.pow(10.0D, (double) (exponent - 1));
                // The ticks start at base, so the range is measured from there.
                double range = this.owner.maxValue * 120.0D - base;
                int tick;
                // The same three cases as above follow, but every tick is offset by base and the
                // thresholds apply to the range measured from base.
                if (range < 1.0D) {
                    for (tick = 0; tick < 5; ++tick) {
                        value = 0.2D * (double) tick + base;
                        label = new DataTxtLabel((float) value, (new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(value)))).append("%").toString());
                        this.owner.leftYLabels.add(label);
                    }

                    this.owner.maxValue = 1.0D;
                } else if (range > 1.0D && range < 5.0D) {
                    for (tick = 0; tick < 5; ++tick) {
                        value = 1.0D * (double) tick + base;
                        label = new DataTxtLabel((float) value, (new StringBuilder(String.valueOf(DecimalRounding.toIntegerString(value)))).append("%").toString());
                        this.owner.leftYLabels.add(label);
                    }

                    this.owner.maxValue = 5.0D;
                } else {
                    // Example: base -40 and maxValue 0.5 give range 60 + 40 = 100 and a step of
                    // 20. The ticks are -40, -20, 0, 20 and 40.
                    int step = DecimalRounding.roundToInt(range / 5.0D);
                    int digits = String.valueOf(step).length();
                    double roundedStep = DecimalRounding.ceilToInt((double) step / Math.pow(10.0D, (double) (digits - 1))) * Math.pow(10.0D, (double) (digits - 1));

                    for (tick = 0; tick < 5; ++tick) {
                        value = (double) tick * roundedStep + base;
                        label = new DataTxtLabel((float) value, (new StringBuilder(String.valueOf(DecimalRounding.toIntegerString(value)))).append("%").toString());
                        this.owner.leftYLabels.add(label);
                    }

                    this.owner.maxValue = roundedStep * 5.0D;
                }

                // maxValue now holds the span of five steps rather than the top tick, while
                // minValue becomes base; in the example above they are 100 and -40.
                this.owner.minValue = base;
                return groups;
            }
        } catch (JSONException e) {
            // Malformed JSON text ends parsing with a null result.
            e.printStackTrace();
        }

        return null;
    }
}
