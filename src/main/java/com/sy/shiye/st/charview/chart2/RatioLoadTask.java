/*
 * Parses gross and net rate JSON for RatioChartView on a worker thread. It writes the bounds,
 * source, item count and x labels into the owner and returns one two-bar group per row. On the UI
 * thread, onPostExecute calls populateRatioChart, sends message 0 to the handler and sets the
 * source text. A null result skips all of this.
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

final class RatioLoadTask extends AsyncTask {
    final RatioChartView owner;
    private final BaseActivity activity;
    private final Handler handler;

    RatioLoadTask(RatioChartView owner, BaseActivity activity, Handler handler) {
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.parseAssets(((String[]) params));
    }

    @Override
    protected final void onPostExecute(Object result) {
        List groups = (List) result;
        super.onPostExecute(groups);
        // Null leaves the board invisible and sends no message.
        if (groups != null) {
            RatioChartView.populateRatioChart(this.owner, groups, this.activity);
            this.handler.sendEmptyMessage(0);
            TextView sourceView = (TextView) this.owner.rootView.findViewById(2131165342);
            sourceView.setText(this.owner.source);
            if (this.owner.themeMode == 1) {
                sourceView.setTextColor(this.activity.getResources().getColor(2131427330));
            }
        }

    }

    private List parseAssets(String... params) {
        try {
            JSONObject json = new JSONObject(params[0]);

            // Unlike the other loaders here, a failure reading the bounds or source returns null,
            // so nothing is drawn.
            try {
                this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                this.owner.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            List rows = JsonListMapper.toMapList(new String[]{"avgMll", "avgJll", "conceptName"}, new String[]{"avgMll", "avgJll", "twoTradeName"}, JsonHelper.getJsonArray(json, "assetsList"));
            if (rows != null && rows.size() != 0) {
                this.owner.xLabels = new ArrayList();
                ArrayList groups = new ArrayList();
                // Counts every row, including any skipped below, so the board's columns still
                // cover all positions.
                this.owner.itemCount = rows.size();

                for (int index = 0; index < rows.size(); ++index) {
                    DataBar[] bars = new DataBar[2];
                    HashMap row = (HashMap) rows.get(index);
                    // Fractions become percents, e.g. 0.256 gives 25.6, labelled "25.6%". A
                    // missing or non-numeric value skips the row.
                    double grossRate;
                    double netRate;
                    try {
                        grossRate = Double.parseDouble((String) row.get("avgMll")) * 100.0D;
                        netRate = Double.parseDouble((String) row.get("avgJll")) * 100.0D;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A skipped row leaves a gap at its x position, because index still
                        // advances.
                        continue;
                    }
                    // Both bars of a row share x = index + 1.4 with colour keys "_twobar1" and
                    // "_twobar2", while the x label sits at index + 1.5.
                    bars[0] = new DataBar((float) ((double) index + 1.4D), (float) grossRate, ChartUtils.getSkinColorId(this.activity, "_twobar1"), (new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(grossRate)))).append("%").toString());
                    bars[1] = new DataBar((float) ((double) index + 1.4D), (float) netRate, ChartUtils.getSkinColorId(this.activity, "_twobar2"), (new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(netRate)))).append("%").toString());
                    DataTxtLabel xLabel = new DataTxtLabel((float) ((double) index + 1.5D), (String) row.get("twoTradeName"));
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
