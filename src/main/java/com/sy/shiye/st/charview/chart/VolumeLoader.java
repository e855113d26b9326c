/*
 * Turns a JSON array of price-history rows into an index line and volume bars and draws them on a
 * TrendBoardView's two boards. parseResponse runs off the UI thread: it rescales the panel's
 * volume range into a unit, stores pointCount, xLabels and the bar datasets on the panel, and
 * returns only the price points. onPostExecute then styles the index board from baseValue, adds
 * the animated line chart, and builds the volume board from the stored bars, unit and range. A
 * null or empty result leaves both boards hidden.
 */
package com.sy.shiye.st.charview.chart;

import android.os.AsyncTask;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * AsyncTask that parses index history JSON; onPostExecute renders the index
 * line chart, then the volume bar chart.
 */
final class VolumeLoader extends AsyncTask
{
    final TrendBoardView panel;
    private final BaseActivity activity;

    VolumeLoader(TrendBoardView panel, BaseActivity activity)
    {
        super();
        this.panel = panel;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object ... params)
    {
        return parseResponse((String[])params);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        List dataList = (List)result;
        super.onPostExecute(dataList);
        if (dataList != null && dataList.size() > 0)
        {
            // Setup index board
            ChartUtils.applyDefaultBoardStyle(activity, panel.indexBoard, panel.pointCount + 10, "指数", "", "", panel.xLabels);

            // The left axis divisions come from baseValue; the top is raised by a tenth of the
            // highest division, so a top label of 3000 gives an axis maximum of 3300, and the
            // bottom is the lowest division.
            List leftYLabels = DivisionGetter.getDivision(panel.baseValue, 0.0D, "");
            if (leftYLabels != null)
            {
                float maxLabel = ((DataTxtLabel)leftYLabels.get(leftYLabels.size() - 1)).getValue();
                panel.indexBoard.setLeftYAxisMax(maxLabel + maxLabel / 10F);
                panel.indexBoard.setLeftYAxisMin(((DataTxtLabel)leftYLabels.get(0)).getValue());
            }
            panel.indexBoard.setLeftYTextLabel(leftYLabels);

            // Index line chart
            LineChart indexChart = new LineChart();
            indexChart.setPointSize((int)(AppConfig.getThirdScreenWidth() * 7F));
            indexChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
            indexChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5F);
            indexChart.setDisplayUnderLineShadow(true);
            indexChart.setAlphaValue(100);
            indexChart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
            indexChart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
            indexChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
            indexChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 20F);
            indexChart.setDisPlayGrid(true);
            indexChart.setShowLabel(true);
            indexChart.setDataSets(dataList);
            indexChart.getGridPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 3F);
            indexChart.setPointInColor(activity.getResources().getColor(R.color.global_background));
            indexChart.disPlayAnimation(panel.indexBoard, 30);
            // Earlier charts are removed first, so a second load replaces the line instead of
            // adding another one.
            panel.indexBoard.getCharts().clear();
            panel.indexBoard.addChart(indexChart, 0);
            panel.indexBoard.setBgColor(-1);
            panel.indexBoard.setVisibility(android.view.View.VISIBLE);
            panel.indexBoard.postInvalidate();

            // Now render volume board
            String volumeBoardTitle = "成交量";
            // With unit 万 the title becomes 成交量(万); without a unit it stays 成交量.
            if (!CommonUtils.isEmpty(panel.volumeUnit))
            {
                volumeBoardTitle = (new StringBuilder(volumeBoardTitle)).append("(").append(panel.volumeUnit).append(")").toString();
            }
            ChartUtils.applyDefaultBoardStyle(activity, panel.volumeBoard, panel.pointCount + 10, volumeBoardTitle, "", "", panel.xLabels);

            BarChart volumeChart = new BarChart();
            // The bars were built in parseResponse with their colours and labels, and their
            // heights already divided by the unit divisor.
            volumeChart.setDatasets(panel.volumeDatasets);
            volumeChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30F);

            // Uses volumeMax and volumeMin as rescaled in parseResponse, over the same pointCount
            // + 10 slots as the board.
            ChartUtils.setYAxisLabels(activity, panel.volumeMax, panel.volumeMin, panel.pointCount + 10, panel.volumeBoard, false, false, 0.0D, 0.0D, false, false);

            panel.volumeBoard.getCharts().clear();
            panel.volumeBoard.addChart(volumeChart, 0);
            panel.volumeBoard.setVisibility(android.view.View.VISIBLE);
            panel.volumeBoard.postInvalidate();
        }
    }

    private List parseResponse(String ... args)
    {
        String responseJson = args[0];
        try
        {
            JSONArray dataArray = new JSONArray(responseJson);
            // The keys map to themselves, so rows keep lastPrice, reportTime, quantity and
            // riseFlag as they are.
            List dataList = JsonListMapper.toMapList(
                new String[] {
                    "lastPrice", "reportTime", "quantity", "riseFlag"
                }, new String[] {
                    "lastPrice", "reportTime", "quantity", "riseFlag"
                }, dataArray);

            double unitDivisor = 1.0D;
            // The four strings are used as scaled max, scaled min, unit text and divisor; if one
            // fails to parse, the fields already assigned keep their new values, the rest are
            // skipped, and the divisor stays 1.0 so volumes are drawn unscaled.
            String[] unitParts = ChartUtils.splitAmountWithUnit(panel.volumeMax, panel.volumeMin);
            try
            {
                panel.volumeMax = Double.parseDouble(unitParts[0]);
                panel.volumeMin = Double.parseDouble(unitParts[1]);
                panel.volumeUnit = unitParts[2];
                unitDivisor = Double.parseDouble(unitParts[3]);
            }
            catch (Exception e) { }

            // The range has already been rescaled by this point, so it changes even when there are
            // no rows.
            if (dataList == null || dataList.size() == 0)
            {
                return null;
            }

            panel.pointCount = dataList.size();
            panel.xLabels = new ArrayList();
            List indexPoints = new ArrayList();
            panel.volumeDatasets = new ArrayList();
            int idx = 0;
            for (Iterator iter = dataList.iterator(); iter.hasNext();)
            {
                HashMap row = (HashMap)iter.next();
                String dateStr = (String)row.get("reportTime");
                // Only the first and last rows get x labels. reportTime needs at least eight
                // characters; characters 2 to 7 become three hyphen-joined pairs, so abcdefgh
                // gives cd-ef-gh.
                if (idx == 0 || idx == panel.pointCount - 1)
                {
                    DataTxtLabel label = new DataTxtLabel(idx,
                        (new StringBuilder(String.valueOf(dateStr.substring(2, 4)))).append("-").append(dateStr.substring(4, 6)).append("-").append(dateStr.substring(6, 8)).toString());
                    panel.xLabels.add(label);
                }

                double lastPrice = 0.0D;
                if (!CommonUtils.isEmpty((String)row.get("lastPrice")))
                {
                    lastPrice = Double.parseDouble((String)row.get("lastPrice"));
                }

                // A zero price after the first row takes the previous row's price and is written
                // back into the row, so runs of zeros carry forward: prices 10, 0, 0 become 10.0,
                // 10.0, 10.0. A zero in the first row stays 0. The write-back also means the
                // middle-point branch below re-parses a number instead of an empty string.
                if (lastPrice == 0.0D && idx > 0)
                {
                    String prevPrice = CommonUtils.isEmpty((String)((HashMap)dataList.get(idx - 1)).get("lastPrice"))
                        ? "0" : (String)((HashMap)dataList.get(idx - 1)).get("lastPrice");
                    lastPrice = Double.parseDouble(prevPrice);
                    row.put("lastPrice", (new StringBuilder()).append(lastPrice).toString());
                }

                DataPoint point;
                // The first and last points use last argument 1 and middle points use 2; only the
                // last carries text, its price with two decimals. Middle points re-read lastPrice
                // from the row, which holds the carried-forward value when one was written.
                if (idx == 0)
                {
                    point = new DataPoint("", idx, (float)lastPrice, 1);
                }
                else if (idx == dataList.size() - 1)
                {
                    point = new DataPoint(DecimalRounding.toTwoDecimalString(lastPrice), idx, (float)lastPrice, 1);
                }
                else
                {
                    point = new DataPoint("", idx, (float)Double.parseDouble((String)row.get("lastPrice")), 2);
                }
                indexPoints.add(point);

                // Volume is quantity divided by the unit divisor, and a blank quantity gives 0;
                // with a divisor of 10000, a quantity of 25000 becomes 2.5.
                double volume = 0.0D;
                if (!CommonUtils.isEmpty((String)row.get("quantity")))
                {
                    volume = Double.parseDouble((String)row.get("quantity")) / unitDivisor;
                }

                // Each bar sits at idx + 1, one slot right of its price point, and is labelled
                // with its one-decimal volume; riseFlag "0" picks trend_volume_up, and any other
                // value, including a missing one, picks trend_volume_down.
                DataBar[] bars = new DataBar[1];
                if ("0".equals(row.get("riseFlag")))
                {
                    bars[0] = new DataBar(idx + 1, (float)volume,
                        activity.getResources().getColor(R.color.trend_volume_up), DecimalRounding.toOneDecimalString(volume));
                }
                else
                {
                    bars[0] = new DataBar(idx + 1, (float)volume,
                        activity.getResources().getColor(R.color.trend_volume_down), DecimalRounding.toOneDecimalString(volume));
                }
                panel.volumeDatasets.add(bars);
                idx++;
            }

            // Only the price points are returned; the bars reach onPostExecute through
            // panel.volumeDatasets.
            return indexPoints;
        }
        catch (JSONException e)
        {
            // Malformed JSON returns null, which leaves both boards hidden.
            e.printStackTrace();
            return null;
        }
    }
}
