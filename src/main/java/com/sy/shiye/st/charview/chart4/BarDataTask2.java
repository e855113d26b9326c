/*
 * Parses a JSON string of earned-cost entries into one-bar datasets on a background thread, then
 * builds a BarChart on the holder's board on the UI thread. parseBarData writes the value range,
 * unit, source text, bar count and x labels into the shared BarChartHolder, and onPostExecute
 * reads them back. It therefore relies on the parse finishing first, which AsyncTask ensures. A
 * null result leaves the board invisible and sends no handler message.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class BarDataTask2 extends AsyncTask
{
    final BarChartHolder owner;
    private final BaseActivity activity;
    private final Handler handler;

    BarDataTask2(BarChartHolder holder, BaseActivity activity, Handler handler)
    {
        super();
        owner = holder;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return parseBarData((String[])params);
    }

    @Override
    protected final void onPostExecute(Object data)
    {
        List list = (List)data;
        super.onPostExecute(list);
        if(list != null)
        {
            BaseBoard board = owner.board;
            // Bars sit at x = 1..n, so the board needs one more column than there are bars; e.g. 5
            // bars give 6 columns.
            int columnCount = 1 + owner.position;
            // The axis title is a fixed text, with the unit in parentheses appended only when
            // parseBarData found a non-empty unit.
            ChartUtils.applyThickBoardStyle(activity, board, columnCount, CommonUtils.isEmpty(owner.unit) ? "\u91D1\u989D" : (new StringBuilder("\u91D1\u989D(")).append(owner.unit).append(")").toString(), "", "", owner.xLabels);
            owner.barChart = new BarChart();
            owner.barChart.setDatasets(list);
            owner.barChart.setShowZeroY(true);
            owner.barChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30F);
            owner.barChart.setBarMinPadding(AppConfig.getThirdScreenWidth() * 80F);
            owner.barChart.setShowLabelByIndex(0, true);
            owner.barChart.getZeroYPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 5F);
            // Mode 1 colors the zero line and labels with one color resource and also sets the
            // label color; any other mode uses a different resource and never calls setLabelColor.
            if(owner.mode == 1)
            {
                owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(0x7f0b0002));
                owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(0x7f0b0002));
                owner.barChart.setLabelColor(activity.getResources().getColor(0x7f0b0002));
            } else
            {
                owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(0x7f0b0038));
                owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(0x7f0b0038));
            }
            ChartUtils.setYAxisLabels(activity, owner.maxValue, owner.minValue, owner.position, owner.board, false, false, 0.0D, 0.0D, false, false);
            owner.board.addChart(owner.barChart, 0);
            owner.board.setVisibility(View.VISIBLE);
            owner.board.postInvalidate();
            // Message 0 reaches the handler only after the board has been made visible.
            handler.sendEmptyMessage(0);
            TextView sourceView = (TextView)owner.view.findViewById(0x7f07009e);
            sourceView.setText(owner.sourceText);
            if(owner.mode == 1)
                sourceView.setTextColor(activity.getResources().getColor(0x7f0b0002));
        }
    }

    /* 获得已赚取费用 from json */
    private List parseBarData(String params[])
    {
        try
        {
            JSONObject json = new JSONObject(params[0]);
            List list;
            try
            {
                // A missing or non-numeric maxvalue throws here and skips minvalue and source too;
                // the exception is only logged and the holder keeps its earlier values.
                owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                owner.sourceText = JsonHelper.getStringOrEmpty(json, "source");
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            list = JsonListMapper.toMapList(new String[] {
                "earnedCost", "reportTime"
            }, new String[] {
                "earnedCost", "reportTime"
            }, JsonHelper.getJsonArray(json, "earnedCostList"));

            /* 由多组<结果值，标签>对组成返回结果 */
            if(list != null && list.size() != 0)
            {
                owner.xLabels = new ArrayList();
                List result = new ArrayList();
                owner.position = list.size();
                // From the splitAmountWithUnit array, [0] and [1] become the new max and min, [2]
                // the unit and [3] the divisor for every bar. A non-numeric entry makes
                // parseDouble throw, and the method returns null.
                String amountParts[] = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
                double tmpValue = Double.parseDouble(amountParts[3]);
                owner.maxValue = Double.parseDouble(amountParts[0]);
                owner.minValue = Double.parseDouble(amountParts[1]);
                owner.unit = amountParts[2];
                for(int index = 0; index < list.size(); index++)
                {
                    HashMap map = (HashMap)list.get(index);
                    // Each bar is scaled by the same divisor, e.g. divisor 10000 turns an
                    // earnedCost of 25000 into a bar of 2.5. An empty or non-numeric earnedCost
                    // ends the parse with no result.
                    double barValue = Double.parseDouble((String)map.get("earnedCost")) / tmpValue;
                    String barText = DecimalRounding.toOneDecimalString(barValue);
                    // Each dataset is a one-element DataBar array, so every report period is its
                    // own single-bar group at x = index + 1.
                    DataBar bars[] = new DataBar[1];

                    /* 数字标签 */
                    bars[0] = new DataBar(1 + index, (float)barValue, ChartUtils.getSkinColorId(activity, "_onebar"), barText);
                    // Labels are built with offset 1.0, matching the bar x positions.
                    owner.xLabels.add(ChartUtils.makeYearLabel((String)map.get("reportTime"), index, list.size(), 1.0D));
                    result.add(bars);
                }
                return result;
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        catch(NumberFormatException numberformatexception)
        {
            numberformatexception.printStackTrace();
        }
        // Reached on a JSON error, a number error, or an empty or missing earnedCostList; in the
        // last case xLabels and position keep their earlier values.
        return null;
    }
}
