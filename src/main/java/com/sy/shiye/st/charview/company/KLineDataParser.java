/*
 * Decodes a gzip-compressed k-line response, turns it into the chart series the panel draws, and
 * resets the panel's shared state along the way. One pass over the kLineList rows builds several
 * things at x = row index + 1: the dates in dataList (after an empty slot at index 0), the
 * candles, the colored volume bars, three price moving-average lines, two volume moving-average
 * lines and two label rows. The same pass stores per-x strings in six caches. The results go back
 * into the map under the list_data, barDatas, xTxtLabels2 and datasets keys that MaChartListener
 * reads, or "isData" is set when there is nothing to draw.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class KLineDataParser implements MapTransformer {
    final StockChartPanel chartView;
    private final BaseActivity activity;

    KLineDataParser(StockChartPanel chartView, BaseActivity activity) {
        this.chartView = chartView;
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap param) {
        try {
            JSONObject dataJson = null;
            try {
                // If decoding fails, dataJson stays null and the block below is skipped, so the
                // map comes back with neither the series keys nor "isData".
                dataJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) param.get("data"), "data")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dataJson != null) {
                JSONObject kLineInfo = JsonHelper.getJsonObject(dataJson, "kLineListInfo");
                // A response without kLineListInfo is reported as having no data. The caches and
                // dataList keep whatever earlier responses left in them.
                if (kLineInfo == null) {
                    param.put("isData", "isData");
                    param.remove("data");
                    return param;
                }
                // Parsed before any state is reset, so a missing min or max ends the parse with
                // dataList still holding earlier data.
                chartView.lowPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(kLineInfo, "minvalue"));
                chartView.highPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(kLineInfo, "maxvalue"));
                String minQuantity = JsonHelper.getStringOrEmpty(kLineInfo, "minquanvalue");
                String maxQuantity = JsonHelper.getStringOrEmpty(kLineInfo, "maxquanvalue");
                List kLineList = JsonListMapper.toMapList(new String[]{"avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume"}, new String[]{"avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume"}, JsonHelper.getJsonArray(kLineInfo, "kLineList"));
                ArrayList xLabels = new ArrayList();
                ArrayList xLabels2 = new ArrayList();
                // A fresh list with an empty string at index 0 makes dataList.get(n) the date of
                // the candle at x = n. BiasChartTask and WrChartTask rely on this alignment.
                chartView.dataList = new ArrayList();
                chartView.dataList.add(0, "");
                List ma5Points = new ArrayList();
                List ma10Points = new ArrayList();
                List ma30Points = new ArrayList();
                List volumeMa5Points = new ArrayList();
                List volumeMa10Points = new ArrayList();
                ArrayList barDatas = new ArrayList();
                List kLines = new ArrayList();
                chartView.klineCache.clear();
                chartView.volumeCache.clear();
                chartView.kdjCache.clear();
                chartView.macdCache.clear();
                chartView.indicatorCache.clear();
                chartView.bollCache.clear();
                StockChartPanel.setFullPointCount(this.chartView);
                chartView.selectedTab = kLineList.size();
                // d is the divisor applied to every volume value. It stays 1.0 unless
                // splitAmountWithUnit succeeds and its fourth entry parses.
                double d = 1.0D;
                try {
                    // The returned array is read as scaled max, scaled min, unit text and divisor,
                    // in that order. The fields are set one at a time, so a failure part-way
                    // leaves the later fields and d at their previous values.
                    String[] scaled = ChartUtils.splitAmountWithUnit(Double.parseDouble(maxQuantity), Double.parseDouble(minQuantity));
                    chartView.maxVolume = Double.parseDouble(scaled[0]);
                    chartView.minVolume = Double.parseDouble(scaled[1]);
                    chartView.volumeUnit = scaled[2];
                    d = Double.parseDouble(scaled[3]);
                } catch (Exception ignored) {
                    // volumes stay unscaled
                }
                for (int i = 0; i < kLineList.size(); i++) {
                    HashMap item = (HashMap) kLineList.get(i);
                    // The "0" default applies to the candle and the bollCache entry.
                    String lastPrice = !CommonUtils.isEmpty((String) item.get("lastPrice")) ? (String) item.get("lastPrice") : "0";
                    String reportTime = (String) item.get("reportTime");
                    // A null reportTime, or one shorter than 10 characters, throws here. The outer
                    // catch then clears all caches and sets "isData".
                    chartView.dataList.add(reportTime.substring(0, 10));
                    // The first and last rows get a blank label in xLabels. Their dates go into
                    // xLabels2 only when there are more than 10 rows.
                    if ((i == 0) || (i == kLineList.size() - 1)) {
                        xLabels.add(new DataTxtLabel(i + 1, ""));
                        if (kLineList.size() > 10)
                            xLabels2.add(new DataTxtLabel(i + 1, reportTime.substring(0, 10)));
                        // The last row's moving averages, rounded to two decimals or shown as "--"
                        // when empty, become the header texts that MaChartListener displays.
                        if (i == kLineList.size() - 1) {
                            chartView.klineType = (!CommonUtils.isEmpty((String) item.get("avgFiveValue")) ? DecimalRounding.toTwoDecimalStringOrZero((String) item.get("avgFiveValue")) : "--");
                            chartView.flag = (!CommonUtils.isEmpty((String) item.get("avgTenValue")) ? DecimalRounding.toTwoDecimalStringOrZero((String) item.get("avgTenValue")) : "--");
                            chartView.indexType = (!CommonUtils.isEmpty((String) item.get("avgThirtyValue")) ? DecimalRounding.toTwoDecimalStringOrZero((String) item.get("avgThirtyValue")) : "--");
                        }
                    } else if (kLineList.size() > 30) {
                        if ((!CommonUtils.isEmpty(reportTime)) && (i < kLineList.size() - 2) && (i % (kLineList.size() / 4) == 0)) {
                            xLabels.add(new DataTxtLabel(i + 1, reportTime.substring(0, 10)));
                            xLabels2.add(new DataTxtLabel(i + 1, ""));
                        }
                    } else if ((!CommonUtils.isEmpty(reportTime)) && (i < kLineList.size() - 2) && (i % (kLineList.size() / 2) == 0)) {
                        xLabels.add(new DataTxtLabel(i + 1, reportTime.substring(0, 10)));
                        xLabels2.add(new DataTxtLabel(i + 1, ""));
                    }
                    // A moving average is plotted only when it is present and non-zero, so zero
                    // values leave gaps in the line. The MA5, MA10 and MA30 strings are cached in
                    // kdjCache, macdCache and indicatorCache at the same x.
                    if ((!CommonUtils.isEmpty((String) item.get("avgFiveValue"))) && (Float.parseFloat((String) item.get("avgFiveValue")) != 0.0F)) {
                        ma5Points.add(new DataPoint("", i + 1, Float.parseFloat((String) item.get("avgFiveValue")), 2));
                        chartView.kdjCache.put(i + 1, (String) item.get("avgFiveValue"));
                    }
                    if ((!CommonUtils.isEmpty((String) item.get("avgTenValue"))) && (Float.parseFloat((String) item.get("avgTenValue")) != 0.0F)) {
                        ma10Points.add(new DataPoint("", i + 1, Float.parseFloat((String) item.get("avgTenValue")), 2));
                        chartView.macdCache.put(i + 1, (String) item.get("avgTenValue"));
                    }
                    if ((!CommonUtils.isEmpty((String) item.get("avgThirtyValue"))) && (Float.parseFloat((String) item.get("avgThirtyValue")) != 0.0F)) {
                        ma30Points.add(new DataPoint("", i + 1, Float.parseFloat((String) item.get("avgThirtyValue")), 2));
                        chartView.indicatorCache.put(i + 1, (String) item.get("avgThirtyValue"));
                    }
                    // Volume averages are divided by d just like the bars. The cached string is
                    // the unrounded quotient, so 12500 with d = 10000 gives "1.25".
                    if ((!CommonUtils.isEmpty((String) item.get("avgFiveVolume"))) && (Float.parseFloat((String) item.get("avgFiveVolume")) != 0.0F)) {
                        volumeMa5Points.add(new DataPoint("", i + 1, (float) (Float.parseFloat((String) item.get("avgFiveVolume")) / d), 2));
                        chartView.klineCache.put(i + 1, new StringBuilder(String.valueOf(Float.parseFloat((String) item.get("avgFiveVolume")) / d)).toString());
                    }
                    if ((!CommonUtils.isEmpty((String) item.get("avgTenVolume"))) && (Float.parseFloat((String) item.get("avgTenVolume")) != 0.0F)) {
                        volumeMa10Points.add(new DataPoint("", i + 1, (float) (Float.parseFloat((String) item.get("avgTenVolume")) / d), 2));
                        chartView.volumeCache.put(i + 1, new StringBuilder(String.valueOf(Float.parseFloat((String) item.get("avgTenVolume")) / d)).toString());
                    }
                    // Each day gets a one-slot bar array even when its color cannot be decided,
                    // which keeps barDatas index-aligned with the days.
                    DataBar[] bars = new DataBar[1];
                    double volume = 0.0D;
                    // A missing volume gives a bar of height zero.
                    if (!CommonUtils.isEmpty((String) item.get("volume")))
                        volume = Double.parseDouble((String) item.get("volume")) / d;
                    try {
                        // The bar uses increase_color when currPrice is at least the raw lastPrice
                        // and decrease_color otherwise. If either price is missing or not numeric,
                        // the slot stays null.
                        if (Double.parseDouble((String) item.get("currPrice")) >= Double.parseDouble((String) item.get("lastPrice"))) {
                            bars[0] = new DataBar(i + 1, (float) volume, activity.getResources().getColor(R.color.increase_color), DecimalRounding.toTwoDecimalString(volume));
                        } else {
                            bars[0] = new DataBar(i + 1, (float) volume, activity.getResources().getColor(R.color.decrease_color), DecimalRounding.toTwoDecimalString(volume));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    barDatas.add(bars);
                    // The candle takes the open, current, high and low prices, the x, the date and
                    // the defaulted lastPrice. A missing or non-numeric price here throws into the
                    // outer catch.
                    DataKLine kLine = new DataKLine(Float.parseFloat((String) item.get("openPrice")), Float.parseFloat((String) item.get("currPrice")), Float.parseFloat((String) item.get("maxPrice")), Float.parseFloat((String) item.get("minPrice")), i + 1, reportTime.substring(0, 10), Float.parseFloat(lastPrice));
                    chartView.bollCache.put(i + 1, lastPrice);
                    kLines.add(kLine);
                }
                param.put("list_data1", ma5Points);
                param.put("list_data2", ma10Points);
                param.put("list_data3", ma30Points);
                param.put("list_data4", xLabels);
                param.put("list_data5", kLines);
                param.put("barDatas", barDatas);
                param.put("xTxtLabels2", xLabels2);
                param.put("datasets4", volumeMa5Points);
                param.put("datasets5", volumeMa10Points);
            }
        } catch (Exception e) {
            // Any failure in the loop clears all six caches and marks "isData". Because the series
            // keys are only put after the loop, MaChartListener draws empty charts rather than
            // partial ones. dataList, however, keeps the dates added before the failure.
            e.printStackTrace();
            chartView.klineCache.clear();
            chartView.volumeCache.clear();
            chartView.kdjCache.clear();
            chartView.macdCache.clear();
            chartView.indicatorCache.clear();
            chartView.bollCache.clear();
            param.put("isData", "isData");
        }
        // The compressed payload is dropped on this exit as well, so only the parsed series travel
        // on.
        param.remove("data");
        return param;
    }
}
