/*
 * Parses loan risk JSON off the UI thread into one bar per report row (the amount, scaled to a
 * display unit) and one line point per row (the ratio). On the UI thread it then builds the
 * BarChart and LineChart, sets both y axes from the parsed extremes and shows the owner's board.
 * parseLoanData writes the owner's range, unit, source, xLabels, loanCount and linePoints fields
 * in the background, and onPostExecute reads them after the task completes. owner.type picks which
 * JSON array feeds the same map keys, so one loop serves both chart kinds. The caller's handler
 * gets message 0 once the board is visible.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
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

final class LoanDataTask extends AsyncTask<String, Void, List> {
    private final BaseActivity activity;
    private final Handler handler;
    final LoanRiskChart owner;

    LoanDataTask(final LoanRiskChart loanRiskChart, final BaseActivity activity,
                 final Handler handler) {
        this.owner = loanRiskChart;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final List doInBackground(final String... params) {
        return this.parseLoanData(params);
    }

    @Override
    protected final void onPostExecute(final List dataList) {
        super.onPostExecute(dataList);
        // Null comes only from malformed JSON or a non-numeric report value. In that case the board
        // stays hidden and the handler gets no message.
        if (dataList != null) {
            double dMaxValue;
            // Both extremes here are already the split values from parseLoanData, not the raw JSON
            // ones.
            double dMinValue = owner.minValue;
            String unitString = CommonUtils.isEmpty(owner.unit) ? "金额" : "金额("
                    + owner.unit + ")";
            // Bars and points sit at x positions 1 to loanCount, and the board is given loanCount
            // + 1.
            ChartUtils.applyThickBoardStyle(
                    activity,
                    owner.board,
                    owner.loanCount + 1,
                    unitString,
                    "百分比", "", owner.xLabels);
            // 初始化第一个表格, 柱图
            owner.barChart = new BarChart();
            owner.barChart.setDatasets(dataList);
            owner.barChart.getLabelPaint().setTextSize(
                    30 * AppConfig.getThirdScreenWidth());
            owner.barChart.setBarMinPadding(80 * AppConfig
                    .getThirdScreenWidth());
            // Bar label 0 starts shown, matching barState 2 and the on image of the first legend
            // button.
            owner.barChart.setShowLabelByIndex(0, true);

            // zero y 0 线加宽且标红
            owner.barChart.getZeroYPaint().setStrokeWidth(
                    5 * AppConfig.getThirdScreenWidth());
            owner.barChart.getZeroYPaint().setColor(
                    activity.getResources().getColor(R.color.fig_red));
            // 第二个表格, 比率折线
            owner.lineChart = new LineChart();
            // 线加粗加宽
            owner.lineChart.setPointSize((int) (7 * AppConfig
                    .getThirdScreenWidth()));
            owner.lineChart
                    .setLineWidth(5 * AppConfig.getThirdScreenWidth());
            owner.lineChart.setLineColor(ChartUtils.getSkinColorId(
                    activity, "_onezl_bar2"));
            // With style 1, the zero line, bar labels and line labels turn white, overriding the
            // red set just above.
            if (owner.style == 1) {
                owner.barChart.getZeroYPaint().setColor(
                        activity.getResources().getColor(R.color.lwhite));
                owner.barChart.getLabelPaint().setColor(
                        activity.getResources().getColor(R.color.lwhite));
                owner.barChart.setLabelColor(activity.getResources().getColor(
                        R.color.lwhite));
                owner.lineChart.setLabelColor(activity.getResources().getColor(
                        R.color.lwhite));
            } else {

                // zero y 0 线加宽且标红
                owner.barChart.getZeroYPaint().setColor(
                        activity.getResources().getColor(R.color.fig_red));
                owner.barChart.getLabelPaint().setColor(
                        activity.getResources().getColor(R.color.fig_red));
            }

            owner.lineChart.getLabelPaint().setTextSize(
                    30 * AppConfig.getThirdScreenWidth());
            owner.lineChart.setDataSets(owner.linePoints);
            owner.lineChart.setPointInColor(activity.getResources().getColor(
                    R.color.sky_blue));
            // 左轴最大值留出余量, 防止最值贴着轴绘制
            dMaxValue = owner.maxValue > 0 ? owner.maxValue * 1.05
                    : owner.maxValue * 0.95;
            // The right axis gets maxRatio times 1.05 and a lowered minimum: a minRatio of 0.5
            // gives 0.4 and -1 gives -1.2. The left minimum passes through unchanged.
            ChartUtils.setYAxisLabels(activity, dMaxValue, dMinValue,
                    owner.loanCount, owner.board, false, true,
                    // 右轴的最大最小比率防止最值贴着轴绘制
                    owner.maxRatio * 1.05,
                    owner.minRatio > 0 ? owner.minRatio * 0.8
                            : owner.minRatio * 1.2, false, true);

            owner.board.addChart(owner.barChart, 0);
            owner.board.addChart(owner.lineChart, 1);

            // The board stays INVISIBLE from LoanRiskChart.initViews until this point.
            owner.board.setVisibility(View.VISIBLE);
            owner.board.postInvalidate();
            this.handler.sendEmptyMessage(0);
            owner.titleView.setText(owner.source);
        }

    }

    /**
     * Returns one DataBar[1] per report row, an empty list when no rows are mapped, and null when
     * the JSON itself is malformed or a report value is not numeric.
     */
    private List parseLoanData(final String... params) {
        try {
            JSONObject jSONObject = new JSONObject(params[0]);
            // All four extremes and source share this inner try. A value that fails to parse skips
            // every assignment after it and leaves those fields at their previous values, while
            // row parsing still continues.
            try {
                owner.maxValue = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(jSONObject, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(jSONObject, "minvalue"));
                owner.maxRatio = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(jSONObject, "maxratiovalue"));
                owner.minRatio = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(jSONObject, "minratiovalue"));
                owner.source = JsonHelper.getStringOrEmpty(jSONObject, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            List listMap;
            // 不良贷款
            if (owner.type == 2) {
                listMap = JsonListMapper.toMapList(
                        new String[]{"badLoans", "badLoansRatio", "reportTime"},
                        new String[]{"badLoans", "badLoansRatio", "reportTime"},
                        JsonHelper.getJsonArray(jSONObject, "badLoanList"));

            } else {
                // 贷款拨备, 映射到与不良贷款相同的键
                listMap = JsonListMapper.toMapList(
                        new String[]{"loanLoss", "provisionRatio", "reportTime"},
                        new String[]{"badLoans", "badLoansRatio", "reportTime"},
                        JsonHelper.getJsonArray(jSONObject, "loanProvisionList"));
            }

            // When no rows are mapped, this empty list is returned, and xLabels, loanCount, unit
            // and linePoints keep whatever they held before.
            List segment = new ArrayList();
            // 数据条数不为空
            if ((listMap != null) && (listMap.size() != 0)) {

                owner.xLabels = new ArrayList();
                // 条数
                owner.loanCount = listMap.size();
                // 根据最大最小值进行分割
                String splitValue[] = ChartUtils.splitAmountWithUnit(
                        owner.maxValue, owner.minValue);
                // splitAmountWithUnit returns the max, min, unit and a divisor at indexes 0 to 3.
                // Each bar amount is divided by the divisor so the bars share the scale of the
                // split range.
                double splitLevel = Double.parseDouble(splitValue[3]);
                // 设置数据表最大最小值
                owner.maxValue = Double.parseDouble(splitValue[0]);
                owner.minValue = Double.parseDouble(splitValue[1]);
                // 返回单位字符串
                owner.unit = splitValue[2];
                owner.linePoints = new ArrayList();
                // 从0开始
                for (int counter = 0; counter < listMap.size(); counter++) {

                    DataBar[] file = new DataBar[1];
                    HashMap element = (HashMap) listMap
                            .get(counter);

                    // 折线: 比率
                    double badLoansRatio = Double.parseDouble((String) element
                            .get("badLoansRatio"));
                    // The ratio is plotted unscaled at x = counter + 1, so the first row sits at 1
                    // alongside its bar.
                    owner.linePoints.add(new DataPoint(DecimalRounding
                            .toOneDecimalString(badLoansRatio) + "%",
                            counter + 1, (float) badLoansRatio, 1));
                    // 柱: 金额按单位换算
                    double badLoans = Double.parseDouble((String) element
                            .get("badLoans"));
                    // Example: with a splitLevel of 10000, an amount of 52000 becomes 5.2, and its
                    // bar label is formatted from 5.2.
                    badLoans = badLoans / splitLevel;

                    file[0] = new DataBar(
                            counter + 1,
                            (float) badLoans,
                            ChartUtils.getSkinColorId(
                                    activity, "_onezl_bar1"),
                            DecimalRounding
                                    .toOneDecimalString(badLoans));

                    // One x label is built per row, from reportTime and the row index.
                    owner.xLabels.add(ChartUtils.makeHalfYearLabel(
                            (String) element.get("reportTime"), counter,
                            1.0));
                    // Each list element is a one-element DataBar array, the form passed to
                    // setDatasets.
                    segment.add(file);
                }
            }
            return segment;
        }
        // 可能解析JSON出现异常
        catch (JSONException ex) {
            ex.printStackTrace();
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        // This is reached only from the two catches.
        return null;
    }
}
