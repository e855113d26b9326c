/*
 * Parses a price trend JSON string into two line series, the rise and the A-share rise, on a
 * worker thread, and passes them to ValuationChartPanel.drawCharts. parseTrend stores the range,
 * the source text and the point count in the owner and appends x-axis date labels to
 * owner.dataSets. onPostExecute then draws and, on success, writes owner.code into the source text
 * view. A null result still calls drawCharts, with an empty list.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

//股价走势
final class PriceTrendLoadTask extends AsyncTask<String, Void, List<List<DataPoint>>> {
    final ValuationChartPanel owner;
    private final BaseActivity activity;

    PriceTrendLoadTask(ValuationChartPanel panel, BaseActivity baseActivity) {
        this.owner = panel;
        this.activity = baseActivity;
    }

    @Override
    protected final List<List<DataPoint>> doInBackground(String[] params) {
        return this.parseTrend(params);
    }

    @Override
    protected final void onPostExecute(List<List<DataPoint>> trendData) {
        super.onPostExecute(trendData);
        // null comes from blank input or from any exception during parsing, including a reportTime
        // too short to cut, because parseTrend catches every Exception.
        if (trendData != null) {
            ValuationChartPanel.drawCharts(owner, trendData, activity);
            TextView sourceView = (TextView) this.owner.rootView.findViewById(R.id.source_text);
            sourceView.setText(this.owner.code);
            // Color mode 1 recolors the source text, and other modes keep the layout's color.
            if (this.owner.colorMode == 1)
                sourceView.setTextColor(this.activity.getResources().getColor(R.color.start_page_bg_color));
        } else {
            ValuationChartPanel.drawCharts(owner, new ArrayList<List<DataPoint>>(), this.activity);
        }
    }

    private List<List<DataPoint>> parseTrend(String[] params) {
        try {
            String jsonStr = params[0];
            if (!CommonUtils.isEmpty(jsonStr)) {
                JSONObject jObj = new JSONObject(jsonStr);
                // A bad maxvalue here skips minValue and code, but the list is still parsed.
                try {
                    owner.maxValue = (Double.parseDouble(JsonHelper
                            .getStringOrEmpty(jObj, "maxvalue")));
                    owner.minValue = (Double.parseDouble(JsonHelper
                            .getStringOrEmpty(jObj, "minvalue")));
                    owner.code = (JsonHelper.getStringOrEmpty(jObj, "source"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List htmlMapList = JsonListMapper.toMapList(new String[] {
                        "rise", "aShareRise", "reportTime" }, new String[] {
                        "rise", "aShareRise", "reportTime" }, JsonHelper
                        .getJsonArray(jObj, "priceTrendList"));
                if ((htmlMapList != null) && (htmlMapList.size() != 0)) {
                    // chartType holds the number of points and sets the spacing of the middle date
                    // labels.
                    owner.chartType = (htmlMapList.size());
                    List returnData = new ArrayList();
                    List risePoints = new ArrayList();
                    List aSharePoints = new ArrayList();

                    for (int i = 0; i < htmlMapList.size(); i++) {
                        HashMap tmpMap = (HashMap) htmlMapList.get(i);
                        double risePercent = 0.0D;
                        double aShareRisePercent = 0.0D;
                        // A blank rise or aShareRise counts as 0.
                        if (!CommonUtils.isEmpty((String) tmpMap.get("rise")))
                            risePercent = Double
                                    .parseDouble((String) tmpMap.get("rise"));
                        if (!CommonUtils.isEmpty((String) tmpMap.get("aShareRise")))
                            aShareRisePercent = Double
                                    .parseDouble((String) tmpMap.get("aShareRise"));
                        // Date labels join characters 2-3, 4-5 and 6-7 of reportTime with dashes,
                        // so "ABCDEFGH" becomes "CD-EF-GH". Points sit at x = i + 0.5, centering
                        // each one in its slot.
                        String dateStr = (String) tmpMap.get("reportTime");
                        DataTxtLabel curLabel;
                        // The first point always gets a date label and empty point text. Because
                        // this test comes first, a one-point list never reaches the last-point
                        // branch.
                        if (i == 0) {
                            curLabel = new DataTxtLabel(i,
                                    dateStr.substring(2, 4) + "-"
                                            + dateStr.substring(4, 6) + "-"
                                            + dateStr.substring(6, 8));
                            this.owner.dataSets.add(curLabel);
                            risePoints.add(new DataPoint("", 0.5F + i,
                                    (float) risePercent, 1));
                            aSharePoints.add(new DataPoint("", 0.5F + i,
                                    (float) aShareRisePercent, 1));
                        } else if (i == htmlMapList.size() - 1) {
                            risePoints.add(new DataPoint(
                                    DecimalRounding.toOneDecimalString(risePercent)
                                            + "%", 0.5F + i, (float) risePercent,
                                    1));
                            aSharePoints.add(new DataPoint(DecimalRounding
                                    .toOneDecimalString(aShareRisePercent)
                                    + "%", 0.5F + i, (float) aShareRisePercent, 1));
                            curLabel = new DataTxtLabel(i,
                                    dateStr.substring(2, 4) + "-"
                                            + dateStr.substring(4, 6) + "-"
                                            + dateStr.substring(6, 8));
                            this.owner.dataSets.add(curLabel);
                        } else {
                            // Middle labels fall on multiples of chartType / 4 and stop before
                            // chartType - 2. For example, 20 points give labels at 5, 10 and 15,
                            // plus 0 and 19. The range test runs first, so with fewer than 4
                            // points, where chartType / 4 is 0, no index reaches the modulo.
                            if ((!CommonUtils.isEmpty((String) tmpMap
                                    .get("reportTime")))
                                    && (i < owner.chartType - 2)) {
                                if (i % (owner.chartType / 4) == 0) {
                                    curLabel = new DataTxtLabel(i,
                                            dateStr.substring(2, 4)
                                                    + "-"
                                                    + dateStr.substring(4, 6)
                                                    + "-"
                                                    + dateStr.substring(6, 8));
                                    owner.dataSets.add(curLabel);
                                }
                            }
                            risePoints.add(new DataPoint("", 0.5F + i,
                                    (float) risePercent, 2));
                            aSharePoints.add(new DataPoint("", 0.5F + i,
                                    (float) aShareRisePercent, 2));
                        }
                        returnData.add(risePoints);
                        returnData.add(aSharePoints);
                    }
                    return returnData;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
