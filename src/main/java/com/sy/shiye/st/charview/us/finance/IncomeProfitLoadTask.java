/*
 * Background task that turns the income/profit JSON into a list of two-bar arrays and then builds
 * and shows the owner's bar chart on the UI thread. parse writes sourceText, the value range,
 * labels, boardIndex and unit into the owner; onPostExecute reads them to style the board, creates
 * barChart with series 0 labels on, sets the Y axis, makes the board visible, sends empty message
 * 0 and sets the title. A null result, from bad JSON, an unparsable number or no rows, skips all
 * drawing and the handler message.
 */
package com.sy.shiye.st.charview.us.finance;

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

final class IncomeProfitLoadTask extends AsyncTask {

    final IncomeProfitChartView owner;
    private final int mode;
    private final BaseActivity activity;
    /**
     * Receives message 0 only after a successful draw.
     */
    private final Handler handler;

    IncomeProfitLoadTask(IncomeProfitChartView owner, int mode, BaseActivity activity, Handler handler) {
        this.owner = owner;
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        // The cast holds because the chart view passes a String[] to execute; args[0] is the JSON.
        return parse((String[]) args);
    }

    private java.util.List parse(String... args) {
        try {
            JSONObject root = new JSONObject(args[0]);
            owner.sourceText = JsonHelper.getStringOrEmpty(root, "source");
            List<HashMap<String, String>> detailList;
            JSONObject incomeProfitData;
            if (mode == 1) {
                incomeProfitData = JsonHelper.getJsonObject(root, "yjxx_list");
            } else {
                incomeProfitData = JsonHelper.getJsonObject(root, "five_quarter_income_profit");
            }

            // Both series share one axis: maxValue is the larger of the two maxima and minValue
            // the smaller of the two minima, e.g. revenue max 120 and net income max 15 give 120,
            // mins 80 and -3 give -3. A parse failure here only logs and keeps the previous
            // values.
            try {
                JSONObject range = JsonHelper.getJsonObject(incomeProfitData, "range");
                JSONObject profitRange = JsonHelper.getJsonObject(range, "net_income");
                JSONObject incomeRange = JsonHelper.getJsonObject(range, "revenue");
                String profitMax = JsonHelper.getStringOrEmpty(profitRange, "max");
                String incomeMax = JsonHelper.getStringOrEmpty(incomeRange, "max");
                String profitMin = JsonHelper.getStringOrEmpty(profitRange, "min");
                String incomeMin = JsonHelper.getStringOrEmpty(incomeRange, "min");
                owner.maxValue = Math.max(Double.parseDouble(profitMax), Double.parseDouble(incomeMax));
                owner.minValue = Math.min(Double.parseDouble(profitMin), Double.parseDouble(incomeMin));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Names are crossed: net_income is stored as "income" and revenue as "profit"; the
            // loop below places them so colors match the legend.
            detailList = JsonListMapper.toMapList(
                new String[]{"net_income", "revenue", "end_date", "quarterly_indicator"},
                new String[]{"income", "profit", "reportTime", "quarterly_indicator"},
                JsonHelper.getJsonArray(incomeProfitData, "detail"));

            // No rows returns null rather than an empty list, so nothing is drawn and the handler
            // gets no message.
            if (detailList == null || detailList.size() == 0) {
                return null;
            }

            owner.labels = new ArrayList<>();
            List<DataBar[]> result = new ArrayList<>();
            // Row count plus one; bars sit at x = 1..n.
            owner.boardIndex = detailList.size() + 1;

            // Ranges are in millions, so they are multiplied by 1,000,000 before the helper picks
            // scaled max, scaled min, unit and divisor (index 3).
            String[] splitResult = ChartUtils.splitAmountWithUnit(
                owner.maxValue * 1000000.0d,
                owner.minValue * 1000000.0d);
            double unitMultiplier = Double.parseDouble(splitResult[3]);

            owner.maxValue = Double.parseDouble(splitResult[0]);
            owner.minValue = Double.parseDouble(splitResult[1]);
            owner.unit = splitResult[2];

            // Each row yields a two-slot array; an empty value leaves its slot null while the row
            // is still added.
            for (int i = 0; i < detailList.size(); i++) {
                DataBar[] bars = new DataBar[2];
                HashMap<String, String> item = detailList.get(i);

                // "income" holds net income and goes to bars[1] with the _twobar2 color, matching
                // the 净利润 legend.
                if (!CommonUtils.isEmpty(item.get("income"))) {
                    double value = Double.parseDouble(item.get("income")) * 1000000.0d;
                    // For example, 12.5 with a divisor of 10000 gives 12,500,000 / 10000 = 1250.0.
                    value = value / unitMultiplier;
                    bars[1] = new DataBar(1 + i, (float) value,
                        ChartUtils.getSkinColorId(activity, "_twobar2"),
                        DecimalRounding.toOneDecimalString(value));
                }

                // "profit" holds revenue and goes to bars[0] with the _twobar1 color, matching the
                // 收入 legend.
                if (!CommonUtils.isEmpty(item.get("profit"))) {
                    double value = Double.parseDouble(item.get("profit")) * 1000000.0d;
                    value = value / unitMultiplier;
                    bars[0] = new DataBar(1 + i, (float) value,
                        ChartUtils.getSkinColorId(activity, "_twobar1"),
                        DecimalRounding.toOneDecimalString(value));
                }

                // reportTime needs at least four characters; other modes give labels like
                // "2022Q4".
                if (mode == 1) {
                    owner.labels.add(new DataTxtLabel(1 + i, item.get("reportTime").substring(0, 4)));
                } else {
                    owner.labels.add(new DataTxtLabel(1 + i,
                        item.get("reportTime").substring(0, 4) + "Q" + item.get("quarterly_indicator")));
                }
                result.add(bars);
            }
            return result;
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object resultObj) {
        super.onPostExecute((java.util.List) resultObj);

        List result = (List) resultObj;
        if (result != null) {
            // The axis title gains the unit in parentheses only when a unit was returned.
            String yAxisUnit = "金额";
            if (!CommonUtils.isEmpty(owner.unit)) {
                yAxisUnit = "金额(" + owner.unit + ")";
            }

            ChartUtils.applyThickBoardStyle(activity, owner.chartBoard, owner.boardIndex,
                yAxisUnit, "", "", owner.labels);

            owner.barChart = new BarChart();
            owner.barChart.setDatasets(result);

            owner.barChart.setBarMinPadding(50.0f * AppConfig.getThirdScreenWidth());
            owner.barChart.setShowZeroY(true);
            owner.barChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
            owner.barChart.getZeroYPaint().setStrokeWidth(5.0f * AppConfig.getThirdScreenWidth());
            if (owner.theme == 1) {
                owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.usa_chart_title_color_2));
                owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.usa_chart_title_color_2));
            } else {
                owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.usa_basic_yellow_color));
                owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.usa_title_color));
            }
            // Series 0 labels start visible to match incomeState 2; series 1 stays hidden to match
            // profitState 1.
            owner.barChart.setShowLabelByIndex(0, true);

            // The axis floor moves 20% further from zero: a min of 50 becomes 40.0, a min of -10
            // becomes -12.0, and 0 stays 0; the max gets no padding.
            double minAxisValue;
            if (owner.minValue > 0.0d) {
                minAxisValue = owner.minValue * 0.8d;
            } else {
                minAxisValue = owner.minValue * 1.2d;
            }

            ChartUtils.setYAxisLabels(activity, owner.maxValue, minAxisValue,
                owner.boardIndex, owner.chartBoard, false, false, 0.0d, 0.0d,
                false, false);

            // The chart is added before the board becomes visible, so it never shows empty axes.
            owner.chartBoard.addChart(owner.barChart, 0);
            owner.chartBoard.setVisibility(View.VISIBLE);
            owner.chartBoard.postInvalidate();
            // Message 0 tells the handler the chart is drawn.
            handler.sendEmptyMessage(0);
            owner.titleView.setText(owner.sourceText);
        }
    }
}
