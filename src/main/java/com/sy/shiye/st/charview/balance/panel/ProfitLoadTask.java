/*
 * Parses data for a DualBarChartPanel. doInBackground turns a JSON string into a list of one-bar
 * DataBar arrays and writes the range, source, unit, x labels and an index counter onto the owner
 * along the way. onPostExecute runs on the UI thread: it passes the list to
 * DualBarChartPanel.access$5300, sends message 0 to the handler, and fills in the source text. The
 * owner's fields are written from the worker thread, so they are complete only once onPostExecute
 * runs.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfitLoadTask extends AsyncTask<String, Void, List> {
    final DualBarChartPanel owner;
    private final BaseActivity activity;
    private final Handler handler;

    ProfitLoadTask(final DualBarChartPanel owner, final BaseActivity activity, final Handler handler) {
        super();
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final List doInBackground(String... params) {
        return parseProfitList(params);
    }

    @Override
    protected final void onPostExecute(List result) {
        super.onPostExecute(result);
        // A null result, from bad JSON or an empty list, leaves the owner untouched.
        if (result != null) {

            // The owner builds its charts from the list before message 0 is sent to the handler.
            DualBarChartPanel.access$5300(owner, result, activity);

            handler.sendEmptyMessage(0);



            TextView source = (TextView) owner.rootView.findViewById(R.id.tv_source);
            source.setText(owner.source);

            // owner.type == 1 selects the night colour for the source line.
            if (owner.type == 1) {
                source.setTextColor(activity.getResources().getColor(R.color.night_txt_txt2));
            }
        }

    }

    private List parseProfitList(String... params) {
        String json = params[0];
        try {
            JSONObject obj = new JSONObject(json);
            try {
                // If a value is missing or not numeric, parsing throws here. The catch skips the
                // remaining fields in this block, but list parsing still continues.
                owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(obj, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(obj, "minvalue"));
                owner.source = JsonHelper.getStringOrEmpty(obj, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            List items = null;

            items = JsonListMapper.toMapList(new String[]{"name", "value"}, new String[]{"name", "value"},
                    JsonHelper.getJsonArray(obj, "profitList"));
            // A missing or empty profitList falls through to return null.
            if (items != null && items.size() != 0) {

                owner.xLabels = new ArrayList();
                owner.series = new ArrayList();
                List set = new ArrayList();

                // adjust the axis range before splitting out the unit
                if (owner.maxValue < 0) {
                    // An all-negative range gets a positive top. With max -10 and min -30, the
                    // test 20 < 30 sets max to 20, and the next line sets |min| / 3 * 2 = 20 in
                    // either case.
                    if (Math.abs(owner.maxValue) * 2 < Math.abs(owner.minValue))
                        owner.maxValue = Math.abs(owner.minValue) - Math.abs(owner.maxValue);
                    owner.maxValue = Math.abs(owner.minValue) / 3 * 2;
                } else if (owner.maxValue > 0) {
                    // With a positive maximum and a single item, minValue becomes 0 so that the
                    // axis reaches zero.
                    if (items.size() == 1) {
                        owner.minValue = 0;
                    }
                }

                // Indices 0 to 3 hold the scaled max, the scaled min, the unit string and the
                // divisor. Every value below is divided by that divisor so the bars match the
                // scaled axis.
                String[] parts = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
                double dividerVal = Double.parseDouble(parts[3]);
                owner.maxValue = Double.parseDouble(parts[0]);
                owner.minValue = Double.parseDouble(parts[1]);
                owner.unit = parts[2];


                for (int i = 0; i < items.size(); i++) {
                    DataBar bar;
                    HashMap dataObj = (HashMap) items.get(i);
                    // A value that is not numeric throws NumberFormatException. That is not a
                    // JSONException, so the handler below does not catch it.
                    double v1 = Double.parseDouble((String) dataObj.get("value")) / dividerVal;

                    // Bars sit at x = 1.4, 2.4, 3.4 and so on, each with its name label at the
                    // same x. The bar text is the scaled value with one decimal.
                    bar = new DataBar((float) (1.4 + i), (float) v1, ChartUtils.getSkinColorId(activity, "_pz_tc1"), DecimalRounding.toOneDecimalString(v1));
                    DataTxtLabel dataTxt = new DataTxtLabel((float) (1.4 + i), (String) dataObj.get("name"));
                    owner.xLabels.add(dataTxt);
                    // index rises once per item, so parsing increases it by items.size().
                    owner.index++;
                    set.add(new DataBar[]{bar});


                }
                return set;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
