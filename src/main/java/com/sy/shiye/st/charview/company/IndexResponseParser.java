/*
 * Turns a chart response for two index lines, asi and asit, into drawable series. transform reads
 * data.index.stockList and maps index_series to one map per day. It builds one DataPoint list per
 * line and up to five date labels spaced fifteen days apart. It takes the upper bound from the two
 * index_extreme maximums and the lower bound from the two minimums. Results go back into the same
 * response map under list_data1..3, max, min and source, and the raw data entry is dropped.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 响应解析器：解析 ASI 和 ASIT 两条线的历史数据
 */
final class IndexResponseParser implements MapTransformer {

    final CompanyChartView2 owner;

    IndexResponseParser(CompanyChartView2 occ) {
        this.owner = occ;
    }

    /**
     * Mutates and returns the map it is given; with no data object it only removes data, so the
     * caller gets none of the chart keys.
     */
    @Override
    public final HashMap transform(HashMap response) {
        try {
            JSONObject dataJson = (JSONObject) response.get("data");
            if (dataJson != null) {
                JSONObject indexJson = JsonHelper.getJsonObject(dataJson, "index");
                JSONObject stockListJson = JsonHelper.getJsonObject(indexJson, "stockList");
                // Each element of asiList is a HashMap keyed by asi, asit and trade_date, kept in
                // index_series order, and that order fixes the x position of every point and label
                // below.
                List asiList = JsonListMapper.toMapList(
                        new String[]{"asi", "asit", "trade_date"},
                        new String[]{"asi", "asit", "trade_date"},
                        JsonHelper.getJsonArray(stockListJson, "index_series"));
                ArrayList dateLabels = new ArrayList();
                List asiData = new ArrayList();
                List asitData = new ArrayList();

                // Labels sit at fixed x positions 0, 14, 29, 44 and 59, each added only if the
                // series is long enough: 20 days give labels at 0 and 14, and 60 or more days give
                // all five.
                if (asiList != null && asiList.size() != 0) {
                    DataTxtLabel dtl0 = new DataTxtLabel(0.0F, (String) ((HashMap) asiList.get(0)).get("trade_date"));
                    dateLabels.add(dtl0);
                    if (asiList.size() >= 15) {
                        DataTxtLabel dtl15 = new DataTxtLabel(14.0F, (String) ((HashMap) asiList.get(14)).get("trade_date"));
                        dateLabels.add(dtl15);
                    }
                    if (asiList.size() >= 30) {
                        DataTxtLabel dtl30 = new DataTxtLabel(29.0F, (String) ((HashMap) asiList.get(29)).get("trade_date"));
                        dateLabels.add(dtl30);
                    }
                    if (asiList.size() >= 45) {
                        DataTxtLabel dtl45 = new DataTxtLabel(44.0F, (String) ((HashMap) asiList.get(44)).get("trade_date"));
                        dateLabels.add(dtl45);
                    }
                    if (asiList.size() >= 60) {
                        DataTxtLabel dtl60 = new DataTxtLabel(59.0F, (String) ((HashMap) asiList.get(59)).get("trade_date"));
                        dateLabels.add(dtl60);
                    }

                    // The x value is the day's index j, not a count of kept points, so a day with
                    // an empty asi or asit leaves a gap in that line while the other line still
                    // gets its point.
                    for (int j = 0; j < asiList.size(); ++j) {
                        HashMap dayData = (HashMap) asiList.get(j);
                        if (!CommonUtils.isEmpty((String) dayData.get("asi"))) {
                            asiData.add(new DataPoint("", j,
                                    Float.parseFloat((String) dayData.get("asi")), 2));
                        }
                        if (!CommonUtils.isEmpty((String) dayData.get("asit"))) {
                            asitData.add(new DataPoint("", j,
                                    Float.parseFloat((String) dayData.get("asit")), 2));
                        }
                    }
                }

                // Everything up to the puts shares this try, so a non-numeric extreme means the
                // series and labels built above are not stored either; the error is only logged,
                // and source is still added below.
                try {
                    JSONObject extreme = JsonHelper.getJsonObject(stockListJson, "index_extreme");
                    JSONObject asiExtreme = JsonHelper.getJsonObject(extreme, "asi");
                    JSONObject asiMax = JsonHelper.getJsonObject(asiExtreme, "max_value");
                    JSONObject asiMin = JsonHelper.getJsonObject(asiExtreme, "min_value");
                    String asiMaxVal = JsonHelper.getStringOrEmpty(asiMax, "index_value");
                    String asiMinVal = JsonHelper.getStringOrEmpty(asiMin, "index_value");

                    JSONObject asitExtreme = JsonHelper.getJsonObject(extreme, "asit");
                    JSONObject asitMax = JsonHelper.getJsonObject(asitExtreme, "max_value");
                    JSONObject asitMin = JsonHelper.getJsonObject(asitExtreme, "min_value");
                    String asitMaxVal = JsonHelper.getStringOrEmpty(asitMax, "index_value");
                    String asitMinVal = JsonHelper.getStringOrEmpty(asitMin, "index_value");

                    // The upper bound is the larger maximum, parsed with Double.parseDouble: asi
                    // 120.5 and asit 98 give 120.5.
                    double maxVal = Double.parseDouble(asiMaxVal) > Double.parseDouble(asitMaxVal)
                            ? Double.parseDouble(asiMaxVal) : Double.parseDouble(asitMaxVal);
                    // The lower bound is the smaller of the two minimums after each passes through
                    // DecimalRounding.toTwoDecimalFloatFromString: asi 3.1 and asit -2.4 give
                    // -2.4, widened to double.
                    double minVal = DecimalRounding.toTwoDecimalFloatFromString(asiMinVal) > DecimalRounding.toTwoDecimalFloatFromString(asitMinVal)
                            ? (double) DecimalRounding.toTwoDecimalFloatFromString(asitMinVal)
                            : DecimalRounding.toTwoDecimalFloatFromString(asiMinVal);

                    response.put("list_data1", asiData);
                    response.put("list_data2", asitData);
                    response.put("list_data3", dateLabels);
                    response.put("max", maxVal);
                    response.put("min", minVal);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // source comes from the index object, not stockList, and is stored even when the
                // extremes failed to parse.
                String source = JsonHelper.getStringOrEmpty(indexJson, "source");
                response.put("source", source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after any exception in the outer block, which is only logged, so the
        // response may lack every chart key.
        response.remove("data");
        return response;
    }
}
