/*
 * parsePoints turns one day's timed prices into points whose x is the minute since the open, and
 * as a side effect sets the chart's basePrice from the previous close. The task runs parsePoints
 * on a worker thread and passes the list, which is empty on any failure, to drawChart on the UI
 * thread. ChartDataErrorCallback reuses the same static method.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Parses the intraday JSON off the UI thread and draws the price line of USValuetionChart_PK.
 */
final class ChartDataLoadTask extends AsyncTask<Object, Integer, List<DataPoint>> {
    final USValuetionChart_PK chart;
    private final String json;

    ChartDataLoadTask(USValuetionChart_PK chart, String json) {
        this.chart = chart;
        this.json = json;
    }

    @Override
    protected final List<DataPoint> doInBackground(Object... params) {
        try {
            return parsePoints(chart, new JSONObject(json));
        } catch (Exception e) {
            e.printStackTrace();
            // Returns an empty list rather than null, so drawChart always receives a list.
            return new ArrayList<DataPoint>();
        }
    }

    @Override
    protected final void onPostExecute(List<DataPoint> result) {
        super.onPostExecute(result);
        chart.drawChart(result);
    }

    /**
     * data is a time_price_map: its time_price holds the last close and the day's prices. x is
     * minutes since the 9:30 open, so 16:00 is 390. The last close becomes the base line.
     */
    static List<DataPoint> parsePoints(USValuetionChart_PK chart, JSONObject data) {
        List<DataPoint> points = new ArrayList<DataPoint>();
        JSONObject timePrice = data == null ? null : JsonHelper.getJsonObject(data, "time_price");
        if (timePrice == null) {
            return points;
        }
        String lastPrice = JsonHelper.getStringOrEmpty(timePrice, "pre_close_price");
        if (!CommonUtils.isEmpty(lastPrice)) {
            // An empty previous close leaves basePrice at its earlier value.
            chart.basePrice = Double.parseDouble(lastPrice);
        }
        List rows = JsonListMapper.toMapList(new String[] { "last_price", "trade_time" },
                new String[] { "currPrice", "reportTime" }, JsonHelper.getJsonArray(timePrice, "content"));
        for (int i = 0; rows != null && i < rows.size(); i++) {
            HashMap row = (HashMap) rows.get(i);
            String price = (String) row.get("currPrice");
            String time = (String) row.get("reportTime");
            // Times must be at least 16 characters long, with the hour at characters 11 to 12 and
            // the minutes at 14 to 15.
            if (CommonUtils.isEmpty(price) || time == null || time.length() < 16) {
                continue;
            }
            // 570 is 9:30 in minutes; for example, 10:15 gives 615 - 570 = 45, and anything before
            // 9:30 or after 16:00 is dropped.
            int minute = Integer.parseInt(time.substring(11, 13)) * 60 + Integer.parseInt(time.substring(14, 16)) - 570;
            if (minute < 0 || minute > 390) {
                continue;
            }
            // The last row gets style 0 and every other row gets 2; each label is the price with
            // two decimals.
            points.add(new DataPoint(DecimalRounding.toTwoDecimalStringOrZero(price), minute, Float.parseFloat(price),
                    i == rows.size() - 1 ? 0 : 2));
        }
        return points;
    }
}
