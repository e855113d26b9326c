/*
 * Parses daily rate-of-return JSON on a worker thread and turns it into a bar chart on the
 * RateBarView it was given. doInBackground passes its first parameter, which is JSON text, to
 * parseRates. That step writes maxRate, minRate, source, count and labels onto the owner and
 * returns one single-bar array per row. onPostExecute then styles the board, builds the BarChart
 * with hand-made left Y labels, shows the board and sends message 0 to the handler. A null result
 * leaves the board hidden and the handler silent.
 */
package com.sy.shiye.st.charview.income;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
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

/** 日收益率加载任务 */
final class RateLoadTask extends AsyncTask {
    /** 柱状图 */
    private final RateBarView owner;
    private final BaseActivity activity;
    private final Handler handler;

    RateLoadTask(RateBarView owner, BaseActivity activity, Handler callback) {
        this.owner = owner;
        this.activity = activity;
        this.handler = callback;
    }

    @Override
    protected final Object doInBackground(Object... jsonUrl) {
        String[] params = (String[]) jsonUrl;
        return this.parseRates(params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List dataList = (List) result;
        super.onPostExecute(dataList);
        if (dataList != null) {
            // The x range is count + 1 because bars are placed at x = 1..count.
            ChartUtils.applyThickBoardStyle(this.activity, owner.board, owner.count + 1, "百分比", "", "", owner.labels);
            owner.chart = new BarChart();
            owner.chart.setDatasets(dataList);
            owner.chart.setShowZeroY(true);
            owner.chart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
            // Padding shrinks as the bar count grows: up to 5 bars get 50, 6 to 10 get 30, 11 to
            // 29 get 10, and 30 or more keep the chart's default. For example, 8 rows fall into
            // the second branch.
            if (dataList.size() <= 5) {
                owner.chart.setBarMinPadding(50.0f * AppConfig.getThirdScreenWidth());
            } else if (dataList.size() > 5 && dataList.size() <= 10) {
                owner.chart.setBarMinPadding(30.0f * AppConfig.getThirdScreenWidth());
            } else if (dataList.size() > 10 && dataList.size() < 30) {
                owner.chart.setBarMinPadding(10.0f * AppConfig.getThirdScreenWidth());
            }

            // 设置0轴的颜色和宽度
            owner.chart.getZeroYPaint().setStrokeWidth(5.0f * AppConfig.getThirdScreenWidth());
            owner.chart.getZeroYPaint().setColor(this.activity.getResources().getColor(R.color.color_horizontal_line_day));
            // 设置label颜色
            owner.chart.getLabelPaint().setColor(this.activity.getResources().getColor(R.color.color_horizontal_line_day));

            // 手动设置左Y轴坐标系标注
            double step = (owner.maxRate - owner.minRate) / 3.0;
            List leftYLabels = new ArrayList();
            for (int i = 0; i < 4; i++) {
                DataTxtLabel label = new DataTxtLabel((float) (owner.minRate + i * step), DecimalRounding.toTwoDecimalString(owner.minRate + i * step) + "%");
                leftYLabels.add(label);
            }
            owner.board.setLeftYTextLabel(leftYLabels);
            if (leftYLabels.size() != 0) {
                float maxValue = ((DataTxtLabel) leftYLabels.get(leftYLabels.size() - 1)).getValue();
                float minValue = ((DataTxtLabel) leftYLabels.get(0)).getValue();
                // The axis top gets a tenth of the label span as headroom. The bottom gets the
                // same margin only when the lowest label is negative: a span of 3.15 gives max
                // 2.415 and min -1.365, while a non-negative minimum stays exactly at the lowest
                // label.
                float settingMax = maxValue + (maxValue - minValue) / 10;
                owner.board.setLeftYAxisMax(settingMax);
                float settingMin;
                if (minValue < 0) {
                    settingMin = minValue - (maxValue - minValue) / 10;
                } else {
                    settingMin = minValue;
                }
                owner.board.setLeftYAxisMin(settingMin);
            }
            // Appends a zero-valued label with empty text to the board's left-Y label list after
            // the axis bounds are set.
            owner.board.getLeftYTextLabel().add(new DataTxtLabel(0.0f, ""));

            // Both layers are inserted at index 0, with the bar chart added last.
            owner.board.addChart(ChartUtils.createWideLine(owner.count + 1, activity), 0);
            owner.board.addChart(owner.chart, 0);
            owner.board.setVisibility(View.VISIBLE);
            owner.board.postInvalidate();
            // The caller is notified only after the board is visible; the source text is set
            // afterwards.
            this.handler.sendEmptyMessage(0);
            owner.sourceView.setText(owner.source);
        }

    }

    /**
     * 解析json返回图表数据
     */
    private List parseRates(String... jsonUrl) {
        try {
            JSONObject object = new JSONObject((jsonUrl)[0]);
            try {
             // 获取最大值和最小值 [手动做缩放]
                owner.maxRate = Double.parseDouble(JsonHelper.getStringOrEmpty(object, "daily_rate_max_value"));
                owner.maxRate = owner.maxRate > 0 ? owner.maxRate*105 : 0;
                owner.minRate = Double.parseDouble(JsonHelper.getStringOrEmpty(object, "daily_rate_min_value"));
                owner.minRate = owner.minRate > 0 ? owner.minRate*90 : owner.minRate*105;
                owner.source = JsonHelper.getStringOrEmpty(object, "source");
            } catch (Exception e) {
            	e.printStackTrace();
            }
            
            // Each JSON key on the left maps to the map key on the right, so each row is read as
            // income and incomeDate.
            String[] keyStrings = { "daily_rate_of_return", "c_date" };
            String[] columnStrings = { "income", "incomeDate" };

            List columnList = JsonListMapper.toMapList(keyStrings, columnStrings, JsonHelper.getJsonArray(object, "data_list"));
            // An absent or empty data_list makes the method return null.
            if (columnList != null && columnList.size() != 0) {
                // 设置X轴的文字label列表
                owner.labels = new ArrayList();

                List dataList = new ArrayList();
                owner.count = columnList.size();
                
                int dataLen = columnList.size();
                for (int i = 0; i < dataLen; i++) {
                    DataBar[] bars = new DataBar[1];
                    HashMap dataMap = (HashMap) columnList.get(i);
                    double value;
                    // An empty income counts as 0; any other value is scaled by 100, so 0.0123
                    // becomes 1.23.
                    if (!CommonUtils.isEmpty((String) dataMap.get("income")))
                    	value = Double.parseDouble((String) dataMap.get("income"))*100;
                    else
                    	value = 0;
                    // Strictly positive values get the income colour; zero and negative values get
                    // the other colour.
                    if (value > 0) {
                        bars[0] = new DataBar((i + 1), (float)value, this.activity.getResources().getColor(R.color.chart_income_bar), "");
					} else {
						bars[0] = new DataBar((i + 1), (float) value, this.activity.getResources().getColor(R.color.chart_day_rate_red),
								"");
					}
					// Builds one x label per row from the date, the row index, 1 and the row
					// count.
					owner.labels.add(ChartUtils.makeSampledDateLabelOffset((String) dataMap.get("incomeDate"), i, 1, dataLen));
                    dataList.add(bars);
                }
                return dataList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
