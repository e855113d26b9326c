/*
 * Turns a gzip-packed day K-line response into chart inputs for an IndicatorPanel and resets the
 * panel's shared state along the way. transform unpacks the string at data.data and reads its
 * day_kline object. It stores the price and volume ranges on the chart, then walks each content
 * row once to build date records, axis labels, colored volume bars, candles and close-price
 * points. The results go back into the same map under list_data1, list_data4, list_data5, barDatas
 * and xTxtLabels2, where MaResultCallback reads them. A response without day_kline is flagged with
 * isData instead.
 */
package com.sy.shiye.st.charview.indicator;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unpacks the day K-line response and builds the date labels, K-lines, close
 * points and colored volume bars for the panel. Marks "isData" when the
 * response has no day K-line.
 */
final class KlineParser2 implements MapTransformer {
    /**
     * Panel whose price and volume ranges, records, selectedIndex and caches transform overwrites.
     */
    final IndicatorPanel chart;
    private final BaseActivity activity;

    KlineParser2(IndicatorPanel chart, BaseActivity activity) {
        this.chart = chart;
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        // Stays null when the payload is missing, is not a gzip string or is not JSON. The method
        // then puts none of the list keys and only drops data.
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(
                    ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(
                            (JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObj != null) {
            try {
                JSONObject dayKline = JsonHelper.getJsonObject(jsonObj,
                        "day_kline");
                // Without day_kline the map gets the isData marker and returns early, so the
                // chart's ranges, records and caches keep their earlier contents.
                if (dayKline == null) {
                    map.put("isData", "isData");
                    map.remove("data");
                    return map;
                } else {
                    // An empty or non-numeric min_price or max_price throws here. The outer catch
                    // then skips every list key, and data is still removed at the end.
                    chart.minPrice = Double.parseDouble(
                            JsonHelper.getStringOrEmpty(dayKline, "min_price"));
                    chart.maxPrice = Double.parseDouble(
                            JsonHelper.getStringOrEmpty(dayKline, "max_price"));
                    // The volume bounds stay strings until the unit split below parses them.
                    String minVolume = JsonHelper.getStringOrEmpty(dayKline,
                            "min_volume");
                    String maxVolume = JsonHelper.getStringOrEmpty(dayKline,
                            "max_volume");
                    JSONArray contentArray = JsonHelper.getJsonArray(dayKline,
                            "content");
                    List rows = JsonListMapper.toMapList(
                            new String[]{
                                    "last_price", "open_price",
                                    "high_price", "low_price", "volume",
                                    "trade_date", "pre_close_price"},
                            new String[]{
                                    "last_price", "open_price",
                                    "high_price", "low_price", "volume",
                                    "trade_date", "pre_close_price"},
                            contentArray);
                    // xLabels later feed the K-line and timeshare boards, and xLabels2 feeds the
                    // volume board.
                    List xLabels = new ArrayList();
                    List xLabels2 = new ArrayList();
                    // records is rebuilt with a blank at index 0, so records.get(i + 1) holds row
                    // i's date. That index matches the x position i + 1 given to every label, bar,
                    // candle and point, and MacdLoadTask2 and WrLoadTask2 look up their indicator
                    // rows by these dates.
                    chart.records = new ArrayList();
                    chart.records.add(0, "");
                    List klines = new ArrayList();
                    List closePoints = new ArrayList();
                    // All six caches are emptied before the rebuild; only weekCache is refilled
                    // here.
                    chart.klineCache.clear();
                    chart.minuteCache.clear();
                    chart.monthCache.clear();
                    chart.yearCache.clear();
                    chart.dayCache.clear();
                    chart.weekCache.clear();
                    IndicatorPanel.setDefaultPointCount(chart);
                    // selectedIndex is set to the row count and bounds the loop below, so every
                    // row is processed.
                    chart.selectedIndex = rows.size();
                    // volumes are divided by this to fit the chosen unit
                    double d = 1.0d;

                    try {
                        // format holds the scaled max, scaled min, unit text and divisor. On
                        // failure d stays 1 and the bounds come from the raw row volumes with no
                        // unit text. For example, with a divisor of 10000 a volume of 25000 plots
                        // as 2.5.
                        String[] format = ChartUtils.splitAmountWithUnit(Double.parseDouble(
                                maxVolume), Double.parseDouble(minVolume));
                        chart.maxVolume = Double.parseDouble(
                                format[0]);
                        chart.minVolume = Double.parseDouble(
                                format[1]);
                        chart.volumeUnit = format[2];
                        d = Double.parseDouble(format[3]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        chart.volumeUnit = "";
                        chart.maxVolume = 0.0d;
                        chart.minVolume = 0.0d;
                        // The fallback scans the raw row volumes and counts empty ones as zero. j
                        // == 0 seeds both bounds with the first row's volume.
                        for (int j = 0; j < rows.size(); j++) {
                            String v = (String) ((HashMap) rows.get(j)).get("volume");
                            double vol = CommonUtils.isEmpty(v) ? 0.0d : Double.parseDouble(v);
                            if (j == 0 || vol > chart.maxVolume) {
                                chart.maxVolume = vol;
                            }
                            if (j == 0 || vol < chart.minVolume) {
                                chart.minVolume = vol;
                            }
                        }
                    }

                    List barDatas = new ArrayList();


                    for (int i = 0; i < chart.selectedIndex; i++) {
                        HashMap row = (HashMap) rows.get(i);
                        String tradeDate = (String) row.get("trade_date");
                        // Only the first 10 characters of trade_date are kept. A shorter date
                        // throws, and the outer catch then drops every list key.
                        chart.records.add(tradeDate.substring(0, 10));
                        // The first and last rows get a blank main label and, when there are more
                        // than 10 rows, a dated label on the second axis. Interior rows are
                        // labeled only at multiples of a step and never on the second-to-last row.
                        if (i != 0 && i != rows.size() - 1) {
                            // With more than 30 rows the step is a quarter of the count, otherwise
                            // half. For 60 rows the step is 15, so rows 15, 30 and 45 get dated
                            // labels at x 16, 31 and 46. The i >= rows.size() - 2 test comes
                            // before the modulo, so the modulo is reached only when the step is at
                            // least 2.
                            if (rows.size() > 30) {
                                if (!(CommonUtils.isEmpty(
                                        tradeDate)
                                        || i >= rows.size() - 2
                                        || i % (rows.size() / 4) != 0)) {
                                    xLabels.add(
                                            new DataTxtLabel(i + 1, tradeDate));
                                    xLabels2.add(
                                            new DataTxtLabel(i + 1, ""));
                                }
                            } else if (!(CommonUtils.isEmpty(
                                    tradeDate)
                                    || i >= rows.size() - 2
                                    || i % (rows.size() / 2) != 0)) {
                                xLabels.add(
                                        new DataTxtLabel(i + 1, tradeDate));
                                xLabels2.add(
                                        new DataTxtLabel(i + 1, ""));
                            }
                        } else {
                            xLabels.add(
                                    new DataTxtLabel(i + 1, ""));
                            if (rows.size() > 10) {
                                xLabels2.add(
                                        new DataTxtLabel(i + 1, tradeDate));
                            }
                        }
                        // Each row contributes a one-element bar array. An empty volume plots as
                        // zero, and the bar text is the scaled value at one decimal.
                        DataBar[] bars = new DataBar[1];
                        double volume = 0.0d;
                        if (!CommonUtils.isEmpty(
                                (String) row.get("volume"))) {
                            volume = Double.parseDouble(
                                    (String) row.get("volume")) / d;
                        }


                        try {
                            double d2 = Double.parseDouble((String) row.get("open_price"));
                            double d3 = Double.parseDouble((String) row.get("last_price"));
                            // A close above the open picks one color id; any other case, equal
                            // prices included, picks the other. MacdLoadTask2 uses the same pair
                            // for the MACD sign.
                            if (d2 < d3) {
                                bars[0] = new DataBar(i + 1,
                                        (float) volume,
                                        activity.getResources().getColor(
                                                2131427816),
                                        DecimalRounding.toOneDecimalString(
                                                volume));
                            } else {
                                bars[0] = new DataBar(i + 1,
                                        (float) volume,
                                        activity.getResources().getColor(
                                                2131427817),
                                        DecimalRounding.toOneDecimalString(
                                                volume));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The array is added even when the price parse above failed, so barDatas
                        // keeps one entry per processed row.
                        barDatas.add(bars);
                        // The candle's last argument is pre_close_price, or the open price when
                        // that field is empty.
                        DataKLine kLine = new DataKLine(Float.parseFloat(
                                (String) row.get("open_price")),
                                Float.parseFloat((String) row.get("last_price")),
                                Float.parseFloat(
                                        (String) row.get("high_price")),
                                Float.parseFloat((String) row.get("low_price")),
                                i + 1,
                                tradeDate.substring(0, 10),
                                !CommonUtils.isEmpty(
                                        (String) row.get("pre_close_price")) ? Float.parseFloat((String) row.get("pre_close_price")) : Float.parseFloat((String) row.get("open_price")));

                        try {
                            // weekCache maps x position i + 1 to the raw pre_close_price string,
                            // which is null when the row lacks that field.
                            chart.weekCache.put(i + 1,
                                    (String) row.get("pre_close_price"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        klines.add(kLine);
                        // The close point sits at the same x as its candle and bar.
                        closePoints.add(new DataPoint("", i + 1,
                                Float.parseFloat((String) row.get("last_price")),
                                2));
                    }
                    // The output keys share the map with the incoming response, and
                    // MaResultCallback reads them back by these exact names.
                    map.put("list_data1", closePoints);
                    map.put("list_data4", xLabels);
                    map.put("list_data5", klines);
                    map.put("barDatas", barDatas);
                    map.put("xTxtLabels2", xLabels2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This removal covers the null-JSON and exception paths, which skip the early return.
        map.remove("data");
        return map;
    }
}
