/*
 * Parses price-index JSON off the UI thread into single-bar groups for SingleBarChartView,
 * choosing the commodity list or the fixed-assets list by the panel's mode. While parsing it
 * stores the scaled bounds, unit, x labels, period count and source text on the panel. On the UI
 * thread it passes the bars to SingleBarChartView.showChart, sends message 0 to the handler and
 * fills the data-source text. A null parse result skips all of that.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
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

final class PriceBarTask extends AsyncTask {

    final SingleBarChartView panel;
    private final BaseActivity activity;
    private final Handler handler;

    PriceBarTask(SingleBarChartView panel, BaseActivity activity, Handler handler) {
        this.panel = panel;
        this.activity = activity;
        this.handler = handler;
    }

    protected final Object doInBackground(Object[] args) {
        return this.parseBars((String[]) args);
    }

    protected final void onPostExecute(Object param) {
        List bars = (List) param;
        super.onPostExecute(bars);
        if (bars == null) {
            return;
        }
        SingleBarChartView.showChart(this.panel, bars, this.activity);
        this.handler.sendEmptyMessage(0);
        TextView dataSource = (TextView) this.panel.rootView.findViewById(2131165342);
        // sourceText holds the JSON's source field, set during the parse.
        dataSource.setText(this.panel.sourceText);
        if (this.panel.theme == 1) {
            dataSource.setTextColor(this.activity.getResources().getColor(2131427330));
        }
    }

    private List parseBars(String... args) {
        try {
            JSONObject json = new JSONObject(args[0]);
            // If either bound is missing or not numeric, the fields parsed before it keep their
            // new values and the list is still parsed.
            try {
                panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                panel.sourceText = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            final List list;
            // Mode 2 reads commodityPriceList, mapping its reportTime to fdTime; any other mode
            // reads fixedAssetsPriceList, whose rows already use fdTime.
            if (this.panel.mode == 2) {
                list = JsonListMapper.toMapList(
                        new String[]{"index", "reportTime"},
                        new String[]{"index", "fdTime"},
                        JsonHelper.getJsonArray(json, "commodityPriceList"));
            } else {
                list = JsonListMapper.toMapList(
                        new String[]{"index", "fdTime"},
                        new String[]{"index", "fdTime"},
                        JsonHelper.getJsonArray(json, "fixedAssetsPriceList"));
            }

            // An absent or empty list returns null, so onPostExecute draws nothing.
            if (list != null && list.size() != 0) {
                panel.xLabels = new ArrayList<String>();
                List bars = new ArrayList<DataBar[]>();
                panel.categoryCount = list.size();
                // The four strings are used as scaled max, scaled min, unit text and divisor;
                // every index is divided by the divisor so that the bars fit the scaled axis.
                String[] scaled = ChartUtils.splitAmountWithUnit(panel.maxValue, panel.minValue);
                double divisor = Double.parseDouble(scaled[3]);
                panel.maxValue = Double.parseDouble(scaled[0]);
                panel.minValue = Double.parseDouble(scaled[1]);
                panel.unit = scaled[2];

                for (int i = 0; i < list.size(); i++) {
                    // Each period is one group holding a single bar at x = i + 1.
                    DataBar[] barsOneGroupData = new DataBar[1];
                    HashMap<String, String> singleValue = (HashMap) list.get(i);
                    // A missing or non-numeric index throws, and the whole parse then yields
                    // null below.
                    double curValue = Double.parseDouble(singleValue.get("index")) / divisor;
                    // In mode 2 only the last bar shows its value and x labels are sampled
                    // year-month labels. In other modes every bar shows its value and x labels
                    // come from makeOddQuarterLabel.
                    if (this.panel.mode == 2) {
                        if (i == list.size() - 1) {
                            barsOneGroupData[0] = new DataBar(i + 1, (float) curValue,
                                    ChartUtils.getSkinColorId(this.activity, "_onebar"),
                                    DecimalRounding.toOneDecimalString(curValue));
                        } else {
                            barsOneGroupData[0] = new DataBar(i + 1, (float) curValue,
                                    ChartUtils.getSkinColorId(this.activity, "_onebar"), "");
                        }
                        panel.xLabels.add(ChartUtils.makeSampledYearMonthLabel(singleValue.get("fdTime"), i, 1.0, list.size()));
                    } else {
                        barsOneGroupData[0] = new DataBar(i + 1, (float) curValue,
                                ChartUtils.getSkinColorId(this.activity, "_onebar"),
                                DecimalRounding.toOneDecimalString(curValue));
                        panel.xLabels.add(ChartUtils.makeOddQuarterLabel(singleValue.get("fdTime"), i, 1.0));
                    }

                    bars.add(barsOneGroupData);
                }

                return bars;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }
}
