/*
 * Parses consumer-index JSON off the UI thread into two point series, one from each row's index
 * field and one from its value field. It stores the bounds, x labels and source text on the
 * ConsumerIndexView. On the UI thread it passes the series to ConsumerIndexView.drawCharts and
 * shows the source text. The panel fields written during the parse are read by onPostExecute and
 * drawCharts, which run after it.
 */
package com.sy.shiye.st.charview.indexchart;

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

final class ConsumerIndexTask extends AsyncTask {

    final ConsumerIndexView panel;
    private final BaseActivity activity;

    ConsumerIndexTask(ConsumerIndexView panel, BaseActivity activity) {
        this.panel = panel;
        this.activity = activity;
    }

    protected final Object doInBackground(Object[] args) {
        return this.parseConsumerIndex((String[]) args);
    }

    protected final void onPostExecute(Object param) {
        List points = (List) param;
        super.onPostExecute(points);
        // Null comes back both for unparsable JSON and for an absent or empty list, so nothing is
        // drawn in either case.
        if (points != null) {
            ConsumerIndexView.drawCharts(this.panel, points, this.activity);
            TextView dataSource = (TextView) this.panel.view.findViewById(R.id.tv_dataSource);
            // The unit field holds the JSON's source string, so that is the text shown in the
            // data-source line.
            dataSource.setText(this.panel.unit);
            if (this.panel.themeMode == 1) {
                dataSource.setTextColor(this.activity.getResources().getColor(R.color.text_color_day));
            }
        }
    }

    private List parseConsumerIndex(String... args) {
        try {
            JSONObject json = new JSONObject(args[0]);
            // If either bound is missing or not numeric, the fields parsed before it keep their
            // new values; the list is still parsed.
            try {
                panel.maxRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                panel.minRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                panel.unit = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            List list = JsonListMapper.toMapList(
                    new String[]{"index", "value", "reportTime"},
                    new String[]{"index", "value", "fdTime"},
                    JsonHelper.getJsonArray(json, "consumerIndexList"));
            if (list != null && list.size() != 0) {
                panel.dataList = new ArrayList<String>();
                // startIndex is set to the number of periods in the list.
                panel.startIndex = list.size();
                List<DataPoint> consumer = new ArrayList<DataPoint>();
                List<DataPoint> retailer = new ArrayList<DataPoint>();
                List consumerIndexPoints = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    HashMap<String, String> singleValue = (HashMap) list.get(i);
                    panel.dataList.add(ChartUtils.makeSampledYearMonthLabel(singleValue.get("fdTime"), i, 0.5, list.size()));
                    // An empty index or value is plotted as 0 instead of being skipped, so each
                    // series still gets one point for that period.
                    double consumerValue = 0.0;
                    if (!CommonUtils.isEmpty((String) singleValue.get("index"))) {
                        consumerValue = Double.parseDouble(singleValue.get("index"));
                    }

                    double retailerValue = 0.0;
                    if (!CommonUtils.isEmpty((String) singleValue.get("value"))) {
                        retailerValue = Double.parseDouble(singleValue.get("value"));
                    }

                    // Points sit at the centre of their column, i + 0.5 (0.5, 1.5, …). Only the
                    // last point in each series carries a label: its value with one decimal and a
                    // percent sign.
                    if (i == 0) {
                        consumer.add(new DataPoint("", (float) (i + 0.5), (float) consumerValue, 0));
                        retailer.add(new DataPoint("", (float) (i + 0.5), (float) retailerValue, 0));
                    } else if (i == list.size() - 1) {
                        consumer.add(new DataPoint(DecimalRounding.toOneDecimalString(consumerValue) + "%", (float) (i + 0.5), (float) consumerValue, 0));
                        retailer.add(new DataPoint(DecimalRounding.toOneDecimalString(retailerValue) + "%", (float) (i + 0.5), (float) retailerValue, 0));
                    } else {
                        consumer.add(new DataPoint("", (float) (i + 0.5), (float) consumerValue, 0));
                        retailer.add(new DataPoint("", (float) (i + 0.5), (float) retailerValue, 0));
                    }

                    consumerIndexPoints.add(consumer);
                    consumerIndexPoints.add(retailer);
                }

                return consumerIndexPoints;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
