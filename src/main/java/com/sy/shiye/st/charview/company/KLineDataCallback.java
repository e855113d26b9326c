/*
 * Turns a gzip-compressed K-line response into chart series for the panel. transform unpacks
 * data.data, reads price and volume ranges from kLineListInfo, and walks kLineList to build
 * moving-average points, volume bars, candles and two rows of x labels, each placed at x = index +
 * 1. Along the way it rebuilds the panel's quoteList, price and volume ranges, legend labels and
 * the per-x caches dataCache1, 2, 4, 5, 6 and 7. The series go back into the map under fixed keys,
 * or isData is set when kLineListInfo is absent or a later step throws.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class KLineDataCallback implements MapTransformer {

    final StockChartPanel2 companyChart;
    private final BaseActivity activity;

    KLineDataCallback(StockChartPanel2 stockChartPanel, BaseActivity baseActivity) {
        companyChart = stockChartPanel;
        activity = baseActivity;
    }

    @Override
    public final HashMap transform(HashMap hashmap) {
        JSONObject json;
        try {
            // If the outer payload can't be decoded, json stays null, and the map comes back with
            // data removed and no isData flag.
            json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) hashmap.get("data"), "data")));
        } catch (Exception exception) {
            exception.printStackTrace();
            json = null;
        }
        if (json != null) {
            try {
                JSONObject klineInfo = JsonHelper.getJsonObject(json, "kLineListInfo");
                // Without kLineListInfo there is nothing to plot. isData marks that for the
                // caller, and none of the series keys are put.
                if (klineInfo == null) {
                    hashmap.put("isData", "isData");
                    hashmap.remove("data");
                    return hashmap;
                }
                // minvalue and maxvalue must be numbers. An empty or bad value throws into the
                // outer catch, which sets isData.
                companyChart.minPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(klineInfo, "minvalue"));
                companyChart.maxPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(klineInfo, "maxvalue"));
                // The volume range strings are only parsed inside the inner try below, so bad
                // values there just leave the divisor at 1.
                String s = JsonHelper.getStringOrEmpty(klineInfo, "minquanvalue");
                String s1 = JsonHelper.getStringOrEmpty(klineInfo, "maxquanvalue");
                // The loop reads each kLineList entry's values by these names.
                String keys[] = {"avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume"};
                String fields[] = {"avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume"};
                List list = JsonListMapper.toMapList(keys, fields, JsonHelper.getJsonArray(klineInfo, "kLineList"));
                List<DataTxtLabel> xLabels = new ArrayList<DataTxtLabel>();
                List<DataTxtLabel> xLabels2 = new ArrayList<DataTxtLabel>();
                // quoteList is rebuilt with a blank at index 0, so entry k's date sits at index k
                // + 1, the same x used by every point here. MacdDataTask2 uses these indexes as
                // its x values.
                companyChart.quoteList = new ArrayList<String>();
                companyChart.quoteList.add(0, "");
                List<DataPoint> avgFivePoints = new ArrayList<DataPoint>();
                List<DataPoint> avgTenPoints = new ArrayList<DataPoint>();
                List<DataPoint> avgThirtyPoints = new ArrayList<DataPoint>();
                List<DataPoint> avgFiveVolumePoints = new ArrayList<DataPoint>();
                List<DataPoint> avgTenVolumePoints = new ArrayList<DataPoint>();
                List<DataBar[]> volumeBars = new ArrayList<DataBar[]>();
                List<DataKLine> kLines = new ArrayList<DataKLine>();
                // The caches are keyed by x and emptied so that values from an earlier load don't
                // survive. dataCache3 is not cleared here.
                companyChart.dataCache1.clear();
                companyChart.dataCache2.clear();
                companyChart.dataCache5.clear();
                companyChart.dataCache6.clear();
                companyChart.dataCache7.clear();
                companyChart.dataCache4.clear();
                StockChartPanel2.applyDefaultPointCount(companyChart);
                companyChart.candleCount = list.size();
                double d = 1.0D;
                try {
                    // Element 0 and 1 become the scaled volume max and min, element 2 the unit
                    // text, and element 3 the divisor d applied to every volume and volume average
                    // below.
                    String amounts[] = ChartUtils.splitAmountWithUnit(Double.parseDouble(s1), Double.parseDouble(s));
                    companyChart.maxVolume = Double.parseDouble(amounts[0]);
                    companyChart.minVolume = Double.parseDouble(amounts[1]);
                    companyChart.volumeUnit = amounts[2];
                    d = Double.parseDouble(amounts[3]);
                } catch (Exception exception1) {
                    // the volume divisor stays 1 when the range can't be split
                }
                for (int k = 0; k < list.size(); k++) {
                    HashMap item = (HashMap) list.get(k);
                    String lastPrice;
                    // An empty lastPrice becomes "0" for the candle and dataCache4, while the bar
                    // colour below compares against the raw value.
                    if (CommonUtils.isEmpty((String) item.get("lastPrice")))
                        lastPrice = "0";
                    else
                        lastPrice = (String) item.get("lastPrice");
                    String reportTime = (String) item.get("reportTime");
                    // reportTime must be present and at least ten characters long. Its first ten
                    // characters are the date used here, in the labels and on the candle, and a
                    // null or shorter value throws into the outer catch.
                    companyChart.quoteList.add(reportTime.substring(0, 10));
                    // The end entries get an empty main label. Inner entries up to the third from
                    // last are labelled every quarter of the count above 30 entries, else every
                    // half. E.g. 40 entries give a step of 10 and labels at x 11, 21 and 31. The
                    // step is at least 1, since inner entries exist only from three entries up.
                    if (k != 0 && k != -1 + list.size()) {
                        if (list.size() > 30) {
                            if (!CommonUtils.isEmpty(reportTime) && k < -2 + list.size() && k % (list.size() / 4) == 0) {
                                xLabels.add(new DataTxtLabel(1 + k, reportTime.substring(0, 10)));
                                xLabels2.add(new DataTxtLabel(1 + k, ""));
                            }
                        } else if (!CommonUtils.isEmpty(reportTime) && k < -2 + list.size() && k % (list.size() / 2) == 0) {
                            xLabels.add(new DataTxtLabel(1 + k, reportTime.substring(0, 10)));
                            xLabels2.add(new DataTxtLabel(1 + k, ""));
                        }
                    } else {
                        xLabels.add(new DataTxtLabel(1 + k, ""));
                        // At the two ends, the second label row shows the date only when there are
                        // more than 10 entries.
                        if (list.size() > 10) {
                            xLabels2.add(new DataTxtLabel(1 + k, reportTime.substring(0, 10)));
                        }
                        // The last entry's three price averages, passed through
                        // toTwoDecimalStringOrZero, become the legend labels, with "--" for an
                        // empty one.
                        if (k == -1 + list.size()) {
                            companyChart.firstLabel = !CommonUtils.isEmpty((String) item.get("avgFiveValue"))
                                    ? DecimalRounding.toTwoDecimalStringOrZero((String) item.get("avgFiveValue")) : "--";
                            companyChart.secondLabel = !CommonUtils.isEmpty((String) item.get("avgTenValue"))
                                    ? DecimalRounding.toTwoDecimalStringOrZero((String) item.get("avgTenValue")) : "--";
                            companyChart.thirdLabel = !CommonUtils.isEmpty((String) item.get("avgThirtyValue"))
                                    ? DecimalRounding.toTwoDecimalStringOrZero((String) item.get("avgThirtyValue")) : "--";
                        }
                    }
                    // A zero or empty average is left out of both the series and its cache, so a
                    // line starts only where its average exists. A non-numeric value throws into
                    // the outer catch.
                    if (!CommonUtils.isEmpty((String) item.get("avgFiveValue")) && Float.parseFloat((String) item.get("avgFiveValue")) != 0.0F) {
                        avgFivePoints.add(new DataPoint("", k + 1, Float.parseFloat((String) item.get("avgFiveValue")), 2));
                        companyChart.dataCache5.put(k + 1, (String) item.get("avgFiveValue"));
                    }
                    if (!CommonUtils.isEmpty((String) item.get("avgTenValue")) && Float.parseFloat((String) item.get("avgTenValue")) != 0.0F) {
                        avgTenPoints.add(new DataPoint("", k + 1, Float.parseFloat((String) item.get("avgTenValue")), 2));
                        companyChart.dataCache6.put(k + 1, (String) item.get("avgTenValue"));
                    }
                    if (!CommonUtils.isEmpty((String) item.get("avgThirtyValue")) && Float.parseFloat((String) item.get("avgThirtyValue")) != 0.0F) {
                        avgThirtyPoints.add(new DataPoint("", k + 1, Float.parseFloat((String) item.get("avgThirtyValue")), 2));
                        companyChart.dataCache7.put(k + 1, (String) item.get("avgThirtyValue"));
                    }
                    // Volume averages are divided by d so they share the bars' scale. E.g. with d
                    // = 10000, a value of 250000 is plotted and cached as 25.0.
                    if (!CommonUtils.isEmpty((String) item.get("avgFiveVolume")) && Float.parseFloat((String) item.get("avgFiveVolume")) != 0.0F) {
                        avgFiveVolumePoints.add(new DataPoint("", k + 1, (float) ((double) Float.parseFloat((String) item.get("avgFiveVolume")) / d), 2));
                        companyChart.dataCache1.put(k + 1, (new StringBuilder(String.valueOf((double) Float.parseFloat((String) item.get("avgFiveVolume")) / d))).toString());
                    }
                    if (!CommonUtils.isEmpty((String) item.get("avgTenVolume")) && Float.parseFloat((String) item.get("avgTenVolume")) != 0.0F) {
                        avgTenVolumePoints.add(new DataPoint("", k + 1, (float) ((double) Float.parseFloat((String) item.get("avgTenVolume")) / d), 2));
                        companyChart.dataCache2.put(k + 1, (new StringBuilder(String.valueOf((double) Float.parseFloat((String) item.get("avgTenVolume")) / d))).toString());
                    }
                    DataBar bars[] = new DataBar[1];
                    double volume = 0.0D;
                    if (!CommonUtils.isEmpty((String) item.get("volume")))
                        volume = Double.parseDouble((String) item.get("volume")) / d;
                    // A close at or above the previous close gets high_plate_bg, a lower one
                    // low_plate_bg. If either price fails to parse, the exception is logged and
                    // the array is still added with a null slot, which keeps one bar entry per
                    // candle.
                    try {
                        if (Double.parseDouble((String) item.get("currPrice")) >= Double.parseDouble((String) item.get("lastPrice"))) {
                            bars[0] = new DataBar(k + 1, (float) volume, activity.getResources().getColor(R.color.high_plate_bg), DecimalRounding.toOneDecimalString(volume));
                        } else {
                            bars[0] = new DataBar(k + 1, (float) volume, activity.getResources().getColor(R.color.low_plate_bg), DecimalRounding.toOneDecimalString(volume));
                        }
                    } catch (Exception exception2) {
                        exception2.printStackTrace();
                    }
                    volumeBars.add(bars);
                    // Unlike the bar colour, a price that fails to parse here escapes to the outer
                    // catch. No series lists are returned in that case, and the map gets "isData".
                    DataKLine kLine = new DataKLine(Float.parseFloat((String) item.get("openPrice")),
                            Float.parseFloat((String) item.get("currPrice")),
                            Float.parseFloat((String) item.get("maxPrice")),
                            Float.parseFloat((String) item.get("minPrice")), k + 1, reportTime.substring(0, 10),
                            Float.parseFloat(lastPrice));
                    // dataCache4 keeps, for each x, the same previous close that is used for the
                    // candle.
                    companyChart.dataCache4.put(k + 1, lastPrice);
                    kLines.add(kLine);
                }
                hashmap.put("list_data1", avgFivePoints);
                hashmap.put("list_data2", avgTenPoints);
                hashmap.put("list_data3", avgThirtyPoints);
                hashmap.put("list_data4", xLabels);
                hashmap.put("list_data5", kLines);
                hashmap.put("barDatas", volumeBars);
                hashmap.put("xTxtLabels2", xLabels2);
                hashmap.put("datasets4", avgFiveVolumePoints);
                hashmap.put("datasets5", avgTenVolumePoints);
            } catch (Exception exception1) {
                exception1.printStackTrace();
                hashmap.put("isData", "isData");
            }
        }
        // data is removed on every path, after both successful and failed parsing.
        hashmap.remove("data");
        return hashmap;
    }
}
