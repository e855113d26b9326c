/*
 * Parses a single percentage series from JSON in the background and draws it as a shaded line
 * chart on a LineChartPanel. parseData stores maxValue, minValue, sourceText, pointCount and
 * xLabels on the panel. onPostExecute then builds the LineChart, adds it to the board and sets the
 * Y range from those values. Ratios arrive as fractions and are multiplied by 100, both for the
 * points and for the axis. A null result leaves the board hidden.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;
import android.view.View;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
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
 * 比率折线图数据加载异步任务<p>
 *
 * 解析传入的百分比数据并渲染到折线图上
 */
final class RatioLineLoadTask extends AsyncTask<String, Void, List> {

    /** 图表面板实例的引用 */
    final LineChartPanel host;

    /** 基础Activity */
    private final BaseActivity activity;

    /**
     * 构造函数<p>
     * @param panel 折线图表面板
     * @param activity 基础Activity
     */
    RatioLineLoadTask(LineChartPanel panel, BaseActivity activity) {
        this.host = panel;
        this.activity = activity;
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
     * 配置并绘制比率折线图
     */
    @Override
    protected void onPostExecute(List result) {
        super.onPostExecute(result);
        if (result != null) {
            // The board gets pointCount slots, with no extra one, because each point sits in the
            // middle of its own slot at i + 0.5.
            ChartUtils.applyThickBoardStyle(activity, host.chartBoard, host.pointCount, "百分比", "", "", host.xLabels);
            host.lineChart = new LineChart();
            // The line, shadow and grid colours come from skin keys, so they follow the current
            // skin.
            host.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
            host.lineChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
            host.lineChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
            host.lineChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
            host.lineChart.setDisPlayGrid(true);
            host.lineChart.setDisplayUnderLineShadow(true);
            host.lineChart.setAlphaValue(100);
            host.lineChart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
            host.lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
            host.lineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
            host.lineChart.setDataSets(result);
            host.lineChart.getGridPaint().setStrokeWidth(2 * AppConfig.getThirdScreenWidth());
            // colorMode 1 uses highlighted labels and sets the grid alpha to 30, which makes it
            // faint; other modes keep the defaults.
            if (host.colorMode == 1) {
                host.lineChart.setLabelColor(activity.getResources().getColor(R.color.chart_highlight_color));
                host.lineChart.getGridPaint().setAlpha(30);
            }
            host.lineChart.setPointInColor(activity.getResources().getColor(com.sy.shiye.st.R.color.white));
            host.lineChart.setShowLabel(true);
            // In the axis call below, maxValue 0.8 gives a top of 84 after scaling by 100 and
            // adding 5% headroom, and minValue 0.5 gives a bottom of 50.
            host.chartBoard.addChart(host.lineChart, 0);
            // 数据点已按百分数(×100)绘制，Y轴范围同样换算
            ChartUtils.setYAxisLabels(activity, host.maxValue > 0 ? 105.0 * host.maxValue : 95.0 * host.maxValue,
                    100.0 * host.minValue, host.pointCount, host.chartBoard, true, false, 0, 0,
                    true, false);
            host.chartBoard.setVisibility(View.VISIBLE);
            host.chartBoard.postInvalidate();
            // The source text is set only when data has been drawn; on a null result the title
            // keeps its layout text.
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
                // If maxvalue or minvalue is missing or non-numeric, the exception is caught here;
                // the rest of the block is skipped and the list is still parsed.
                host.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "maxvalue"));
                host.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "minvalue"));
                host.sourceText = JsonHelper.getStringOrEmpty(root, "source");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The array is read under the key "oanDepositRatioList"; if it is missing or empty,
            // maplist is null or empty and the parse returns null.
            JSONArray arr = JsonHelper.getJsonArray(root, "oanDepositRatioList");
            List maplist = JsonListMapper.toMapList(new String[]{"oanDepositRatio", "reportTime"},
                    new String[]{"oanDepositRatio", "reportTime"}, arr);
            if (maplist == null || maplist.size() == 0) {
                return null;
            }
            host.xLabels = new ArrayList();
            host.pointCount = maplist.size();
            List result = new ArrayList();

            for (int i = 0; i < maplist.size(); i++) {
                HashMap rec = (HashMap) maplist.get(i);
                // The half-year labels use the offset 0.5 so that they line up with the points at
                // i + 0.5.
                host.xLabels.add(ChartUtils.makeHalfYearLabel((String) rec.get("reportTime"), i, 0.5));
                double valA = 0;
                // An empty value is plotted as 0; a ratio of 0.72 becomes 72.
                if (!CommonUtils.isEmpty((String) rec.get("oanDepositRatio"))) {
                    valA = Double.parseDouble((String) rec.get("oanDepositRatio")) * 100;
                }
                // The single list of points is the whole dataset passed to setDataSets; the first
                // point goes at 0.5.
                result.add(new DataPoint(DecimalRounding.toOneDecimalString(valA) + "%", i + 0.5f, (float) valA, 1));
            }
            return result;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
