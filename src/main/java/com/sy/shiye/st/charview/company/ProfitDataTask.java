/*
 * Parses profit-rate JSON on a background thread and turns it into the two line charts of a
 * ProfitChartPanel. parseProfitData writes the range, source, labels and pointCount straight into
 * the panel and returns a list whose first two entries are the gross-margin and net-margin point
 * lists. onPostExecute styles the board, builds grossChart and netChart from those lists, sets the
 * percent Y axis and makes the board visible. A null result leaves the board hidden.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.LineChart;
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

final class ProfitDataTask extends AsyncTask {

    final ProfitChartPanel panel;

    private final BaseActivity activity;

    ProfitDataTask(ProfitChartPanel panel, BaseActivity activity) {
        super();
        this.panel = panel;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return parseProfitData((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object params) {
        super.onPostExecute(params);
        List parsedData = (List) params;
        if (parsedData != null) {
            // Board styling takes the point count and X labels that parseProfitData stored on the
            // panel.
            ChartUtils.applyThickBoardStyle(this.activity, this.panel.chartBoard, this.panel.pointCount, "百分比", "", "", this.panel.labels);

            this.panel.grossChart = new LineChart();
            this.panel.grossChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec1"));
            // Point size, line widths and label text sizes all scale with
            // AppConfig.getThirdScreenWidth().
            int pointSize = (int) (AppConfig.getThirdScreenWidth() * 7);
            this.panel.grossChart.setPointSize(pointSize);
            this.panel.grossChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5);
            this.panel.grossChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30);
            this.panel.grossChart.setDisPlayGrid(true);
            this.panel.grossChart.getGridPaint().setColor(ChartUtils.getSkinColorId(this.activity, "_one_gridc"));

            // Index 0 is the gross-margin point list and index 1 the net-margin list.
            this.panel.grossChart.setDataSets((List) parsedData.get(0));
            this.panel.grossChart.getGridPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 2);
            this.panel.grossChart.setPointInColor(this.activity.getResources().getColor(R.color.quity_dtsrile_line_page_incolor));
            // Gross labels start shown, matching grossVisible 2; netChart gets no setShowLabel
            // call here.
            this.panel.grossChart.setShowLabel(true);
            this.panel.netChart = new LineChart();

            this.panel.netChart.setPointSize((int) (AppConfig.getThirdScreenWidth() * 7));
            this.panel.netChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5);
            this.panel.netChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec2"));
            this.panel.netChart.setPointInColor(this.activity.getResources().getColor(R.color.quity_dtsrile_line_page_incolor));
            this.panel.netChart.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30);
            this.panel.netChart.setDataSets((List) parsedData.get(1));
            this.panel.chartBoard.addChart(this.panel.grossChart, 0);
            this.panel.chartBoard.addChart(this.panel.netChart, 0);
            // The ratios are scaled by 100 to match the points, which are percentages too; a
            // maxProfit of 0.35 gives 35.
            ChartUtils.setYAxisLabels(this.activity, this.panel.maxProfit * 100f, this.panel.minProfit * 100f, this.panel.pointCount, this.panel.chartBoard, true, false, 0, 0, true, false);
            // This is the only place the board becomes visible, after initViews hid it.
            this.panel.chartBoard.setVisibility(View.VISIBLE);
            this.panel.chartBoard.postInvalidate();
            TextView textView = (TextView) this.panel.rootView.findViewById(R.id.mainModleSource);
            textView.setText(this.panel.source);
        }
    }

    /**
     * @param resultData 要解析的利润率数据JSON
     */
private List parseProfitData(String[] resultData) {
        try {
            JSONObject jSONObject = new JSONObject(resultData[0]);

            // A missing or non-numeric maxProfit or minProfit is only logged. The fields after the
            // failing one keep their old values, so source may stay unset.
            try {

                this.panel.maxProfit = Double.parseDouble(JsonHelper.getStringOrEmpty(jSONObject, "maxProfit"));
                this.panel.minProfit = Double.parseDouble(JsonHelper.getStringOrEmpty(jSONObject, "minProfit"));
                this.panel.source = JsonHelper.getStringOrEmpty(jSONObject, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Rows come from the "profitList" array, one map per array element.
            List result = JsonListMapper.toMapList(new String[]{
                            "grossProfitRate",
                            "ebitdaRatio",
                            "profitMargin",
                            "reportTime"
                    },
                    new String[]{
                            "grossProfitRate",
                            "ebitdaRatio",
                            "profitMargin",
                            "reportTime"

                    }, JsonHelper.getJsonArray(jSONObject, "profitList")
            );
            //判断得到的数组是否为null或为空
            if (result == null || result.size() == 0) {
                // No rows gives null, which onPostExecute treats as nothing to draw.
                result = null;
            } else {
                //每一个点对应的X轴标签
                this.panel.labels = new ArrayList();
                //包含数组的数量
                this.panel.pointCount = result.size();
                List pointSet = new ArrayList();
                List grossProfitPoints = new ArrayList();//毛利率
                List marginPoints = new ArrayList(); //净利润率

                // Each row i gives a point at x = i + 0.5, centring it in its slot, and the same
                // 0.5 offset is passed for its X label; three rows give x 0.5, 1.5 and 2.5.
                for (int i = 0; i < result.size(); i++) {
                    HashMap m = (HashMap) result.get(i);
                    //得到对应的X轴标签
                    this.panel.labels.add(ChartUtils.makeYearLabel((String) m.get("reportTime"), i, result.size(), 0.5));

                    // Empty rates stay 0 and are still plotted, at 0.
                    double grossProfitRate = 0;
                    double profitMargin = 0;
                    if (CommonUtils.isEmpty((String) m.get("grossProfitRate"))) {
                    } else {
                        // Stored rates are ratios: 0.234 becomes 23.4 here, used for both the Y
                        // value and the label text, which gets a "%" appended.
                        grossProfitRate = Double.parseDouble((String) m.get("grossProfitRate")) * 100;
                    }
                    if (CommonUtils.isEmpty((String) m.get("profitMargin"))) {
                    } else {
                        profitMargin = Double.parseDouble((String) m.get("profitMargin")) * 100;
                    }
                    //第一个参数标签值，第二个参数为X轴坐标，第三个参数为当前Y的坐标的值
                    grossProfitPoints.add(new DataPoint(
                            DecimalRounding.toOneDecimalString(grossProfitRate) + "%",
                            i + 0.5f,
                            (float) grossProfitRate,
                            1));
                    marginPoints.add(new DataPoint(
                            DecimalRounding.toOneDecimalString(profitMargin) + "%",
                            i + 0.5f,
                            (float) profitMargin,
                            1));

                    // The same two list objects are appended on every pass, so after n rows
                    // pointSet holds 2n entries alternating gross and net. Only indexes 0 and 1
                    // are read, and each holds all n points.
                    pointSet.add(grossProfitPoints);
                    pointSet.add(marginPoints);


                }
                result = pointSet;
            }
            return result;

        } catch (JSONException E) {
            E.printStackTrace();
        }

        // Reached after a JSONException from the outer parse, which is logged.
        return null;
    }
}
