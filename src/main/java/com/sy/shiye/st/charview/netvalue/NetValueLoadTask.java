/*
 * Parses net-capital JSON on a worker thread and draws one bar per row of riskControlList on a
 * NetValueBarView. parseNetValues reads the raw bounds, converts them and every bar to one display
 * unit, and builds half-year x labels. onPostExecute styles the board, colours the chart by
 * colorMode, sets the Y axis from the scaled bounds, shows the board and sends message 0. Any
 * exception during parsing yields null, which leaves the board hidden and the handler silent.
 */
package com.sy.shiye.st.charview.netvalue;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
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

/** 净值加载任务 */
final class NetValueLoadTask extends AsyncTask {
    /** 净值柱状图 */
    private final NetValueBarView owner;
    private final BaseActivity activity;
    private final Handler handler;

    NetValueLoadTask(NetValueBarView owner, BaseActivity activity, Handler callback) {
        this.owner = owner;
        this.activity = activity;
        this.handler = callback;
    }

    @Override
    protected final Object doInBackground(Object... jsonUrl) {
        String[] params = (String[]) jsonUrl;
        return this.parseNetValues(params);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void onPostExecute(Object result) {
        List dataList = (List) result;
        super.onPostExecute(dataList);
        if (dataList != null) {
            // count + 1 leaves room for bars placed at x = 1..count.
            ChartUtils.applyThickBoardStyle(this.activity, owner.board, owner.count + 1,
                    CommonUtils.isEmpty(owner.unit) ? "金额" : ("金额(" + owner.unit + ")"), "", "", owner.labels);
            owner.chart = new BarChart();
            owner.chart.setDatasets(dataList);
            owner.chart.setShowZeroY(true);
            owner.chart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
            // The bar padding is fixed here, whatever the number of bars.
            owner.chart.setBarMinPadding(80.0f * AppConfig.getThirdScreenWidth());
            owner.chart.setShowLabelByIndex(0, true);
            // 设置0轴的颜色和宽度
            owner.chart.getZeroYPaint().setStrokeWidth(5.0f * AppConfig.getThirdScreenWidth());
            // colorMode 1 also recolours the chart's own labels; the other branch leaves
            // setLabelColor untouched.
            if (owner.colorMode == 1) {
                owner.chart.getZeroYPaint().setColor(this.activity.getResources().getColor(R.color.white_translate_80));
                // 设置label颜色
                owner.chart.getLabelPaint().setColor(this.activity.getResources().getColor(R.color.white_translate_80));
                owner.chart.setLabelColor(this.activity.getResources().getColor(R.color.white_translate_80));
            }else {
                owner.chart.getZeroYPaint().setColor(this.activity.getResources().getColor(R.color.color_horizontal_line_day));
                // 设置label颜色
                owner.chart.getLabelPaint().setColor(this.activity.getResources().getColor(R.color.color_horizontal_line_day));
            }
            
            // 设置Y轴的缩放额
            ChartUtils.setYAxisLabels(this.activity, owner.maxValue * 1.05, owner.minValue, owner.count, owner.board, false, false, 0, 0, false, false);
            
            owner.board.addChart(owner.chart, 0);
            owner.board.setVisibility(View.VISIBLE);
            owner.board.postInvalidate();
            this.handler.sendEmptyMessage(0);
            TextView sourceView = (TextView) owner.root.findViewById(R.id.base_chart_txt_source);
            sourceView.setText(owner.source);
            if (owner.colorMode == 1) {
                sourceView.setTextColor(this.activity.getResources().getColor(R.color.white_translate_80));
            }
        }

    }

    /**
     * 解析json返回图表数据
     */
    private List parseNetValues(String... jsonUrl) {
        try {
            JSONObject object = new JSONObject((jsonUrl)[0]);
            try {
                // 获取最大值和最小值 [手动做缩放]
                owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(object, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(object, "minvalue"));
                owner.source = JsonHelper.getStringOrEmpty(object, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String[] keyStrings = { "netCapital", "reportTime" };
            String[] columnStrings = { "netCapital", "reportTime" };
            // A missing or empty riskControlList returns null.
            List columnList = JsonListMapper.toMapList(keyStrings, columnStrings, JsonHelper.getJsonArray(object, "riskControlList"));
            if (columnList != null && columnList.size() != 0) {
                // 设置X轴的文字label列表
                owner.labels = new ArrayList();
                List dataList = new ArrayList();
                owner.count = columnList.size();
                // 计算最大值、最小值数量级和单位并返回
                String[] unitArray = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
                double unitValue = Double.parseDouble(unitArray[3]);
                owner.maxValue = Double.parseDouble(unitArray[0]);
                owner.minValue = Double.parseDouble(unitArray[1]);
                owner.unit = unitArray[2];

                int dataLen = columnList.size();
                for (int i = 0; i < dataLen; i++) {
                    DataBar[] bars = new DataBar[1];
                    HashMap dataMap = (HashMap) columnList.get(i);
                    // Each amount is divided by the unit divisor, so 5200000 with a divisor of
                    // 10000 gives 520.0. The bar text shows the result to one decimal.
                    double value = Double.parseDouble((String) dataMap.get("netCapital")) / unitValue;
                   
                    bars[0] = new DataBar((i + 1), (float) value, ChartUtils.getSkinColorId(activity, "_onebar"),
                            DecimalRounding.toOneDecimalString(value));

                    // Builds one x label per row from reportTime, the row index and 1.
                    owner.labels.add(ChartUtils.makeHalfYearLabel((String) dataMap.get("reportTime"), i, 1));
                    dataList.add(bars);
                }
                return dataList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
