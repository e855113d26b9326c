/*
 * Turns a JSON string of profit-rate entries into a list of DataPoints on a background thread,
 * then builds a shaded, gridded LineChart on the holder's board on the UI thread. parseLineData
 * stores the value range, source text, point count and x labels in the shared LineChartHolder.
 * onPostExecute reads them afterwards to set the board's columns and y labels. A null result, from
 * bad JSON or an empty list, leaves the board invisible.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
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

/**
 * 专门负责数据请求处理相关的任务
 */
final class LineDataTask extends AsyncTask {
    final LineChartHolder owner;
    private final BaseActivity activity;

    LineDataTask(LineChartHolder lineChartHolder, BaseActivity activity)
    {
        super();
        owner = lineChartHolder;
        this.activity = activity;
    }

        /* 耗时任务，解析获得所需数据 */
    @Override
    protected final Object doInBackground(Object params[])
        {
            // The first String parameter is the JSON text to parse.
            return parseLineData((String[])params);
        }

        @Override
        protected final void onPostExecute(Object data)
        {
            List list = (List)data;
            super.onPostExecute(list);

            /* 构建LineChart图表 */
            if(list != null)
            {
                // The column count equals the point count because points sit at half-column
                // positions; e.g. 4 points at x = 0.5, 1.5, 2.5 and 3.5 fill 4 columns.
                ChartUtils.applyThickBoardStyle(activity, owner.board, owner.position, "百分比", "", "", owner.xLabels);
                owner.lineChart = new LineChart();
                owner.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
                // Sizes scale with AppConfig.getThirdScreenWidth(); e.g. the point size is 7 times
                // that factor, truncated to an int.
                owner.lineChart.setPointSize((int)(AppConfig.getThirdScreenWidth() * 7F));
                owner.lineChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5F);
                owner.lineChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30F);
                owner.lineChart.setDisPlayGrid(true);
                owner.lineChart.setDisplayUnderLineShadow(true);
                owner.lineChart.setAlphaValue(100);
                owner.lineChart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
                owner.lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
                owner.lineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
                owner.lineChart.setDataSets(list);
                owner.lineChart.getGridPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 2F);
                owner.lineChart.setPointInColor(activity.getResources().getColor(0x7f0b0021));
                // Mode 1 only recolors the labels and fades the grid to alpha 30; other modes keep
                // the skin colors set above.
                if(owner.mode == 1)
                {
                    owner.lineChart.setLabelColor(activity.getResources().getColor(0x7f0b0002));
                    owner.lineChart.getGridPaint().setAlpha(30);
                }
                owner.lineChart.setShowLabel(true);
                // The chart is added before the y labels are set from maxValue × 1.2 and minValue
                // × 0.8; e.g. a range of 10 to 50 is labelled from 8 to 60.
                owner.board.addChart(owner.lineChart, 0);

                /* 设置Y坐标标签 */
                ChartUtils.setYAxisLabels(activity, 1.2D * owner.maxValue, 0.80000000000000004D * owner.minValue, owner.position, owner.board, true, false, 0.0D, 0.0D, true, false);
                owner.board.setVisibility(View.VISIBLE);
                owner.board.postInvalidate();
                TextView sourceView = (TextView)owner.view.findViewById(0x7f07009e);
                sourceView.setText(owner.sourceText);
                if(owner.mode == 1)
                    sourceView.setTextColor(activity.getResources().getColor(0x7f0b0002));
            }
        }

    /**
     * 毛利率
     */
    private List parseLineData(String json[]){
        List result = null;
        JSONObject object;
        try
        {
            object = new JSONObject(json[0]);

            try
            {
                // A missing or non-numeric maxvalue throws and skips minvalue and source as well;
                // the exception is only logged and parsing goes on with the holder's earlier
                // values.
                owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(object, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(object, "minvalue"));
                owner.sourceText = JsonHelper.getStringOrEmpty(object, "source");
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }

            // <利润率，报告时间>对列表
            List mapList = JsonListMapper.toMapList(new String[] {
                    "profitRate","reportTime"
            }, new String[] {
                    "profitRate", "reportTime"
            }, JsonHelper.getJsonArray(object, "profitRatioList"));

            // An empty or missing profitRatioList leaves result null and the holder's labels and
            // position unchanged.
            if(mapList != null && mapList.size() != 0) {
                owner.xLabels = new ArrayList();
                owner.position = mapList.size();
                result = new ArrayList();
                for(int index = 0; index < mapList.size(); index++)
                {
                    HashMap map = (HashMap)mapList.get(index);
                    // Labels use offset 0.5, the same half-column offset given to each point's x
                    // value.
                    owner.xLabels.add(ChartUtils.makeYearLabel((String)map.get("reportTime"), index, mapList.size(), 0.5D));
                    double rateValue;
                    // An empty, missing or non-numeric rate plots as 0 so points stay aligned with
                    // labels.
                    try
                    {
                        if(!CommonUtils.isEmpty((String)map.get("profitRate")))
                            rateValue = Double.parseDouble((String)map.get("profitRate"));
                        else
                            rateValue = 0.0D;
                    }
                    catch(NumberFormatException nfe)
                    {
                        rateValue = 0.0D;
                    }
                    // Each point carries the rate text with a % suffix as its label, x at index +
                    // 0.5, y as the rate and the constant 1; e.g. the entry at index 2 plots at x
                    // = 2.5.
                    result.add(new DataPoint((new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(rateValue)))).append("%").toString(), (float)(index + 0.5D), (float)rateValue, 1));
                }
            }
        }catch(JSONException je){
            // A malformed JSON string discards any partial list and returns null.
            result = null;
            je.printStackTrace();
        }
        return result;
    }
}
