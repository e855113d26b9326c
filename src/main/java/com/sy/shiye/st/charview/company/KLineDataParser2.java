/*
 * Turns the server reply into the series that ValuetionChart_ZK draws. The gzip-compressed JSON
 * string under data.data is unpacked, and each kLineList row becomes a candle, a volume bar and
 * points on three price-average lines and two volume-average lines. Date labels are also picked
 * for two x-axis lists. Results go back into the same map under the keys ChartUpdateCallback
 * reads, and isData is set when kLineListInfo is absent or parsing throws. Price bounds, volume
 * bounds and a unit label are also written into the chart's fields.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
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

final class KLineDataParser2 implements MapTransformer {
    final ValuetionChart_ZK chart;

    KLineDataParser2(ValuetionChart_ZK valuetionChart_ZK) {
        this.chart = valuetionChart_ZK;
    }

    @Override // com.sy.shiye.st.util.MapTransformer
    public final HashMap transform(HashMap result) {
        try {
            JSONObject data = null;
            try {
                // If decoding fails, data stays null and the map is returned with only data
                // removed. It then holds neither series keys nor isData.
                data = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) result.get("data"), "data")));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (data != null) {
                JSONObject kLineListInfo = JsonHelper.getJsonObject(data, "kLineListInfo");
                if (kLineListInfo == null) {
                    result.put("isData", "isData");
                    result.remove("data");
                    return result;
                }
                // An empty or non-numeric minvalue/maxvalue throws here. The outer catch then
                // returns the map without any series keys and with the isData marker.
                this.chart.justPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(kLineListInfo, "minvalue"));
                this.chart.previousPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(kLineListInfo, "maxvalue"));
                // The volume bounds stay strings here and are parsed inside their own try below,
                // so bad values there only leave the divisor at 1.
                String volume_min = JsonHelper.getStringOrEmpty(kLineListInfo, "minquanvalue");
                String volume_max = JsonHelper.getStringOrEmpty(kLineListInfo, "maxquanvalue");
                // Both key arrays are the same, so each row map keeps the JSON field names as its
                // keys.
                List<HashMap<String, String>> list = JsonListMapper.toMapList(new String[]{"avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume"}, new String[]{"avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume"}, JsonHelper.getJsonArray(kLineListInfo, "kLineList"));
                ArrayList<DataTxtLabel> xTxtLabels = new ArrayList<>();
                ArrayList<DataTxtLabel> xTxtLabels2 = new ArrayList<>();
                List<DataPoint> list_data1 = new ArrayList<>();
                List<DataPoint> list_data2 = new ArrayList<>();
                List<DataPoint> list_data3 = new ArrayList<>();
                List<DataPoint> list_data4 = new ArrayList<>();
                List<DataPoint> list_data5 = new ArrayList<>();
                ArrayList<DataBar[]> barDataList = new ArrayList<>();
                List<DataKLine> kLineData = new ArrayList<>();
                // This call on the chart happens even when the method then returns null for a
                // missing list.
                ValuetionChart_ZK.useSixtyDays(this.chart);
                if (list == null) {
                    return null;
                }
                double divisor = 1.0d;
                try {
                    // splitAmountWithUnit returns four strings. The first two go to yestJustPrice
                    // and yestPrice, the third becomes the unit label, and the fourth divides
                    // every volume value below. For example, a divisor of 10000 turns a volume of
                    // 250000 into 25.0.
                    String[] volumeStrs = ChartUtils.splitAmountWithUnit(Double.parseDouble(volume_max), Double.parseDouble(volume_min));
                    this.chart.yestJustPrice = Double.parseDouble(volumeStrs[0]);
                    this.chart.yestPrice = Double.parseDouble(volumeStrs[1]);
                    this.chart.unitLabel = volumeStrs[2];
                    divisor = Double.parseDouble(volumeStrs[3]);
                } catch (Exception e) {
                    // keep the default divisor of 1
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    HashMap<String, String> item = list.get(i);
                    String reportTime = item.get("reportTime");
                    if (!CommonUtils.isEmpty(item.get("lastPrice"))) {
                        String strCurr = item.get("lastPrice");
                    }
                    // The first and last rows are always labelled: the first list gets an empty
                    // label at i and the second list gets the date at i + 1. substring(0, 10)
                    // throws on a null or shorter reportTime, which sends the whole parse to the
                    // outer catch.
                    if (i == 0 || i == size - 1) {
                        DataTxtLabel label1 = new DataTxtLabel(i, "");
                        DataTxtLabel label2 = new DataTxtLabel(i + 1, reportTime.substring(0, 10));
                        xTxtLabels.add(label1);
                        xTxtLabels2.add(label2);
                        if (i == size - 1) {
                            result.put("ma5", item.get("avgFiveValue"));
                            result.put("ma10", item.get("avgTenValue"));
                            result.put("ma30", item.get("avgThirtyValue"));
                        }
                    } else if (list.size() > 30) {
                        if (!CommonUtils.isEmpty(reportTime) && i < list.size() - 2 && i % (list.size() / 4) == 0) {
                            xTxtLabels.add(new DataTxtLabel(i, reportTime.substring(0, 10)));
                            xTxtLabels2.add(new DataTxtLabel(i + 1, ""));
                        }
                    } else if (!CommonUtils.isEmpty(reportTime) && i < list.size() - 2 && i % (list.size() / 2) == 0) {
                        xTxtLabels.add(new DataTxtLabel(i, reportTime.substring(0, 10)));
                        xTxtLabels2.add(new DataTxtLabel(i + 1, ""));
                    }
                    // Empty or zero averages add no point, so these lists can be shorter than the
                    // row count. Each point's x is i + 1, which keeps it aligned with its bar and
                    // candle.
                    if (!CommonUtils.isEmpty(item.get("avgFiveValue")) && Float.parseFloat(item.get("avgFiveValue")) != 0.0f) {
                        list_data1.add(new DataPoint("", i + 1, Float.parseFloat(item.get("avgFiveValue")), 2));
                    }
                    if (!CommonUtils.isEmpty(item.get("avgTenValue")) && Float.parseFloat(item.get("avgTenValue")) != 0.0f) {
                        list_data2.add(new DataPoint("", i + 1, Float.parseFloat(item.get("avgTenValue")), 2));
                    }
                    if (!CommonUtils.isEmpty(item.get("avgThirtyValue")) && Float.parseFloat(item.get("avgThirtyValue")) != 0.0f) {
                        list_data3.add(new DataPoint("", i + 1, Float.parseFloat(item.get("avgThirtyValue")), 2));
                    }
                    if (!CommonUtils.isEmpty(item.get("avgFiveVolume")) && Float.parseFloat(item.get("avgFiveVolume")) != 0.0f) {
                        list_data4.add(new DataPoint("", i + 1, (float) (Float.parseFloat(item.get("avgFiveVolume")) / divisor), 2));
                    }
                    if (!CommonUtils.isEmpty(item.get("avgTenVolume")) && Float.parseFloat(item.get("avgTenVolume")) != 0.0f) {
                        list_data5.add(new DataPoint("", i + 1, (float) (Float.parseFloat(item.get("avgTenVolume")) / divisor), 2));
                    }
                    // An empty volume counts as 0; a non-numeric one throws to the outer catch.
                    double volume = CommonUtils.isEmpty(item.get("volume")) ? 0.0d : Double.parseDouble(item.get("volume")) / divisor;
                    DataBar[] points2 = new DataBar[1];
                    try {
                        // A bar uses color c1 when currPrice is at least lastPrice and c2
                        // otherwise. If either price fails to parse, the array is still added with
                        // a null element, so barDatas keeps one entry per row.
                        if (Double.parseDouble(item.get("currPrice")) >= Double.parseDouble(item.get("lastPrice"))) {
                            points2[0] = new DataBar(i + 1, (float) volume, this.chart.mContext.getResources().getColor(R.color.c1), DecimalRounding.toOneDecimalString(volume));
                        } else {
                            points2[0] = new DataBar(i + 1, (float) volume, this.chart.mContext.getResources().getColor(R.color.c2), DecimalRounding.toOneDecimalString(volume));
                        }
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                    barDataList.add(points2);
                    // Open, current, max and min prices must parse, or the outer catch marks
                    // isData. A missing lastPrice becomes 0.
                    kLineData.add(new DataKLine(Float.parseFloat(item.get("openPrice")), Float.parseFloat(item.get("currPrice")), Float.parseFloat(item.get("maxPrice")), Float.parseFloat(item.get("minPrice")), i + 1, reportTime.substring(0, 10), Float.parseFloat(CommonUtils.isEmpty(item.get("lastPrice")) ? "0" : item.get("lastPrice"))));
                }
                // The series keys are written only after the loop, so one failing row leaves none
                // of them in the map.
                result.put("list_data1", list_data1);
                result.put("list_data2", list_data2);
                result.put("list_data3", list_data3);
                result.put("list_data4", list_data4);
                result.put("list_data5", list_data5);
                result.put("xTxtLabels", xTxtLabels);
                result.put("xTxtLabels2", xTxtLabels2);
                result.put("barDatas", barDataList);
                result.put("KLineData", kLineData);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            result.put("isData", "isData");
        }
        // The compressed payload is dropped on every path that reaches this line. The early return
        // for a missing kLineListInfo drops it itself.
        result.remove("data");
        return result;
    }
}
