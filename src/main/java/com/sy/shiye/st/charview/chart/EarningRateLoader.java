/*
 * Parses a JSON string, passed as the task's only argument, into two per-date rate series and
 * draws them as two line charts on an EarningRatePanel's rateBoard. parseResponse runs on the
 * background thread and, besides returning the point lists, stores maxValue, minValue, pointCount
 * and xLabels on the panel. onPostExecute then runs on the UI thread and reads those fields to
 * style the board and its Y axis. A null result, from bad JSON, a non-numeric rate or no rows,
 * leaves the board hidden.
 */
package com.sy.shiye.st.charview.chart;

import android.os.AsyncTask;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask that parses earning rate + market index JSON and populates the dual-line chart.
 */
final class EarningRateLoader extends AsyncTask
{
    final EarningRatePanel panel;
    private final BaseActivity activity;

    EarningRateLoader(EarningRatePanel panel, BaseActivity activity)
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
        List chartData = (List)result;
        super.onPostExecute(chartData);
        if (chartData != null)
        {
            // The board gets exactly pointCount slots and the title 百分比.
            ChartUtils.applyDefaultBoardStyle(activity, panel.rateBoard, panel.pointCount, "百分比", "", "", panel.xLabels);

            panel.profitChart = new LineChart();
            panel.profitChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
            panel.profitChart.setPointSize((int)(AppConfig.getThirdScreenWidth() * 6F));
            panel.profitChart.setLineWidth(AppConfig.getThirdScreenWidth() * 3F);
            panel.profitChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30F);
            panel.profitChart.setDisPlayGrid(true);
            panel.profitChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
            // Element 0 of the result is the profit point list and element 1 the index list, the
            // order in which parseResponse adds them.
            panel.profitChart.setDataSets((List)chartData.get(0));
            panel.profitChart.getGridPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 2F);
            panel.profitChart.setPointInColor(activity.getResources().getColor(R.color.global_background));
            // Profit labels start shown, matching profitState 2; no label setting is made for the
            // index chart here.
            panel.profitChart.setShowLabel(true);

            panel.indexChart = new LineChart();
            panel.indexChart.setPointSize((int)(AppConfig.getThirdScreenWidth() * 6F));
            panel.indexChart.setLineWidth(AppConfig.getThirdScreenWidth() * 3F);
            panel.indexChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
            panel.indexChart.setPointInColor(activity.getResources().getColor(R.color.global_background));
            panel.indexChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30F);
            panel.indexChart.setDataSets((List)chartData.get(1));

            // The Y range comes from maxvalue and minvalue; if those failed to parse, the fields
            // keep their earlier values, 0.0 on a new panel.
            ChartUtils.setYAxisLabels(activity, panel.maxValue, panel.minValue, panel.pointCount, panel.rateBoard, true, false, 0.0D, 0.0D, true, false);

            // Both lines share one board and so share its axes.
            panel.rateBoard.addChart(panel.profitChart, 0);
            panel.rateBoard.addChart(panel.indexChart, 0);
            panel.rateBoard.setVisibility(android.view.View.VISIBLE);
            panel.rateBoard.postInvalidate();
        }
    }

    private List parseResponse(String ... args)
    {
        String responseJson = args[0];
        try
        {
            JSONObject responseObj = new JSONObject(responseJson);
            try
            {
                // The range is parsed in its own try, so a missing or non-numeric maxvalue or
                // minvalue (an empty string fails parseDouble) skips only the range and the rows
                // are still read.
                panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(responseObj, "maxvalue"));
                panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(responseObj, "minvalue"));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Rows are read back under the second set of names: grossProfitRate carries
            // trade_sys_earning_rate, profitMargin carries sse_earning_rate and reportTime carries
            // evaluation_date.
            JSONArray dataArray = JsonHelper.getJsonArray(responseObj, "last_month_yield_rate");
            List dataList = JsonListMapper.toMapList(
                new String[] {
                    "trade_sys_earning_rate", "sse_earning_rate", "evaluation_date"
                }, new String[] {
                    "grossProfitRate", "profitMargin", "reportTime"
                }, dataArray);
            // A null or empty list falls through to the final return null, so nothing is drawn.
            if (dataList != null && dataList.size() != 0)
            {
                panel.xLabels = new ArrayList();
                panel.pointCount = dataList.size();
                List resultData = new ArrayList();
                List profitPoints = new ArrayList();
                List indexPoints = new ArrayList();
                for (int i = 0; i < panel.pointCount; i++)
                {
                    HashMap row = (HashMap)dataList.get(i);
                    // Every row gets an x label, built from its reportTime, its index and the row
                    // count.
                    DataTxtLabel label = ChartUtils.makeSampledDateLabel((String)row.get("reportTime"), i, panel.pointCount);
                    panel.xLabels.add(label);
                    // Blank rates count as 0.0; a non-numeric one throws NumberFormatException,
                    // which is caught below, and the whole parse then returns null.
                    double profitRate = 0.0D;
                    if (!CommonUtils.isEmpty((String)row.get("grossProfitRate")))
                    {
                        profitRate = Double.parseDouble((String)row.get("grossProfitRate"));
                    }
                    double indexRate = 0.0D;
                    if (!CommonUtils.isEmpty((String)row.get("profitMargin")))
                    {
                        indexRate = Double.parseDouble((String)row.get("profitMargin"));
                    }
                    // Only the first and last points carry text, the one-decimal rate plus a
                    // percent sign, placed at x = i + 0.5 with last argument 0; middle points have
                    // no text, sit at x = i and use 2. With 4 rows the x values are 0.5, 1, 2 and
                    // 3.5.
                    if (i == 0 || i == panel.pointCount - 1)
                    {
                        String profitText = (new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(profitRate)))).append("%").toString();
                        String indexText = (new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(indexRate)))).append("%").toString();
                        profitPoints.add(new DataPoint(profitText, (float)((double)i + 0.5D), (float)profitRate, 0));
                        indexPoints.add(new DataPoint(indexText, (float)((double)i + 0.5D), (float)indexRate, 0));
                    }
                    else
                    {
                        profitPoints.add(new DataPoint("", i, (float)profitRate, 2));
                        indexPoints.add(new DataPoint("", i, (float)indexRate, 2));
                    }
                    resultData.add(profitPoints);
                    resultData.add(indexPoints);
                }

                return resultData;
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
