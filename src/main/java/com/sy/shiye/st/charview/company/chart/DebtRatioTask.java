/*
 * Parses liabilities-rate JSON in the background into one line point per report period, then draws
 * the points as a shaded line chart on the owning DebtRatioView2 on the UI thread. parseDebtRatio
 * stores the bounds, source, item count and x labels on the owner while building the points.
 * onPostExecute reads those fields to style the board and the axis. The rates and the
 * maxvalue/minvalue bounds are each multiplied by 100 before drawing, so they share one percent
 * scale. Points sit at the centre of each slot, x = i + 0.5.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class DebtRatioTask extends AsyncTask {
    final DebtRatioView2 owner;
    private final BaseActivity activity;
    private final Handler handler;

    DebtRatioTask(DebtRatioView2 owner, BaseActivity activity, Handler handler) {
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    protected final Object doInBackground(Object params[]) {
        return parseDebtRatio((String[]) params);
    }

    protected final void onPostExecute(Object result) {
        List list = (List) result;
        super.onPostExecute(list);
        // null (bad JSON or value, or no rows) leaves the board invisible and sends no handler
        // message.
        if (list != null) {
            BaseBoard baseboard = owner.board;
            // Unlike the bar chart, the board gets exactly itemCount slots, because the points are
            // centred at i + 0.5 and not placed at i + 1.
            int j = owner.itemCount;
            List list1 = owner.xLabels;
            String s = "百分比";
            String s1 = "";
            String s2 = "";
            List list2 = list1;
            int l = j;
            ChartUtils.applyThickBoardStyle(activity, baseboard, l, s, s1, s2,
                    list2);
            owner.chart = new LineChart();
            owner.chart.setDataSets(list);
            owner.chart.setLineColor(ChartUtils.getSkinColorId(activity,
                    "_linec1"));
            owner.chart.getLabelPaint().setTextSize(
                    30F * AppConfig.getThirdScreenWidth());
            owner.chart.getGridPaint().setColor(
                    ChartUtils.getSkinColorId(activity, "_one_gridc"));
            owner.chart.getGridPaint().setStrokeWidth(2.0F);
            owner.chart.setPointSize((int) (7F * AppConfig
                    .getThirdScreenWidth()));
            owner.chart.setLineWidth(5F * AppConfig.getThirdScreenWidth());
            // Grid, under-line gradient and point labels are all on. Labels start shown, which
            // matches labelMode 2 and the checked legend icon.
            owner.chart.setDisPlayGrid(true);
            owner.chart.setDisplayUnderLineShadow(true);
            owner.chart.setAlphaValue(100);
            owner.chart.setUnderLineFromColor(ChartUtils.getSkinColorId(
                    activity, "_one_shdowc1"));
            owner.chart.setUnderLineToColor(ChartUtils.getSkinColorId(activity,
                    "_one_shdowc2"));
            owner.chart.setShowLabel(true);
            owner.chart.setPointInColor(activity.getResources().getColor(
                    2131427361));
            // Type 1 also recolors the labels and dims the grid to alpha 30.
            if (owner.type == 1) {
                owner.chart.setLabelColor(
                        activity.getResources().getColor(2131427330));
                owner.chart.getGridPaint().setAlpha(30);
            }
            // Bounds are scaled by 100 to the points' percent scale, with no extra padding; for
            // example, maxvalue 0.72 becomes 72.
            ChartUtils.setYAxisLabels(activity, 100D * owner.maxValue,
                    100D * owner.minValue, owner.itemCount, baseboard, true,
                    false, 0D, 0D, true, false);
            baseboard.addChart(owner.chart, 0);
            baseboard.setVisibility(View.VISIBLE);
            baseboard.postInvalidate();
            handler.sendEmptyMessage(0);
            owner.sourceLabel.setText(owner.source);
        }
    }

    private List parseDebtRatio(String ss[]) {
        List list1;
        try {
            JSONObject jsonObj = new JSONObject(ss[0]);
            // A bad maxvalue skips minvalue and source and leaves the earlier values, but parsing
            // goes on.
            try
            {
                owner.maxValue = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(jsonObj, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper
                        .getStringOrEmpty(jsonObj, "minvalue"));
                owner.source = JsonHelper.getStringOrEmpty(jsonObj, "source");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Rows come from the array under "liabilitiesRate", the same key each row uses for its
            // rate.
            List list = JsonListMapper.toMapList(new String[] {
                            "liabilitiesRate", "reportTime" }, new String[] {
                            "liabilitiesRate", "reportTime" },
                    JsonHelper.getJsonArray(jsonObj, "liabilitiesRate"));
            if (list == null || list.size() == 0)
                return null;
            owner.xLabels = new ArrayList();
            owner.itemCount = list.size();
            list1 = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                HashMap map = (HashMap) list.get(i);
                List list2 = owner.xLabels;
                // 0.5 is passed as the last argument, the same offset used for the point x below.
                DataTxtLabel yearLabel = ChartUtils.makeYearLabel((String) map
                        .get("reportTime"), i, list.size(), 0.5D);
                list2.add(yearLabel);
                // For example, a rate of 0.635 gives d = 63.5, a point at height 63.5, and a label
                // from toOneDecimalString with "%" appended.
                double d = 100D * Double.parseDouble((String) map
                        .get("liabilitiesRate"));
                // The point's x is i + 0.5, so the first row sits half a slot in, at 0.5.
                list1
                        .add
                                (new DataPoint(
                                        (new StringBuilder(String
                                                .valueOf(DecimalRounding
                                                        .toOneDecimalString(d))))
                                                .append("%").toString(),
                                        (float) ((double) i + 0.5D),
                                        (float) d, 1));
            }

        } catch (Exception ex) {
            // Any failure, including a missing or non-numeric rate, makes the whole result null.
            ex.printStackTrace();
            return null;
        }
        return list1;
    }
}
