/*
 * Parses the PMI JSON off the UI thread and builds two line charts on it. parseData stores the
 * source and the threshold list in the panel, then turns pmiIndexList into two series: the rates
 * and the values. It returns them as a two-element list, or null. onPostExecute styles the board,
 * puts the rate series on pmiLineChart and the value series on nonMfgLineChart, and colours the
 * first line by a threshold taken from pointList. It fixes the left axis to 0–100, applies the
 * switch states, attaches both lines and shows the board. A null result leaves the board
 * invisible.
 */
package com.sy.shiye.st.charview.indexchart;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.ColorLnked;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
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

final class PmiDataTask extends AsyncTask {
    private final BaseActivity activity;
    final PmiChartPanel panel;

    PmiDataTask(PmiChartPanel panel, BaseActivity activity) {
        this.panel = panel;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.parseData(((String[])params));
    }

    @Override
    protected final void onPostExecute(Object result) {
        List dataPointsList = (List)result;
        super.onPostExecute(dataPointsList);
        if(dataPointsList != null) {
            BaseBoard baseBoard = this.panel.chartBoard;
            // Points sit at x = 0 to count - 1, so the board is given the last index. For example,
            // 12 rows give 11.
            int lastIndex = this.panel.dataCount - 1;
            List labels = this.panel.xLabels;
            int theme = this.panel.themeMode;
            ChartUtils.applyThickBoardStyle(this.activity, baseBoard, lastIndex, "", "", "", labels);
            ArrayList yLabels = new ArrayList();
            this.panel.pmiLineChart = new LineChart();
            this.panel.nonMfgLineChart = new LineChart();
            int[] gradientColors = new int[]{Color.rgb(203, 236, 255), Color.rgb(154, 218, 255), Color.rgb(76, 189, 255), Color.rgb(4, 163, 255), Color.rgb(2, 119, 189)};
            // With no pointList, or an empty one, the first line is drawn without colour bands.
            if(this.panel.pointList != null && this.panel.pointList.length() > 0) {
                try {
                    // colour the area below and above the first threshold differently
                    ArrayList colorRanges = new ArrayList();
                    // The first pointList entry splits the range into two bands: 0 to the
                    // threshold in "_pmi_c1" and the threshold to 100 in "_pmi_c2", matching the
                    // fixed 0–100 axis. A non-numeric entry throws before any band is set, so the
                    // line is drawn plain.
                    float threshold = Float.parseFloat(this.panel.pointList.getString(0));
                    ColorLnked lowerRange = new ColorLnked(0.0F, threshold, ChartUtils.getSkinColorId(this.activity, "_pmi_c1"), -1, (int)(30.0F * AppConfig.getThirdScreenWidth()), "");
                    ColorLnked upperRange = new ColorLnked(threshold, 100.0F, ChartUtils.getSkinColorId(this.activity, "_pmi_c2"), -1, (int)(30.0F * AppConfig.getThirdScreenWidth()), "");
                    colorRanges.add(lowerRange);
                    colorRanges.add(upperRange);
                    this.panel.pmiLineChart.setColorLnkedDatas(colorRanges);
                    this.panel.pmiLineChart.setShowColorLnked(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Of the three left-axis marks at 0, 50 and 100, only 50 shows text.
            yLabels.add(new DataTxtLabel(0.0F, ""));
            yLabels.add(new DataTxtLabel(50.0F, "50"));
            yLabels.add(new DataTxtLabel(100.0F, ""));
            this.panel.chartBoard.setLeftYTextLabel(yLabels);
            this.panel.pmiLineChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_pmi_c3"));
            this.panel.pmiLineChart.setPointSize((int)(10.0F * AppConfig.getThirdScreenWidth()));
            this.panel.pmiLineChart.setLineWidth(8.0F * AppConfig.getThirdScreenWidth());
            this.panel.pmiLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
            // Element 0 of the result is the rate series and element 1 is the value series, in the
            // order parseData adds them.
            this.panel.pmiLineChart.setDataSets((List)dataPointsList.get(0));
            this.panel.pmiLineChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
            this.panel.pmiLineChart.setPointInColor(this.activity.getResources().getColor(R.color.color_ffffff));
            this.panel.nonMfgLineChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_pmi_c4"));
            this.panel.nonMfgLineChart.setPointSize((int)(10.0F * AppConfig.getThirdScreenWidth()));
            this.panel.nonMfgLineChart.setLineWidth(8.0F * AppConfig.getThirdScreenWidth());
            this.panel.nonMfgLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
            this.panel.nonMfgLineChart.getGridPaint().setColor(this.activity.getResources().getColor(R.color.color_7d858d));
            this.panel.nonMfgLineChart.setDataSets((List)dataPointsList.get(1));
            this.panel.nonMfgLineChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
            this.panel.nonMfgLineChart.setPointInColor(this.activity.getResources().getColor(R.color.color_ffffff));
            if(this.panel.themeMode == 1) {
                this.panel.pmiLineChart.setLabelColor(this.activity.getResources().getColor(R.color.txt_common_0));
                this.panel.nonMfgLineChart.setLabelColor(this.activity.getResources().getColor(R.color.txt_common_0));
                this.panel.pmiLineChart.getGridPaint().setAlpha(30);
            }

            // Each line's labels follow its switch, which a tap may have changed before the data
            // came.
            this.panel.pmiLineChart.setShowLabel(this.panel.pmiState == 2);
            this.panel.nonMfgLineChart.setShowLabel(this.panel.nonMfgState == 2);
            this.panel.chartBoard.addChart(this.panel.pmiLineChart, 0);
            this.panel.chartBoard.addChart(this.panel.nonMfgLineChart, 0);
            // The axis is fixed at 0 to 100 to match the threshold bands and the 50 mark, whatever
            // the data range.
            this.panel.chartBoard.setLeftYAxisMax(100.0F);
            this.panel.chartBoard.setLeftYAxisMin(0.0F);
            this.panel.chartBoard.setVisibility(View.VISIBLE);
            this.panel.chartBoard.postInvalidate();
            TextView sourceView = (TextView)this.panel.rootView.findViewById(R.id.tv_chart_source);
            sourceView.setText(this.panel.source);
            // The source text is recoloured only for theme 1. Otherwise it keeps the layout's
            // colour.
            if(this.panel.themeMode == 1) {
                sourceView.setTextColor(this.activity.getResources().getColor(R.color.txt_common_0));
            }

        }
    }

    private List parseData(String... params) {
        JSONObject json;
        try {
            json = new JSONObject(params[0]);
            try {
                // A header value that does not parse throws, and the fields after it keep their
                // previous values. Parsing continues with pointList.
                this.panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                this.panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                this.panel.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // pointList is read in its own try, so a failure here leaves it null and only the
                // colour bands are lost.
                this.panel.pointList = JsonHelper.getJsonArray(json, "pointList");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Each pmiIndexList element becomes a HashMap that is read below under the keys value,
            // rate and fdTime.
            List rows = JsonListMapper.toMapList(new String[]{"value","rate","reportTime"}, new String[]{"value","rate","fdTime"}, JsonHelper.getJsonArray(json, "pmiIndexList"));
            // A null or empty list returns null at the end of this block, so no chart is built.
            // The bank task, by contrast, still shows an empty board.
            if(rows != null && rows.size() != 0) {
                this.panel.xLabels = new ArrayList();
                int count = rows.size();
                this.panel.dataCount = count;
                ArrayList series = new ArrayList();
                ArrayList rateSeries = new ArrayList();
                ArrayList valueSeries = new ArrayList();
                for(int i = 0; i < count; ++i) {
                    String value = null;
                    String rate = null;
                    String time = null;
                    HashMap item = (HashMap)rows.get(i);
                    time = (String)item.get("fdTime");
                    // One x label is added per row before its numbers are parsed, so a later parse
                    // failure discards the labels together with the series.
                    this.panel.xLabels.add(ChartUtils.makeSampledYearMonthLabel(time, i, (double)0, count));
                    double parsedValue;
                    // An empty value or rate plots as 0. A non-empty, non-numeric string throws
                    // NumberFormatException, which is caught below, so null is returned and no
                    // chart is drawn.
                    if(!CommonUtils.isEmpty(value = (String)item.get("value"))) {
                        parsedValue = Double.parseDouble(value);
                    } else {
                        parsedValue = 0;
                    }

                    double parsedRate;
                    if(!CommonUtils.isEmpty(rate = (String)item.get("rate"))) {
                        parsedRate = Double.parseDouble(rate);
                    } else {
                        parsedRate = 0;
                    }

                    // only the last point carries a label
                    if(i == rows.size() - 1) {
                        String rateLabel = DecimalRounding.toOneDecimalString(parsedRate) + '%';
                        String valueLabel = DecimalRounding.toOneDecimalString(parsedValue) + '%';
                        // Points use x = i, counting from 0, unlike the bank chart's i + 1.
                        rateSeries.add(new DataPoint(rateLabel, i, (float)parsedRate, 1));
                        valueSeries.add(new DataPoint(valueLabel, i, (float)parsedValue, 1));
                    } else {
                        rateSeries.add(new DataPoint("", i, (float)parsedRate, 1));
                        valueSeries.add(new DataPoint("", i, (float)parsedValue, 1));
                    }
                }

                series.add(rateSeries);
                series.add(valueSeries);
                return series;
            }

            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return null;
    }
}
