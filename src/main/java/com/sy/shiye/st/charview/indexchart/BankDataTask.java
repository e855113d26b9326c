/*
 * Parses the bank market JSON off the UI thread and then builds the charts on the UI thread.
 * doInBackground passes the string to parseData. parseData writes the axis ranges, source, unit, x
 * labels and line points into the shared BankChartPanel and returns one single-bar array per row.
 * onPostExecute styles the board, builds a BarChart from that list and a LineChart from
 * panel.points, sets both axes, attaches the charts, shows the board and sends message 0 to the
 * handler. A null result skips all of this, so the board stays invisible.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.chart.BaseBoard;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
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

final class BankDataTask extends AsyncTask {
    private final BaseActivity activity;
    private final Handler handler;
    final BankChartPanel panel;

    BankDataTask(BankChartPanel panel, BaseActivity activity, Handler handler) {
        this.panel = panel;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object[]params) {
        return this.parseData(((String[])params));
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The result holds one DataBar[1] per row. It is null only after a parse failure; an empty
        // bankMarketList still produces an empty, non-null list and an empty board.
        List series = (List)result;
        super.onPostExecute(series);
        if(series != null) {
            BaseBoard board = this.panel.chartBoard;
            // Bars and points sit at x = 1 to dataCount (see parseData), so the board is given
            // dataCount + 1. For example, 12 rows give 13.
            int count = this.panel.dataCount + 1;
            // The left title carries the unit found by parseData when there is one. A unit U gives
            // "金额(U)", and no unit gives just "金额".
            String title = CommonUtils.isEmpty(this.panel.unit) ? "金额" : "金额(" + this.panel.unit + ")";
            List labels = this.panel.xLabels;
            String rightTitle = "百分比";
            int theme = this.panel.themeMode;
            ChartUtils.applyThickBoardStyle(this.activity, board, count, title, rightTitle, "", labels);
            this.panel.barChart = new BarChart();
            this.panel.barChart.setDatasets(series);
            this.panel.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
            this.panel.barChart.setBarMinPadding(20.0F * AppConfig.getThirdScreenWidth());
            // Shows the labels of bar series 0, which agrees with the panel's initial barState of
            // 2.
            this.panel.barChart.setShowLabelByIndex(0, true);
            this.panel.barChart.setShowZeroY(true);
            this.panel.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
            this.panel.barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(R.color.color_e9e9e9));
            this.panel.lineChart = new LineChart();
            this.panel.lineChart.setPointSize((int)(7.0F * AppConfig.getThirdScreenWidth()));
            this.panel.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
            this.panel.lineChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_twozl_bar2"));
            this.panel.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
            if(this.panel.themeMode == 1) {
                this.panel.barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(R.color.txt_common_0));
                this.panel.barChart.getLabelPaint().setColor(this.activity.getResources().getColor(R.color.txt_common_0));
                this.panel.barChart.setLabelColor(this.activity.getResources().getColor(R.color.txt_common_0));
                this.panel.lineChart.setLabelColor(this.activity.getResources().getColor(R.color.txt_common_0));
            } else {
                this.panel.barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(R.color.color_e9e9e9));
                this.panel.barChart.getLabelPaint().setColor(this.activity.getResources().getColor(R.color.color_e9e9e9));
            }

            this.panel.lineChart.setDataSets(this.panel.points);
            this.panel.lineChart.setPointInColor(this.activity.getResources().getColor(R.color.color_ffffff));
            // Pads the left axis. The maximum gets 20% headroom. A positive minimum shrinks by 20%
            // toward zero; any other minimum moves 20% further from zero. For example, maxRatio 5
            // gives 6, minRatio 2 gives 1.6 and minRatio -2 gives -2.4. When rows exist, these
            // ratios were already rescaled by parseData.
            double leftMax = this.panel.maxRatio * 1.2D;
            double leftMin;
            if(this.panel.minRatio > 0.0D) {
                leftMin = 0.8D * this.panel.minRatio;
            } else {
                leftMin = this.panel.minRatio * 1.2D;
            }

            // The left range comes from the ratio bounds that frame the rate bars. The right range
            // applies the same 1.2 and 0.8 rule inline to maxValue and minValue, which frame the
            // value line.
            ChartUtils.setYAxisLabels(this.activity, leftMax, leftMin, this.panel.dataCount, this.panel.chartBoard, false, true, this.panel.maxValue * 1.2D, this.panel.minValue > 0.0D?0.8D * this.panel.minValue:this.panel.minValue * 1.2D, false, true);
            this.panel.chartBoard.addChart(this.panel.barChart, 0);
            this.panel.chartBoard.addChart(this.panel.lineChart, 1);
            this.panel.chartBoard.setVisibility(View.VISIBLE);
            this.panel.chartBoard.postInvalidate();
            // Message 0 is sent only for a non-null result, after both charts are attached and the
            // board is made visible.
            this.handler.sendEmptyMessage(0);
            ((TextView)this.panel.rootView.findViewById(R.id.tv_chart_source)).setText(this.panel.source);
        }
    }

    private List parseData(String... jsons) {
        ArrayList chartSeries;
        try {
            JSONObject json = new JSONObject(jsons[0]);
            try {
                // The header fields are parsed in order inside one try. A value that does not
                // parse throws, and the fields after it keep their earlier values (0 for the
                // bounds, null for source). Parsing of the list still continues.
                this.panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                this.panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                this.panel.maxRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxratiovalue"));
                this.panel.minRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minratiovalue"));
                this.panel.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Each bankMarketList element becomes a HashMap, which the loop below reads under the
            // keys value, rate and fdTime.
            List list = JsonListMapper.toMapList(new String[]{"value","rate","reportTime"}, new String[]{"value","rate","fdTime"}, JsonHelper.getJsonArray(json, "bankMarketList"));
            chartSeries = new ArrayList();
            if(list != null && list.size() != 0) {
                this.panel.xLabels = new ArrayList();
                int count = list.size();
                this.panel.dataCount = count;
                // scaled max, scaled min, unit text and the divisor applied to the rate values
                String[] scaled = ChartUtils.splitAmountWithUnit(this.panel.maxRatio, this.panel.minRatio);
                // The rates are divided by this divisor in the loop, so the bars share the scale
                // of the rescaled maxRatio and minRatio. If the divisor text does not parse, the
                // RuntimeException handler returns null.
                double divisor = Double.parseDouble(scaled[3]);
                this.panel.maxRatio = Double.parseDouble(scaled[0]);
                this.panel.minRatio = Double.parseDouble(scaled[1]);
                this.panel.unit = scaled[2];
                this.panel.points = new ArrayList();

                // Row i is placed at x = i + 1. The line point carries the raw value and the bar
                // carries rate / divisor. The i == 0 test comes first, so a one-row list gets no
                // labels at all. Otherwise only the last row is labelled: the line with the value
                // through toOneDecimalString plus '%', the bar with the scaled rate through
                // toOneDecimalString.
                for(int i = 0; i < count; ++i) {
                    DataBar[] bars = new DataBar[1];
                    HashMap row = (HashMap)list.get(i);
                    // Both value and rate must be present and numeric. A null or bad string throws
                    // and the task returns null, so no chart is built.
                    double value = Double.parseDouble((String)row.get("value"));
                    double rate = Double.parseDouble((String)row.get("rate")) / divisor;
                    if(i == 0) {
                        String firstLabel = "";
                        this.panel.points.add(new DataPoint(firstLabel, i + 1, (float)value, 0));
                        bars[0] = new DataBar(i + 1, (float)rate, ChartUtils.getSkinColorId(this.activity, "_twozl_bar1"), firstLabel);
                    } else if(i == list.size() - 1) {
                        String lastLabel = DecimalRounding.toOneDecimalString(value) + '%';
                        this.panel.points.add(new DataPoint(lastLabel, i + 1, (float)value, 0));
                        bars[0] = new DataBar(i + 1, (float)rate, ChartUtils.getSkinColorId(this.activity, "_twozl_bar1"), DecimalRounding.toOneDecimalString(rate));
                    } else {
                        String emptyLabel = "";
                        this.panel.points.add(new DataPoint(emptyLabel, i + 1, (float)value, 0));
                        bars[0] = new DataBar(i + 1, (float)rate, ChartUtils.getSkinColorId(this.activity, "_twozl_bar1"), emptyLabel);
                    }

                    // Every row adds one x label, so xLabels has the same length as the bar and
                    // point series.
                    this.panel.xLabels.add(ChartUtils.makeSampledYearMonthLabel((String)row.get("fdTime"), i, 1.0D, list.size()));
                    chartSeries.add(bars);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return null;
        }

        return chartSeries;
    }
}
