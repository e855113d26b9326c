/*
 * Turns one server response into chart rows for AshareIndexDataActivity. handle does work only
 * when errorcode is "444". It then unpacks the nested data string into JSON and walks its list
 * array. For each entry it collects axis labels, units, legend names and series from bigmap, and
 * sorts the series into line, bar, stacked-bar and pie buckets by type. Each entry becomes a
 * HashMap holding a title, a board view built on a ChartPanel (a pie legend, or bars plus line
 * charts) and index fields. The rows and a flag string go to AshareIndexDataActivity.refreshList.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.graphics.Color;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPie;
import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.charview.ChartPanel;
import com.sy.shiye.st.charview.PieLegend;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback that parses the index data response into chart boards,
 * either a pie legend or bar/line charts for each list entry.
 */
final class AshareIndexDataCallback implements MapHandler {

    /**
     * Owning activity: every chart view is built with it as context, and the finished rows go back
     * to it through refreshList.
     */
    final AshareIndexDataActivity activity;
    private final boolean loadMore;

    /**
     * loadMore is true for a pull-to-refresh; either way the list is replaced with the results.
     */
    AshareIndexDataCallback(AshareIndexDataActivity act, boolean loadMore) {
        this.activity = act;
        this.loadMore = loadMore;
    }

    @Override
    public void handle(HashMap map) {
        // Output rows, one per list entry that got a ChartPanel. The list stays empty when
        // decoding fails and is still delivered in that case. If a later entry throws, the rows
        // built before it are kept.
        final List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        // Flag string sent along with the rows. It is built as moduleFlag, then ",13", then a
        // source suffix when content was parsed. Example: moduleFlag "m1" with content gives
        // "m1,13@" followed by the source resource text and ",stockCode,orgid,tradeCode".
        String startFlag = "";
        String errorCode = (String) map.get("errorcode");

        // Only this code triggers any work; for every other errorcode handle returns without
        // calling refreshList.
        if ("444".equals(errorCode)) {
            startFlag = (String) map.get("moduleFlag");
            // A missing or empty moduleFlag is replaced by the literal text "null", so the flag
            // always has a first field before ",13".
            startFlag = (startFlag == null || "".equals(startFlag)) ? "null" : startFlag;
            startFlag = startFlag + ",13";

            JSONObject json = null;
            boolean hasLegend = false;
            try {
                // The payload's "data" string is passed through ZipFileUtils.gunzip and the result
                // is parsed as a JSON object. Any failure here is only logged and leaves json
                // null.
                JSONObject jsonData = (JSONObject) map.get("data");
                String remark = JsonHelper.getStringOrEmpty(jsonData, "data");
                remark = ZipFileUtils.gunzip(remark);
                json = new JSONObject(remark);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Parsing goes on only for a non-null, non-empty object. Otherwise the empty row list
            // and the bare flag, without the source suffix, are delivered.
            hasLegend = json != null && json.length() != 0;

            if (hasLegend) {
                try {
                    // Each element of "list" yields at most one output row, stored with its
                    // position i. An exception outside the inner try blocks ends the walk over the
                    // remaining entries.
                    JSONArray jsons = JsonHelper.getJsonArray(json, "list");
                    // labels keep the previous entry's value when they cannot be read
                    List<DataTxtLabel> leftlabels = null;
                    List<DataTxtLabel> rightlabels = null;
                    float[] leftIndex = null;
                    float[] rightIndex = null;
                    for (int i = 0; i < jsons.length(); i++) {
                        HashMap<String, Object> hmap = new HashMap<String, Object>();
                        JSONObject json2 = JsonHelper.getJsonObjectAt(jsons, i);

                        // title
                        hmap.put("title", JsonHelper.getStringOrEmpty(json2, "title"));

                        // left axis max/min
                        try {
                            // A fresh array is allocated before parsing, so a missing or
                            // non-numeric leftmax or leftmin leaves zero in the slots not yet
                            // parsed.
                            leftIndex = new float[2];
                            leftIndex[0] = Float.parseFloat(JsonHelper.getStringOrEmpty(json2, "leftmax"));
                            leftIndex[1] = Float.parseFloat(JsonHelper.getStringOrEmpty(json2, "leftmin"));
                        } catch (Exception ee) {
                        }

                        // right axis max/min
                        try {
                            rightIndex = new float[2];
                            rightIndex[0] = Float.parseFloat(JsonHelper.getStringOrEmpty(json2, "rightmax"));
                            rightIndex[1] = Float.parseFloat(JsonHelper.getStringOrEmpty(json2, "rightmin"));
                        } catch (Exception ee) {
                        }

                        // left axis labels
                        try {
                            JSONArray mls = JsonHelper.getJsonArray(json2, "leftstr");
                            // The list is replaced before its loop. A bad value stops parsing at
                            // that label and keeps only the labels read so far for this entry. A
                            // null leftstr array gives an empty list.
                            leftlabels = new ArrayList<DataTxtLabel>();
                            if (mls != null && mls.length() > 0) {
                                for (int j = 0; j < mls.length(); j++) {
                                    float value = Float.parseFloat(JsonHelper.getStringAt(mls, "value", j));
                                    String label = JsonHelper.getStringAt(mls, "label", j);
                                    DataTxtLabel dl = new DataTxtLabel(value, label);
                                    leftlabels.add(dl);
                                }
                            }
                        } catch (Exception ee) {
                        }

                        // right axis labels
                        try {
                            // Same rules as the left labels: each element supplies a numeric value
                            // and a text label for one DataTxtLabel.
                            JSONArray mls = JsonHelper.getJsonArray(json2, "rightstr");
                            rightlabels = new ArrayList<DataTxtLabel>();
                            if (mls != null && mls.length() > 0) {
                                for (int j = 0; j < mls.length(); j++) {
                                    float value = Float.parseFloat(JsonHelper.getStringAt(mls, "value", j));
                                    String label = JsonHelper.getStringAt(mls, "label", j);
                                    DataTxtLabel dl = new DataTxtLabel(value, label);
                                    rightlabels.add(dl);
                                }
                            }
                        } catch (Exception ee) {
                        }

                        // legend list
                        String[] legendLists = null;
                        // If no legendList array comes back, reading its length throws and the
                        // exception is logged. legendLists then stays null, so each later
                        // legend-name lookup fails inside its own try block and leaves its slot
                        // null.
                        try {
                            JSONArray lgList = JsonHelper.getJsonArray(json2, "legendList");
                            legendLists = new String[lgList.length()];
                            if (lgList != null && lgList.length() > 0) {
                                for (int n = 0; n < lgList.length(); n++) {
                                    legendLists[n] = lgList.getString(n);
                                }
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }

                        // unit labels
                        String rightunit = "";
                        // Units default to empty text when unreadable and are passed to the
                        // ChartPanel constructor unchanged.
                        try {
                            rightunit = JsonHelper.getStringOrEmpty(json2, "rightUnit");
                        } catch (Exception ee) {
                        }
                        String leftUnit = "";
                        try {
                            leftUnit = JsonHelper.getStringOrEmpty(json2, "leftUnit");
                        } catch (Exception ee) {
                        }

                        // Parse series data from bigmap
                        JSONArray jlines = JsonHelper.getJsonArray(json2, "bigmap");
                        // Series are bucketed by type: allRows gets lines (1), barRows grouped
                        // bars (2), pileRows stacked bars (4) and pieRows one value per pie slice
                        // (5). Any other type is read but not kept.
                        List<List<HashMap<String, Object>>> allRows = new ArrayList<List<HashMap<String, Object>>>();
                        List<List<HashMap<String, Object>>> pileRows = new ArrayList<List<HashMap<String, Object>>>();
                        List<List<HashMap<String, Object>>> barRows = new ArrayList<List<HashMap<String, Object>>>();
                        List<HashMap<String, Object>> pieRows = new ArrayList<HashMap<String, Object>>();

                        int linesSize = 0;
                        List<String> xLabels = new ArrayList<String>();
                        if (jlines != null) {
                            linesSize = jlines.length();
                        }
                        // Legend names are indexed by drawing order (stacked first, then bars,
                        // then lines), not by bigmap position. The array's length counts every
                        // series, including pie and unknown types.
                        String[] legendLabels = new String[linesSize];

                        for (int j = 0; j < linesSize; j++) {
                            JSONObject json3 = JsonHelper.getJsonObjectAt(jlines, j);
                            // A missing or non-numeric type throws here and ends the whole list
                            // walk through the outer catch. A bad coordinateType just falls back
                            // to 0.
                            int type = Integer.parseInt(JsonHelper.getStringOrEmpty(json3, "type"));

                            int coordinateType = 0;
                            try {
                                coordinateType = Integer.parseInt(JsonHelper.getStringOrEmpty(json3, "coordinateType"));
                            } catch (Exception ee) {
                            }

                            int color = Color.BLACK;
                            String remark = JsonHelper.getStringOrEmpty(json3, "color");
                            // Colour arrives as "r|g|b" decimal parts; for example "255|128|0"
                            // gives Color.rgb(255, 128, 0). Any other number of parts keeps black,
                            // and a non-numeric part throws to the outer catch.
                            String[] pp = remark.split("\\|");
                            if (pp.length == 3) {
                                int red = Integer.parseInt(pp[0]);
                                int green = Integer.parseInt(pp[1]);
                                int blue = Integer.parseInt(pp[2]);
                                color = Color.rgb(red, green, blue);
                            }

                            JSONArray items = JsonHelper.getJsonArray(json3, "datamap");
                            switch (type) {
                            case 1: {
                                // line series
                                List<HashMap<String, Object>> row = new ArrayList<HashMap<String, Object>>();
                                for (int k = 0; k < items.length(); k++) {
                                    HashMap<String, Object> hm = new HashMap<String, Object>();
                                    JSONObject json4 = JsonHelper.getJsonObjectAt(items, k);
                                    // Only the first bigmap series supplies x-axis labels, from
                                    // reportTime. Later series are read at the same positions.
                                    if (j == 0) {
                                        String xLabel = JsonHelper.getStringOrEmpty(json4, "reportTime");
                                        xLabels.add(xLabel);
                                    }

                                    String y = JsonHelper.getStringOrEmpty(json4, "index");
                                    hm.put("y", y);
                                    hm.put("c", color);
                                    // Only line points carry coordinateType, which later decides
                                    // whether and how the line chart is placed on the board.
                                    hm.put("coordinateType", coordinateType);
                                    hm.put("legendIndex", j);
                                    row.add(hm);
                                }
                                allRows.add(row);
                                break;
                            }
                            case 2: {
                                // bar series
                                List<HashMap<String, Object>> barrow = new ArrayList<HashMap<String, Object>>();
                                for (int k = 0; k < items.length(); k++) {
                                    HashMap<String, Object> hm = new HashMap<String, Object>();
                                    JSONObject json4 = JsonHelper.getJsonObjectAt(items, k);
                                    if (j == 0) {
                                        String xLabel = JsonHelper.getStringOrEmpty(json4, "reportTime");
                                        xLabels.add(xLabel);
                                    }

                                    String y = JsonHelper.getStringOrEmpty(json4, "index");
                                    hm.put("y", y);
                                    hm.put("c", color);
                                    hm.put("legendIndex", j);
                                    barrow.add(hm);
                                }
                                barRows.add(barrow);
                                break;
                            }
                            case 4: {
                                // stacked bar series
                                List<HashMap<String, Object>> pilerow = new ArrayList<HashMap<String, Object>>();
                                for (int k = 0; k < items.length(); k++) {
                                    HashMap<String, Object> hm = new HashMap<String, Object>();
                                    JSONObject json4 = JsonHelper.getJsonObjectAt(items, k);
                                    if (j == 0) {
                                        String xLabel = JsonHelper.getStringOrEmpty(json4, "reportTime");
                                        xLabels.add(xLabel);
                                    }

                                    String y = JsonHelper.getStringOrEmpty(json4, "index");
                                    hm.put("y", y);
                                    hm.put("c", color);
                                    hm.put("legendIndex", j);
                                    pilerow.add(hm);
                                }
                                pileRows.add(pilerow);
                                break;
                            }
                            case 5: {
                                // pie series
                                HashMap<String, Object> rh = new HashMap<String, Object>();
                                // A pie series reads only its first item's index and adds no x
                                // labels. If it is series 0, the label list stays empty.
                                JSONObject json4 = JsonHelper.getJsonObjectAt(items, 0);
                                String index = JsonHelper.getStringOrEmpty(json4, "index");
                                rh.put("index", index);
                                rh.put("c", color);
                                pieRows.add(rh);
                            }
                                break;
                            }
                        }

                        // Build the ChartPanel wrapper for this section
                        ChartPanel panel = null;
                        try {
                            // The x-axis point count is the first series' datamap length. If that
                            // lookup or the constructor throws, panel stays null and this entry
                            // produces no row at all.
                            panel = new ChartPanel(activity, leftlabels, rightlabels,
                                    JsonHelper.getJsonArray(JsonHelper.getJsonObjectAt(jlines, 0), "datamap").length(),
                                    xLabels, leftUnit, rightunit, JsonHelper.getStringOrEmpty(json2, "source"));
                        } catch (Exception ee) {
                        }

                        if (panel != null) {
                            // groups indexes
                            List<List<Integer>> groupIdxs = new ArrayList<List<Integer>>();

                            try {
                                // Any pie series puts the entry in pie mode, where line, bar and
                                // stacked series are not drawn.
                                if (pieRows.size() > 0) {
                                    // pie chart mode
                                    int[] colors = new int[pieRows.size()];
                                    List<DataPie> pieData1 = new ArrayList<DataPie>();
                                    double sum = 0.0;
                                    // Each slice's share is 100 times its value divided by the sum
                                    // of all slice values. For example, values 30 and 10 sum to 40
                                    // and give shares 75 and 25, each labelled with
                                    // DecimalRounding's text plus "%". A non-numeric index throws
                                    // to the catch below, and the row is then added without a
                                    // board.
                                    for (int s = 0; s < pieRows.size(); s++) {
                                        sum += Double.parseDouble((String) pieRows.get(s).get("index"));
                                    }
                                    for (int m = 0; m < pieRows.size(); m++) {
                                        HashMap<String, Object> rrh = pieRows.get(m);
                                        float alpha = 100.0F * (float) (Float.parseFloat((String) rrh.get("index")) / sum);
                                        int color = (Integer) rrh.get("c");
                                        String txt = DecimalRounding.toTwoDecimalString(alpha);
                                        DataPie p = new DataPie(color, alpha, txt + "%");
                                        colors[m] = (Integer) rrh.get("c");
                                        pieData1.add(p);
                                    }
                                    hmap.put("board", new PieLegend(activity,
                                            pieData1, pieRows.size(), legendLists, colors).getRootView());
                                } else {
                                    // bar/line indicator mode
                                    boolean haspile = false;
                                    int unitLabels = 0;
                                    // One legend colour slot per kept series, filled in drawing
                                    // order: stacked indices first, then bars offset by
                                    // pileRows.size(), then lines offset by both.
                                    int[] colorsForLegend = new int[pileRows.size() + barRows.size() + allRows.size()];

                                    // stacked bars
                                    if (pileRows.size() > 0) {
                                        haspile = true;
                                        List<DataPileBar[]> chartsData = new ArrayList<DataPileBar[]>();
                                        List<Integer> groupIndex = new ArrayList<Integer>();
                                        // The outer loop walks x positions using the first stacked
                                        // series' length, so every stacked series needs at least
                                        // that many points. The inner loop takes each series'
                                        // value at that position. Legend names and group indices
                                        // are recorded once, at position 0.
                                        for (int ii = 0; ii < pileRows.get(0).size(); ii++) {
                                            float[] values = new float[pileRows.size()];
                                            int[] colors = new int[pileRows.size()];
                                            for (int jj = 0; jj < pileRows.size(); jj++) {
                                                if (ii == 0) {
                                                    try {
                                                        legendLabels[jj] = legendLists[(Integer) pileRows.get(jj).get(0).get("legendIndex")];
                                                    } catch (Exception ex) {
                                                    }
                                                    groupIndex.add(jj);
                                                }
                                                colors[jj] = (Integer) pileRows.get(jj).get(ii).get("c");
                                                values[jj] = Float.parseFloat((String) pileRows.get(jj).get(ii).get("y"));
                                                colorsForLegend[jj] = colors[jj];
                                            }
                                            // Bars are numbered from 1, so x position 0 becomes
                                            // bar 1, with an empty label.
                                            DataPileBar pibar = new DataPileBar((int) (ii + 1), values, colors, "");
                                            chartsData.add(new DataPileBar[]{pibar});
                                        }
                                        PileBarChart pbc = ChartUtils.createPileBarChart(activity, chartsData);
                                        panel.getBoard().addChart(pbc, 0, 0);
                                        // Value labels are switched on only at the last x
                                        // position, once per stacked series.
                                        for (int ff = 0; ff < pileRows.size(); ff++) {
                                            pbc.setShowValues(pileRows.get(0).size() - 1, ff, true);
                                        }
                                        hmap.put("board", panel.getRootView());
                                        groupIdxs.add(groupIndex);
                                        // unitLabels goes to addLegendItems unchanged. It is 10
                                        // for stacked bars, 11 for grouped bars, and stays 0 when
                                        // neither is drawn.
                                        unitLabels = 10;
                                    } else if (barRows.size() > 0) {
                                        // grouped bars
                                        haspile = true;
                                        // Grouped bars are drawn only when there are no stacked
                                        // series. Their legend and group slots start after
                                        // pileRows.size(), which is 0 here.
                                        List<DataBar[]> chartsData = new ArrayList<DataBar[]>();
                                        List<Integer> groupIndex = new ArrayList<Integer>();
                                        for (int ii = 0; ii < barRows.get(0).size(); ii++) {
                                            DataBar[] values = new DataBar[barRows.size()];
                                            for (int jj = 0; jj < barRows.size(); jj++) {
                                                // Position 0 also records the legend colour, name
                                                // and group index. Only the last position gets a
                                                // text label, the value passed through
                                                // DecimalRounding.roundStringToOneDecimal; middle
                                                // positions get empty text.
                                                if (ii == 0) {
                                                    try {
                                                        colorsForLegend[pileRows.size() + jj] = (Integer) barRows.get(jj).get(0).get("c");
                                                        legendLabels[pileRows.size() + jj] = legendLists[(Integer) barRows.get(jj).get(0).get("legendIndex")];
                                                    } catch (Exception ex) {
                                                    }
                                                    groupIndex.add(pileRows.size() + jj);
                                                    float value = Float.parseFloat((String) barRows.get(jj).get(ii).get("y"));
                                                    int color = (Integer) barRows.get(jj).get(ii).get("c");
                                                    DataBar db = new DataBar((int) ii + 1, value, color, "");
                                                    values[jj] = db;
                                                } else if (ii == barRows.get(0).size() - 1) {
                                                    float value = Float.parseFloat((String) barRows.get(jj).get(ii).get("y"));
                                                    int color = (Integer) barRows.get(jj).get(ii).get("c");
                                                    String labelTxt = DecimalRounding.roundStringToOneDecimal((String) barRows.get(jj).get(ii).get("y"));
                                                    DataBar db = new DataBar((int) ii + 1, value, color, labelTxt);
                                                    values[jj] = db;
                                                } else {
                                                    float value = Float.parseFloat((String) barRows.get(jj).get(ii).get("y"));
                                                    int color = (Integer) barRows.get(jj).get(ii).get("c");
                                                    DataBar db = new DataBar((int) ii + 1, value, color, "");
                                                    values[jj] = db;
                                                }
                                            }
                                            chartsData.add(values);
                                        }
                                        // The last argument is the number of x positions, taken
                                        // from the first bar series.
                                        BarChart bc = ChartUtils.createBarChart(activity, chartsData, barRows.get(0).size());
                                        panel.getBoard().addChart(bc, 0, 0);
                                        hmap.put("board", panel.getRootView());
                                        groupIdxs.add(groupIndex);
                                        unitLabels = 11;
                                    }

                                    // lines
                                    if (allRows.size() > 0) {
                                        // Each line series becomes its own LineChart and its own
                                        // one-element group. That group's index is a, the line's
                                        // place among lines, not its legend slot.
                                        for (int a = 0; a < allRows.size(); a++) {
                                            List<Integer> groupIndex = new ArrayList<Integer>();

                                            try {
                                                colorsForLegend[pileRows.size() + a + barRows.size()] = (Integer) allRows.get(a).get(0).get("c");
                                                legendLabels[pileRows.size() + barRows.size() + a] = legendLists[(Integer) allRows.get(a).get(0).get("legendIndex")];
                                            } catch (Exception ex) {
                                            }
                                            groupIndex.add(a);

                                            List<DataPoint> dps = new ArrayList<DataPoint>();
                                            // Points are read for as many positions as the first
                                            // line has. Only the last point is labelled, with the
                                            // raw y string, and points are numbered from 1 like
                                            // the bars.
                                            for (int ii = 0; ii < allRows.get(0).size(); ii++) {
                                                DataPoint dp = null;
                                                if (ii == 0) {
                                                    // first point carries no label
                                                    float value = Float.parseFloat((String) allRows.get(a).get(ii).get("y"));
                                                    dp = new DataPoint("", (int) ii + 1, value, 0);
                                                } else if (ii == allRows.get(0).size() - 1) {
                                                    String labelTxt = (String) allRows.get(a).get(ii).get("y");
                                                    float value = Float.parseFloat((String) allRows.get(a).get(ii).get("y"));
                                                    dp = new DataPoint(labelTxt, (int) ii + 1, value, 0);
                                                } else {
                                                    float value = Float.parseFloat((String) allRows.get(a).get(ii).get("y"));
                                                    dp = new DataPoint("", (int) ii + 1, value, 0);
                                                }
                                                dps.add(dp);
                                            }
                                            int color = (Integer) allRows.get(a).get(0).get("c");
                                            // createStyledLineChart also gets the line's position,
                                            // the total bigmap series count, and whether a bar or
                                            // stacked chart was drawn.
                                            LineChart lineChart = ChartUtils.createStyledLineChart(activity, dps, color, a, jlines.length(), haspile);
                                            // coordinateType 1 passes 1 and coordinateType 2
                                            // passes 0 as the second addChart argument. Any other
                                            // value, including the 0 default, leaves the line off
                                            // the board, though its group is still added. The
                                            // third argument becomes a + 1 whenever a bar or
                                            // stacked chart was already added with 0.
                                            switch ((Integer) (allRows.get(a).get(0)).get("coordinateType")) {
                                            case 1:
                                                panel.getBoard().addChart(lineChart, 1, pileRows.size() + barRows.size() > 0 ? a + 1 : a);
                                                break;
                                            case 2:
                                                panel.getBoard().addChart(lineChart, 0, pileRows.size() + barRows.size() > 0 ? a + 1 : a);
                                                break;
                                            }
                                            groupIdxs.add(groupIndex);
                                        }
                                        // The board is set again after the lines, so an entry with
                                        // only lines still gets the panel's root view.
                                        hmap.put("board", panel.getRootView());
                                    }

                                    // Groups follow drawing order: first one group holding all bar
                                    // or stacked series, if any, then one group per line.
                                    panel.setRowGroups(groupIdxs);
                                    panel.addLegendItems(legendLabels, unitLabels, colorsForLegend);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Row index as text, plus the top-level iconFlag, which is the same
                            // for every row of this response.
                            hmap.put("i", i + "");
                            hmap.put("iconFlag", JsonHelper.getStringOrEmpty(json, "iconFlag"));
                            data.add(hmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The source suffix is added whenever the content parsed to a non-empty object,
                // even if no rows were built.
                startFlag = startFlag + "@"
                        + activity.getResources().getString(com.sy.shiye.st.R.string.source)
                        + ",stockCode,orgid,tradeCode";
            }

            // pass the built items to the activity
            if (loadMore) {
                AshareIndexDataActivity.refreshList(activity, data, startFlag);
            } else {
                AshareIndexDataActivity.refreshList(activity, data, startFlag);
            }
        }
    }
}
