/*
 * Parses the commodity-retail JSON off the UI thread into one single-bar group per period plus a
 * matching growth-rate point list. While parsing it writes the axis bounds, unit, labels and
 * source text into the shared DualChartPanel fields. On the UI thread it then hands the bars to
 * DualChartPanel.showChart, sends message 0 to the handler and fills the data-source text.
 * AsyncTask runs doInBackground before onPostExecute, so the panel fields are set before showChart
 * reads them.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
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

final class CommodityTotalTask extends AsyncTask {

    final DualChartPanel panel;
    private final BaseActivity activity;
    private final Handler handler;

    CommodityTotalTask(DualChartPanel panel, BaseActivity activity, Handler handler) {
        this.panel = panel;
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * The first argument is the raw JSON text, which the panel passes as a one-element String
     * array.
     */
    protected final Object doInBackground(Object[] args) {
        return this.parseTotals((String[]) args);
    }

    protected final void onPostExecute(Object param) {
        List bars = (List) param;
        super.onPostExecute(bars);
        // Null means the JSON text could not be parsed; an empty list (no periods) still goes on
        // to be drawn.
        if (bars == null) {
            return;
        }

        DualChartPanel.showChart(panel, bars, this.activity);
        handler.sendEmptyMessage(0);
        TextView dataSource = (TextView) panel.view.findViewById(R.id.tv_dataSource);
        dataSource.setText(panel.source);
        if (panel.theme == 1) {
            dataSource.setTextColor(this.activity.getResources().getColor(R.color.text_color_day));
        }
    }

    private List parseTotals(String... args) {
        try {
            JSONObject json = new JSONObject(args[0]);
            // If one bound is missing or not numeric, the fields parsed before it keep their new
            // values and the rest keep their old ones (zero on a new panel); the list below is
            // parsed either way.
            try {
                panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                panel.maxRatioValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxratiovalue"));
                panel.minRatioValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minratiovalue"));
                panel.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The rows are read below under the keys total, rate and fdTime.
            List totals = JsonListMapper.toMapList(
                    new String[]{"total", "rate", "reportTime"},
                    new String[]{"total", "rate", "fdTime"},
                    JsonHelper.getJsonArray(json, "commodityTotalList"));
            List bars = new ArrayList();
            if (totals != null && totals.size() != 0) {
                panel.labels = new ArrayList<String>();
                panel.dataCount = totals.size();
                // The four strings are used as scaled max, scaled min, unit text and divisor;
                // every total is divided by that divisor so that the bars fit the scaled left
                // axis.
                String[] scaled = ChartUtils.splitAmountWithUnit(panel.maxValue, panel.minValue);
                double divisor = Double.parseDouble(scaled[3]);
                panel.maxValue = Double.parseDouble(scaled[0]);
                panel.minValue = Double.parseDouble(scaled[1]);
                panel.unit = scaled[2];
                panel.points = new ArrayList<DataPoint>();

                for (int i = 0; i < totals.size(); i++) {
                    DataBar[] barsOneGroupData = new DataBar[1];
                    HashMap singleValue = (HashMap) totals.get(i);
                    double rate = Double.parseDouble((String) singleValue.get("rate"));
                    double curValue = Double.parseDouble((String) singleValue.get("total")) / divisor;
                    // Only the last period gets visible labels: its rate with one decimal and a
                    // percent sign on the line point, and its scaled total on the bar. The first
                    // and middle periods get empty labels.
                    if (i == 0) {
                        // X positions start at 1, so period i sits at i + 1; showChart gives the
                        // board dataCount + 1 columns to fit them.
                        panel.points.add(new DataPoint("", i + 1, (float) rate, 0));
                        barsOneGroupData[0] = new DataBar(i + 1, (float) curValue, ChartUtils.getSkinColorId(this.activity, "_onezl_bar1"), "");
                    } else if (i == totals.size() - 1) {
                        panel.points.add(new DataPoint(DecimalRounding.toOneDecimalString(rate) + "%", i + 1, (float) rate, 0));
                        barsOneGroupData[0] = new DataBar(i + 1, (float) curValue, ChartUtils.getSkinColorId(this.activity, "_onezl_bar1"), DecimalRounding.toOneDecimalString(curValue));
                    } else {
                        panel.points.add(new DataPoint("", i + 1, (float) rate, 0));
                        barsOneGroupData[0] = new DataBar(i + 1, (float) curValue, ChartUtils.getSkinColorId(this.activity, "_onezl_bar1"), "");
                    }

                    panel.labels.add(ChartUtils.makeSampledYearMonthLabel((String) singleValue.get("fdTime"), i, 1.0, totals.size()));
                    bars.add(barsOneGroupData);
                }
            }

            return bars;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
