/*
 * Parses coverage-ratio JSON off the main thread into one-bar groups and then draws them on a
 * PercentBarPanel. During doInBackground, parseData writes maxValue, minValue, sourceText,
 * pointCount and xLabels directly onto the panel. onPostExecute then reads those fields on the
 * main thread to set up the board, the Y axis and the BarChart. A null result, from bad JSON, a
 * bad value or an empty list, leaves the board hidden and sends no message to the handler.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 覆盖率柱状图数据加载异步任务<p>
 *
 * 解析传入的覆盖率数据并渲染到图表上
 */
final class CoverageBarLoadTask extends AsyncTask<String, Void, List> {

    /** 图表面板实例的引用 */
    final PercentBarPanel host;

    /** 基础Activity */
    private final BaseActivity activity;

    /** 主线程Handler */
    private final Handler handler;

    /**
     * 构造函数<p>
     * @param panel 百分比柱状图表面板
     * @param activity 基础Activity
     * @param handler 主线程Handler
     */
    CoverageBarLoadTask(PercentBarPanel panel, BaseActivity activity, Handler handler) {
        this.host = panel;
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * 后台线程中的数据解析<p>
     */
    @Override
    protected List doInBackground(String... params) {
        return parseData(params);
    }

    /**
     * 主线程中的UI更新<p>
     * 配置并绘制百分比柱状图
     */
    @Override
    protected void onPostExecute(List result) {
        super.onPostExecute(result);
        if (result != null) {
            // The board gets pointCount + 1 slots because the bars sit at x = 1..pointCount; 3
            // reports give 4 slots.
            ChartUtils.applyThickBoardStyle(activity, host.chartBoard, host.pointCount + 1, "百分比", "", "", host.xLabels);
            host.barChart = new BarChart();
            host.barChart.setDatasets(result);
            host.barChart.setShowZeroY(true);
            host.barChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
            host.barChart.setBarMinPadding(80 * AppConfig.getThirdScreenWidth());
            host.barChart.setShowLabelByIndex(0, true);
            host.barChart.getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());
            if (host.colorMode == 1) {
                host.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.chart_highlight_color));
                host.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.chart_highlight_color));
                host.barChart.setLabelColor(activity.getResources().getColor(R.color.chart_highlight_color));
            } else {
                host.barChart.getZeroYPaint().setColor(activity.getResources().getColor(com.sy.shiye.st.R.color.light_gray4));
                host.barChart.getLabelPaint().setColor(activity.getResources().getColor(com.sy.shiye.st.R.color.light_gray4));
            }
            // The top of the Y range moves up by 5% whichever sign it has: max 20 gives 21, and
            // max -10 gives -9.5.
            ChartUtils.setYAxisLabels(activity, host.maxValue > 0 ? 1.05 * host.maxValue : 0.95 * host.maxValue,
                    host.minValue, host.pointCount, host.chartBoard, false, false, 0, 0,
                    true, false);
            host.chartBoard.addChart(host.barChart, 0);
            host.chartBoard.setVisibility(View.VISIBLE);
            host.chartBoard.postInvalidate();
            // Message 0 goes to the handler only after the chart has been added and shown, so it
            // signals that drawing has finished.
            handler.sendEmptyMessage(0);
            host.titleView.setText(host.sourceText);
        }
    }

    /**
     * 数据解析方法<p>
     *
     * @param params 包含JSON字符串的数组
     * @return 解析后的数据列表，解析失败返回null
     */
    private List parseData(String... params) {
        try {
            JSONObject root = new JSONObject(params[0]);
            try {
                // A missing or non-numeric maxvalue makes parseDouble throw, and the statements
                // after it in this block are skipped, so minValue and sourceText keep their
                // previous values; parsing of the list still continues.
                host.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "maxvalue"));
                host.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "minvalue"));
                host.sourceText = JsonHelper.getStringOrEmpty(root, "source");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JSONArray arr = JsonHelper.getJsonArray(root, "coverageRatioList");
            // Each object's coverageRatio and reportTime are kept under the same keys; a null or
            // empty list ends the parse with null.
            List maplist = JsonListMapper.toMapList(new String[]{"coverageRatio", "reportTime"},
                    new String[]{"coverageRatio", "reportTime"}, arr);
            if (maplist == null || maplist.size() == 0) {
                return null;
            }
            host.xLabels = new ArrayList();
            List result = new ArrayList();
            host.pointCount = maplist.size();
            // Index 0 and index 1 become the scaled max and min, and index 3 is the divisor also
            // applied to every bar, so the bars and the axis share one scale.
            String[] units = ChartUtils.splitAmountWithUnit(host.maxValue, host.minValue);
            double divisor = Double.parseDouble(units[3]);
            host.maxValue = Double.parseDouble(units[0]);
            host.minValue = Double.parseDouble(units[1]);

            for (int i = 0; i < maplist.size(); i++) {
                // Each group holds a single bar.
                DataBar[] bars = new DataBar[1];
                HashMap rec = (HashMap) maplist.get(i);
                // Each ratio is divided by the same divisor as the axis, so "150" with divisor 10
                // gives 15.0. A missing or non-numeric value is caught below and null is returned.
                double valA = Double.parseDouble((String) rec.get("coverageRatio")) / divisor;
                // Each bar sits at x = i + 1 and takes its colour from the skin key "_onebar"; its
                // label is the scaled value with a "%" suffix.
                bars[0] = new DataBar(i + 1, (float) valA, ChartUtils.getSkinColorId(activity, "_onebar"),
                        DecimalRounding.toOneDecimalString(valA) + "%");
                // The offset 1.0 lines the half-year labels up with the bars at i + 1.
                host.xLabels.add(ChartUtils.makeHalfYearLabel((String) rec.get("reportTime"), i, 1.0));
                result.add(bars);
            }
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
