/*
 * Builds the K-line chart off the UI thread from a JSON snapshot, then draws it. doInBackground
 * reads kLineListInfo and writes the price range, point count and three moving-average caches
 * straight into the owning panel. It returns a map of five lists: MA5, MA10 and MA30 points, axis
 * date labels, and one candle per entry. onPostExecute runs on the UI thread, sets the three
 * legend texts from the last candle's averages and hands the lists to
 * StockChartPanel2.drawKLineChart, so the owner fields written in the background are in place
 * before it reads them.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * KLine data loading task
 */
final class KLineLoadTask extends AsyncTask {

    final StockChartPanel2 owner;
    private final JSONObject data;
    private final BaseActivity activity;

    KLineLoadTask(StockChartPanel2 panel, JSONObject json, BaseActivity act) {
        this.owner = panel;
        this.data = json;
        this.activity = act;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // minvalue and maxvalue must be numeric strings, because nothing here catches a parse
        // failure, so one bad value ends the task before any list is built.
        JSONObject root = JsonHelper.getJsonObject(this.data, "kLineListInfo");
        owner.minPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "minvalue"));
        owner.maxPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "maxvalue"));
        List candleList = JsonListMapper.toMapList(
                new String[]{"avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice",
                        "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume"},
                new String[]{"avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice",
                        "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume"},
                JsonHelper.getJsonArray(root, "kLineList"));

        ArrayList dateLabelsBig = new ArrayList();
        ArrayList dateLabelsSmall = new ArrayList();
        List ma5Series = new ArrayList();
        List ma10Series = new ArrayList();
        List ma30Series = new ArrayList();
        List candleData = new ArrayList();
        // The caches are cleared before refilling so they hold only this load's averages, keyed by
        // the same 1-based x position as the chart points.
        owner.dataCache5.clear();
        owner.dataCache6.clear();
        owner.dataCache7.clear();
        StockChartPanel2.applyDefaultPointCount(owner);
        owner.candleCount = candleList.size();
        // x positions are i + 1, so the first candle sits at 1 and the last at candleList.size().
        for (int i = 0; i < candleList.size(); ++i) {
            HashMap candle = (HashMap) candleList.get(i);
            if (!CommonUtils.isEmpty((String) candle.get("lastPrice"))) {
                candle.get("lastPrice");
            }
            String label = (String) candle.get("reportTime");
            // The first and last candles always get labels, and the last one also supplies the
            // legend values, shown as -- when an average is empty.
            if (i == 0 || i == candleList.size() - 1) {
                DataTxtLabel bigLabel = new DataTxtLabel((float) (i + 1), "");
                DataTxtLabel smallLabel = new DataTxtLabel((float) (i + 1), label.substring(0, 10));
                dateLabelsBig.add(bigLabel);
                dateLabelsSmall.add(smallLabel);
                if (i == candleList.size() - 1) {
                    owner.firstLabel = CommonUtils.isEmpty((String) candle.get("avgFiveValue"))
                            ? "--"
                            : DecimalRounding.toTwoDecimalStringOrZero((String) candle.get("avgFiveValue"));
                    owner.secondLabel = CommonUtils.isEmpty((String) candle.get("avgTenValue"))
                            ? "--"
                            : DecimalRounding.toTwoDecimalStringOrZero((String) candle.get("avgTenValue"));
                    owner.thirdLabel = CommonUtils.isEmpty((String) candle.get("avgThirtyValue"))
                            ? "--"
                            : DecimalRounding.toTwoDecimalStringOrZero((String) candle.get("avgThirtyValue"));
                }
            } else if (candleList.size() > 30) {
                // With more than 30 candles, every (size / 4)-th index gets a dated label, leaving
                // out the last two indexes: 40 candles give i = 10, 20, 30, so x = 11, 21, 31
                // besides the end labels at 1 and 40.
                if (!CommonUtils.isEmpty(label) && i < candleList.size() - 2) {
                    if (i % (candleList.size() / 4) == 0) {
                        dateLabelsBig.add(new DataTxtLabel((float) (i + 1), label.substring(0, 10)));
                        dateLabelsSmall.add(new DataTxtLabel((float) (i + 1), ""));
                    }
                }
            } else if (!CommonUtils.isEmpty(label) && i < candleList.size() - 2) {
                // With 30 or fewer candles the step is size / 2, so 20 candles add only i = 10 (x
                // = 11); this branch is reached only with three or more candles, so the step is at
                // least 1.
                if (i % (candleList.size() / 2) == 0) {
                    dateLabelsBig.add(new DataTxtLabel((float) (i + 1), label.substring(0, 10)));
                    dateLabelsSmall.add(new DataTxtLabel((float) (i + 1), ""));
                }
            }
            // An average that is empty or parses to zero is left out of both the series and the
            // cache, so that MA line has no point at this x.
            if (!CommonUtils.isEmpty((String) candle.get("avgFiveValue"))
                    && (double) Float.parseFloat((String) candle.get("avgFiveValue")) != 0.0D) {
                ma5Series.add(new DataPoint("", i + 1, Float.parseFloat((String) candle.get("avgFiveValue")), 2));
                owner.dataCache5.put(i + 1, (String) candle.get("avgFiveValue"));
            }
            if (!CommonUtils.isEmpty((String) candle.get("avgTenValue"))
                    && (double) Float.parseFloat((String) candle.get("avgTenValue")) != 0.0D) {
                ma10Series.add(new DataPoint("", i + 1, Float.parseFloat((String) candle.get("avgTenValue")), 2));
                owner.dataCache6.put(i + 1, (String) candle.get("avgTenValue"));
            }
            if (!CommonUtils.isEmpty((String) candle.get("avgThirtyValue"))
                    && (double) Float.parseFloat((String) candle.get("avgThirtyValue")) != 0.0D) {
                ma30Series.add(new DataPoint("", i + 1, Float.parseFloat((String) candle.get("avgThirtyValue")), 2));
                owner.dataCache7.put(i + 1, (String) candle.get("avgThirtyValue"));
            }
            // Every candle needs numeric open, current, max and min prices, or parsing throws. An
            // empty last price counts as 0.
            DataKLine kLine = new DataKLine(
                    Float.parseFloat((String) candle.get("openPrice")),
                    Float.parseFloat((String) candle.get("currPrice")),
                    Float.parseFloat((String) candle.get("maxPrice")),
                    Float.parseFloat((String) candle.get("minPrice")),
                    i + 1, label.substring(0, 10),
                    Float.parseFloat(CommonUtils.isEmpty((String) candle.get("lastPrice")) ? "0" : (String) candle.get("lastPrice")));
            candleData.add(kLine);
        }
        HashMap chartData = new HashMap();
        chartData.put("list_data1", ma5Series);
        chartData.put("list_data2", ma10Series);
        chartData.put("list_data3", ma30Series);
        chartData.put("list_data4", dateLabelsBig);
        chartData.put("list_data5", candleData);
        return chartData;
    }

    @Override
    protected final void onPostExecute(Object result) {
        HashMap map = (HashMap) result;
        super.onPostExecute(map);
        // A missing list arrives as null, and any exception from the legend updates or the draw
        // call is caught and logged, leaving the chart undrawn.
        try {
            owner.legendText1.setText("MA5 " + owner.firstLabel);
            owner.legendText2.setText("MA10 " + owner.secondLabel);
            owner.legendText3.setText("MA30 " + owner.thirdLabel);
            StockChartPanel2.drawKLineChart(owner, activity,
                    (List) map.get("list_data1"),
                    (List) map.get("list_data2"),
                    (List) map.get("list_data3"),
                    (ArrayList) map.get("list_data4"),
                    (List) map.get("list_data5")
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
