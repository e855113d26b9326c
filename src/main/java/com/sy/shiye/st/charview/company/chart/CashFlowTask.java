/*
 * Parses cash-flow JSON in the background into one bar per report period, then draws the bars on
 * the owning CashFlowBarView's board on the UI thread. parseCashFlow writes the axis bounds,
 * source, unit, item count and x labels into the owner while building the bar list. onPostExecute
 * reads those fields to style the board, pad the axis range and add the chart. A null result stops
 * there, leaving the board invisible and sending no handler message. Bars sit at x positions 1 to
 * n on a board of n + 1 slots.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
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

final class CashFlowTask extends AsyncTask {
    final CashFlowBarView owner;
    private final BaseActivity activity;
    private final Handler handler;

    CashFlowTask(CashFlowBarView owner, BaseActivity activity, Handler handler) {
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    protected final Object doInBackground(Object params[]) {
        // params[0] is the JSON object text.
        return parseCashFlow((String[]) params);
    }

    protected final void onPostExecute(Object result) {
        List list = (List) result;
        super.onPostExecute(list);
        if (list != null) {
            BaseBoard baseboard = owner.board;
            // One extra slot lets the bars at x = 1..n fit; for example, 4 periods give a board of
            // 5.
            int j = owner.itemCount + 1;
            String s;
            // unit was set from splitAmountWithUnit during parsing; an empty unit gives the bare
            // title.
            if (CommonUtils.isEmpty(owner.unit))
                s = "金额";
            else
                s = (new StringBuilder("金额(")).append(owner.unit).append(")")
                        .toString();
            List list1 = owner.xLabels;
            String s1 = "";
            String s2 = "";
            List list2 = list1;
            int k = j;
            // The right-axis title and the extra title are passed empty.
            ChartUtils.applyThickBoardStyle(activity, baseboard, k, s, s1, s2,
                    list2);
            owner.chart = new BarChart();
            owner.chart.setDatasets(list);
            owner.chart.setShowZeroY(true);
            owner.chart.getLabelPaint().setTextSize(
                    30F * AppConfig.getThirdScreenWidth());
            owner.chart.setBarMinPadding(80F * AppConfig
                    .getThirdScreenWidth());
            owner.chart.setShowLabelByIndex(0, true);
            owner.chart.getZeroYPaint().setStrokeWidth(
                    5F * AppConfig.getThirdScreenWidth());
            // Type 1 also recolors the bar labels; other types only set the zero-line color.
            if (owner.type == 1) {
                owner.chart
                        .getZeroYPaint()
                        .setColor(
                                activity.getResources().getColor(2131427330));
                owner.chart.setLabelColor(
                        activity.getResources().getColor(2131427330));
            } else {
                owner.chart
                        .getZeroYPaint()
                        .setColor(
                                activity.getResources().getColor(2131427384));
            }
            double d;
            double d1;
            // Bounds are padded outward from the scaled max and min. A positive max grows by 10%
            // (50 gives 55); a non-positive max is multiplied by 0.9 (-20 gives -18). A negative
            // min grows by 30% (-10 gives -13); a non-negative min shrinks to 80% (10 gives 8).
            if (owner.maxValue > 0.0D)
                d = owner.maxValue * 1.1000000000000001D;
            else
                d = owner.maxValue * 0.90000000000000002D;
            if (owner.minValue < 0.0D)
                d1 = owner.minValue * 1.3D;
            else
                d1 = owner.minValue * 0.80000000000000004D;
            ChartUtils.setYAxisLabels(activity, d, d1, owner.itemCount, baseboard,
                    false, false, 0D, 0D, false, false);
            owner.board.addChart(owner.chart, 0);
            owner.board.setVisibility(View.VISIBLE);
            owner.board.postInvalidate();
            // Message 0 is sent only after the board is visible and redrawn.
            handler.sendEmptyMessage(0);
            owner.sourceLabel.setText(owner.source);
        }
    }

    private List parseCashFlow(String ss[]) {
        List list1;
        try {
            JSONObject jsonObj = new JSONObject(ss[0]);
            // Because of the inner try, a bad maxvalue also skips reading minvalue and source. The
            // earlier values stay in place (0.0 and null on first use) and parsing continues.
            try {
                owner.maxValue = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(jsonObj, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(jsonObj, "minvalue"));
                owner.source = JsonHelper.getStringOrEmpty(jsonObj, "source");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Rows come from the "cashFlowList" array, and each map is keyed by netCashFlow and
            // reportTime.
            List list = JsonListMapper.toMapList(new String[] {
                            "netCashFlow", "reportTime" }, new String[] {
                            "netCashFlow", "reportTime" },
                    JsonHelper.getJsonArray(jsonObj, "cashFlowList"));
            // No rows yields null, so nothing is drawn.
            if (list == null || list.size() == 0)
                return null;
            owner.xLabels = new ArrayList();
            list1 = new ArrayList();
            owner.itemCount = list.size();
            // [0] max, [1] min, [2] unit label, [3] divisor for the values
            String as[] = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
            // Every net cash flow is divided by as[3]; for example, a divisor of 10000 turns 25000
            // into 2.5, which is shown with one decimal.
            double d = Double.parseDouble(as[3]);
            // max and min are replaced by their scaled forms, which the post step then pads.
            owner.maxValue = Double.parseDouble(as[0]);
            owner.minValue = Double.parseDouble(as[1]);
            owner.unit = as[2];
            for (int i = 0; i < list.size(); i++) {
                // Each dataset entry is a one-element DataBar array, giving one bar per period.
                DataBar adatabar[] = new DataBar[1];
                // x is i + 1, so the first period sits at 1, not 0.
                int k = i + 1;
                BaseActivity activity = this.activity;
                HashMap map = (HashMap) list.get(i);
                double d2 = Double.parseDouble((String) map.get("netCashFlow"));
                double d3 = d2 / d;
                String s = "_onebar";
                int j = ChartUtils.getSkinColorId(activity, s);
                float f = (float) d3;
                String s1 = DecimalRounding.toOneDecimalString(d3);
                adatabar[0] = new DataBar(k, f, j, s1);
                List list2 = owner.xLabels;
                String s2 = (String) map.get("reportTime");
                double d1 = 1D;
                // The label is built from the period's reportTime, its index and the row count,
                // with 1.0 as the last argument; DebtRatioTask passes 0.5 there.
                DataTxtLabel s3 = ChartUtils.makeYearLabel(s2, i, list
                        .size(), d1);
                list2.add(s3);
                list1.add(adatabar);
            }

        } catch (JSONException ex) {
            // JSON errors and runtime failures, such as a missing or non-numeric netCashFlow, both
            // give null.
            ex.printStackTrace();
            return null;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return null;
        }
        return list1;
    }
}
