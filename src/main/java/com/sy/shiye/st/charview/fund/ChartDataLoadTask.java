/*
 * Turns a JSON string holding a navList array into chart points and x-axis labels on a background
 * thread, then draws them on the owning FundChartView. doInBackground fills the owner's maxValue,
 * minValue, label, dates and count while it builds the DataPoint list. onPostExecute then runs on
 * the UI thread, hands that list to FundChartView.drawChart and puts label in the title view. So
 * the owner fields are written before drawChart reads them. A null result means nothing is drawn
 * and the title keeps its old text.
 */
package com.sy.shiye.st.charview.fund;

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

final class ChartDataLoadTask extends AsyncTask {
    private final BaseActivity activity;
    final FundChartView owner;

    ChartDataLoadTask(final FundChartView fundChartView, final BaseActivity baseActivity) {
        this.owner = fundChartView;
        this.activity = baseActivity;
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        // The execute argument must be a String array whose first element is the JSON text, since
        // this cast and parseChartData's array[0] both rely on it.
        return this.parseChartData((String[]) array);
    }

    @Override
    protected final void onPostExecute(final Object o) {
        final ArrayList list = (ArrayList) o;
        super.onPostExecute(list);
        if (list != null) {
            FundChartView.drawChart(this.owner, list, this.activity);
            ((TextView) this.owner.view.findViewById(R.id.GGL_title_label))
                    .setText(this.owner.label);
        }
    }

    private ArrayList parseChartData(final String... array) {
        try {
            final JSONObject jsonObject = new JSONObject(array[0]);
            // 设置上下限，时间坐标
            try {
                // If either parse or the source lookup throws, the rest of this block is skipped.
                // For example, a failed maxvalue parse leaves minValue and label unchanged, and
                // parsing still goes on to navList.
                this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject,
                        "maxvalue"));
                this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject,
                        "minvalue"));
                this.owner.label = JsonHelper.getStringOrEmpty(jsonObject, "source");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            final List list = JsonListMapper.toMapList(new String[] { "rise", "reporeTime" },
                    new String[] { "rise", "reporeTime" },
                    JsonHelper.getJsonArray(jsonObject, "navList"));
            // A missing or empty navList yields null, so onPostExecute draws nothing and the
            // owner's dates and count keep their previous values.
            if (list == null || list.size() == 0) {
                return null;
            }
            // dates is replaced rather than cleared, and count fixes the loop bound, so dates ends
            // with exactly one label per navList entry.
            this.owner.dates = new ArrayList();
            this.owner.count = list.size();
            final ArrayList<DataPoint> list2 = new ArrayList<DataPoint>();
            for (int i = 0; i < this.owner.count; ++i) {
                final HashMap map = (HashMap) list.get(i);
                // rise falls back to 0.0 when it is empty or not a number, so a bad entry still
                // produces a point at its index and the indices stay contiguous.
                double double1 = 0.0;
                if (!CommonUtils.isEmpty((String) map.get("rise"))) {
                    try {
                        double1 = Double.parseDouble((String) map.get("rise"));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                }
                // Only the first and last points carry a text label, rounded to four decimals.
                // With three entries, indices 0 and 2 are labelled and index 1 gets an empty one,
                // while a single entry is both first and last and gets one label.
                if (i == 0 || i == list.size() - 1) {
                    list2.add(new DataPoint(DecimalRounding.toFourDecimalString(double1), i,
                            (float) double1, 0));
                } else {
                    list2.add(new DataPoint("", i, (float) double1, 2));
                }
                // 设置横坐标
                if (this.owner.count > 10) {
                    // More than ten points use the sampled full-date label and ten or fewer use
                    // the alternating one; both helpers receive the raw reporeTime, the index and
                    // the total count.
                    this.owner.dates.add(
                            ChartUtils.makeSampledFullDateLabel((String) map.get("reporeTime"), i, this.owner.count));
                } else {
                    this.owner.dates.add(
                            ChartUtils.makeAlternatingDateLabel((String) map.get("reporeTime"), i, this.owner.count));
                }
            }
            return list2;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
