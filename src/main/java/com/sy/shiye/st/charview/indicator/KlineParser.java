/*
 * Turns the compressed daily K-line payload into chart series for the indicator view. It parses
 * data.data, reads day_kline's price and volume ranges and content rows, resets the view's caches
 * and pointList, then walks the rows once to build date labels, volume bars, candles and
 * close-price points under the keys KlineUpdateCallback reads. A missing day_kline is signalled
 * with an isData entry instead. The raw data entry is removed before every return.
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

import org.json.JSONObject;

final class KlineParser implements MapTransformer {
    private final BaseActivity activity;
    final StockIndicatorView fragment;

    KlineParser(StockIndicatorView view, BaseActivity baseActivity) {
        this.fragment = view;
        this.activity = baseActivity;
    }

    @Override
    public final HashMap transform(HashMap hashMap) {
        JSONObject object = null;
        try {
            object = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) hashMap.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // object stays null when gunzip or parsing failed; then nothing on the view changes and
        // only data is removed.
        if (object != null) {
            try {
                JSONObject klineData = JsonHelper.getJsonObject(object, "day_kline");
                if (klineData == null) {
                    // Marker checked by KlineUpdateCallback, which then resets the legends and
                    // draws empty boards.
                    hashMap.put("isData", "isData");
                    hashMap.remove("data");
                    return hashMap;
                }
                // A value that parseDouble rejects aborts the whole parse through the outer catch,
                // before any cache is cleared.
                this.fragment.minPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(klineData, "min_price"));
                this.fragment.maxPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(klineData, "max_price"));
                String minVolume = JsonHelper.getStringOrEmpty(klineData, "min_volume");
                String maxVolume = JsonHelper.getStringOrEmpty(klineData, "max_volume");
                List mapList = JsonListMapper.toMapList(new String[]{"last_price", "open_price", "high_price", "low_price", "volume", "trade_date", "pre_close_price"}, new String[]{"last_price", "open_price", "high_price", "low_price", "volume", "trade_date", "pre_close_price"}, JsonHelper.getJsonArray(klineData, "content"));
                ArrayList dateLabels = new ArrayList();
                ArrayList volumeDateLabels = new ArrayList();
                // Index 0 holds a blank so that pointList.get(n) is the date at x position n; rows
                // are placed at i + 1, and MacdTask matches its series against pointList by these
                // positions.
                this.fragment.pointList = new ArrayList();
                this.fragment.pointList.add(0, "");
                List volumeBars = new ArrayList();
                List kLines = new ArrayList();
                // Caches are emptied up front; of these, only volumeCache is refilled in this
                // method.
                this.fragment.tradeCache.clear();
                this.fragment.klineCache.clear();
                this.fragment.bollCache.clear();
                this.fragment.kdjCache.clear();
                this.fragment.wrCache.clear();
                this.fragment.volumeCache.clear();
                StockIndicatorView.setKlineCountToMax(this.fragment);
                this.fragment.klineCount = mapList.size();
                double volumeDivisor = 1.0d;
                try {
                    // The returned array holds scaled max, scaled min, unit and divisor in that
                    // order. If any step throws, volumeDivisor stays 1.0 and bar heights are raw
                    // volumes.
                    String[] splitAmountWithUnit = ChartUtils.splitAmountWithUnit(Double.parseDouble(maxVolume), Double.parseDouble(minVolume));
                    this.fragment.maxVolume = Double.parseDouble(splitAmountWithUnit[0]);
                    this.fragment.minVolume = Double.parseDouble(splitAmountWithUnit[1]);
                    this.fragment.volumeUnit = splitAmountWithUnit[2];
                    volumeDivisor = Double.parseDouble(splitAmountWithUnit[3]);
                } catch (Exception e) {
                    // volumes stay unscaled
                }
                List dataPoints = new ArrayList();
                int i = 0;
                while (i < this.fragment.klineCount) {
                    HashMap row = (HashMap) mapList.get(i);
                    String tradeDate = (String) row.get("trade_date");
                    // substring(0, 10) needs a trade_date of at least ten characters; a shorter or
                    // null date ends the loop through the outer catch, and no series is written.
                    this.fragment.pointList.add(tradeDate.substring(0, 10));
                    // The first and last rows get a blank K-line label; the volume chart shows
                    // their full dates only when there are more than 10 rows.
                    if (i == 0 || i == mapList.size() - 1) {
                        dateLabels.add(new DataTxtLabel(i + 1, ""));
                        if (mapList.size() > 10) {
                            volumeDateLabels.add(new DataTxtLabel(i + 1, tradeDate));
                        }
                    } else if (mapList.size() > 30) {
                        if (!CommonUtils.isEmpty(tradeDate) && i < mapList.size() - 2 && i % (mapList.size() / 4) == 0) {
                            dateLabels.add(new DataTxtLabel(i + 1, tradeDate));
                            volumeDateLabels.add(new DataTxtLabel(i + 1, ""));
                        }
                    } else if (!CommonUtils.isEmpty(tradeDate) && i < mapList.size() - 2 && i % (mapList.size() / 2) == 0) {
                        dateLabels.add(new DataTxtLabel(i + 1, tradeDate));
                        volumeDateLabels.add(new DataTxtLabel(i + 1, ""));
                    }
                    // If the price parse below throws, the array's single slot stays null but the
                    // array is still added, so volumeBars keeps one entry per row.
                    DataBar[] dataBarArr = new DataBar[1];
                    double volume = !CommonUtils.isEmpty((String) row.get("volume")) ? Double.parseDouble((String) row.get("volume")) / volumeDivisor : 0.0d;
                    try {
                        // Rows closing above their open use one color resource; flat and falling
                        // rows use the other.
                        if (Double.parseDouble((String) row.get("open_price")) < Double.parseDouble((String) row.get("last_price"))) {
                            dataBarArr[0] = new DataBar(i + 1, (float) volume, this.activity.getResources().getColor(2131427816), DecimalRounding.toOneDecimalString(volume));
                        } else {
                            dataBarArr[0] = new DataBar(i + 1, (float) volume, this.activity.getResources().getColor(2131427817), DecimalRounding.toOneDecimalString(volume));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    volumeBars.add(dataBarArr);
                    // An empty pre_close_price falls back to open_price as the candle's previous
                    // close.
                    kLines.add(new DataKLine(Float.parseFloat((String) row.get("open_price")), Float.parseFloat((String) row.get("last_price")), Float.parseFloat((String) row.get("high_price")), Float.parseFloat((String) row.get("low_price")), i + 1, tradeDate.substring(0, 10), !CommonUtils.isEmpty((String) row.get("pre_close_price")) ? Float.parseFloat((String) row.get("pre_close_price")) : Float.parseFloat((String) row.get("open_price"))));
                    try {
                        // volumeCache holds each row's pre_close_price, keyed by x position i + 1.
                        this.fragment.volumeCache.put(i + 1, (String) row.get("pre_close_price"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dataPoints.add(new DataPoint("", i + 1, Float.parseFloat((String) row.get("last_price")), 2));
                    i++;
                }
                hashMap.put("list_data1", dataPoints);
                hashMap.put("list_data4", dateLabels);
                hashMap.put("list_data5", kLines);
                hashMap.put("barDatas", volumeBars);
                hashMap.put("xTxtLabels2", volumeDateLabels);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hashMap.remove("data");
        return hashMap;
    }
}
