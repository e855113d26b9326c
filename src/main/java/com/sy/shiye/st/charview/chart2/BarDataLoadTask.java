/*
 * Loads and draws BarChartView's data. doInBackground parses the PE/LTM and market-value JSON into
 * two lists of DataBar, writing ranges, unit label, source and bar counts straight into the owner.
 * onPostExecute then runs on the UI thread. It styles both boards, builds one BarChartVertical per
 * list, sizes each board to its bar count and shows it. The result holds the amount bars at index
 * 0 and the PE bars at index 1. A null result leaves both boards hidden and sends no handler
 * message; otherwise message 0 is sent once the boards are set up.
 */
package com.sy.shiye.st.charview.chart2;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.compoments.BarChartVertical;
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

import org.json.JSONException;
import org.json.JSONObject;

final class BarDataLoadTask extends AsyncTask {

    private final BaseActivity activity;
    final BarChartView owner;
    private final Handler handler;

    BarDataLoadTask(BarChartView owner, BaseActivity activity, Handler handler) {
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object... paramsArray) {
        // The constructor passes a String[] to execute, and it arrives as the varargs array
        // itself, so this cast recovers both payloads.
        return loadData((String[]) paramsArray);
    }

    @Override
    protected final void onPostExecute(Object object) {
        List lst = (List) object;
        super.onPostExecute(lst);
        // Styling waits until here because styleBoard reads the counts, ranges and unitLabel that
        // loadData has just written to the owner.
        if (lst != null) {
            owner.styleBoard(activity, owner.topBoard, 1);
            owner.styleBoard(activity, owner.bottomBoard, 2);
            if (lst.size() != 0) {
                owner.topBarChart = new BarChartVertical();
                owner.topBarChart.setUnitBarHeight(120.0F * AppConfig.getThirdScreenWidth());
                owner.topBarChart.setDatasets((List) lst.get(0));
                if (owner.nightMode == 1) {
                    owner.topBarChart.setNoteColor(activity.getResources().getColor(2131427330));
                    owner.topBarChart.setLabelColor(activity.getResources().getColor(2131427330));
                } else {
                    owner.topBarChart.setNoteColor(activity.getResources().getColor(2131427414));
                    owner.topBarChart.setLabelColor(Color.rgb(85, 92, 92));
                }
                owner.topBarChart.setNoteSize((int) (25.0F * AppConfig.getThirdScreenWidth()));
                owner.topBarChart.setLabelSize((int) (25.0F * AppConfig.getThirdScreenWidth()));
                // The board height is (bars + 1.5) unit bar heights: 10 bars give 11.5 * 120 =
                // 1380, times getThirdScreenWidth. The layout params below repeat this value so
                // the container reserves the same height, with width 0 and weight 1.
                owner.topBoard.setBoardHeight((1.5F + ((List) lst.get(0)).size()) * (120.0F * AppConfig.getThirdScreenWidth()));
                // The top board and its chart both use 2 for scene type and base axis; the bottom
                // pair below uses 3.
                owner.topBoard.setSenceType(2);
                owner.topBarChart.setBaseAxis(2);
                owner.topBoard.addChart(owner.topBarChart, 0);
                owner.topBoard.setVisibility(View.VISIBLE);
                owner.topBoard.postInvalidate();
                owner.topBoard.setLayoutParams(new LinearLayout.LayoutParams(0, (int) ((1.5f + ((List) lst.get(0)).size()) * (120.0f * AppConfig.getThirdScreenWidth())), 1.0F));
            }
            if (lst.size() != 0) {
                owner.bottomBarChart = new BarChartVertical();
                owner.bottomBarChart.setUnitBarHeight(120.0F * AppConfig.getThirdScreenWidth());
                owner.bottomBarChart.setDatasets((List) lst.get(1));
                if (owner.nightMode == 1) {
                    owner.bottomBarChart.setNoteColor(activity.getResources().getColor(2131427330));
                    owner.bottomBarChart.setLabelColor(activity.getResources().getColor(2131427330));
                } else {
                    owner.bottomBarChart.setNoteColor(activity.getResources().getColor(2131427414));
                    owner.bottomBarChart.setLabelColor(Color.rgb(85, 92, 92));
                }
                owner.bottomBarChart.setNoteSize((int) (AppConfig.getThirdScreenWidth() * 25.0F));
                owner.bottomBarChart.setLabelSize((int) (AppConfig.getThirdScreenWidth() * 25.0F));
                owner.bottomBoard.setBoardHeight((1.5F + ((List) lst.get(1)).size()) * (120.0F * AppConfig.getThirdScreenWidth()));
                owner.bottomBoard.setSenceType(3);
                owner.bottomBarChart.setBaseAxis(3);
                owner.bottomBoard.addChart(owner.bottomBarChart, 0);
                owner.bottomBoard.setVisibility(View.VISIBLE);
                owner.bottomBoard.postInvalidate();
                owner.bottomBoard.setLayoutParams(new LinearLayout.LayoutParams(0,
                        (int) (120.0F * AppConfig.getThirdScreenWidth() * (1.5F + ((List) lst.get(1)).size())), 1.0F));
            }
            handler.sendEmptyMessage(0);
            TextView sourceView = ((TextView) owner.rootView.findViewById(R.id.statement_title));
            sourceView.setText(owner.source);
            if (owner.nightMode == 1) {
                sourceView.setTextColor(activity.getResources().getColor(2131427330));
            }
        }
    }

    /**
     * A JSONException from either payload makes the whole result null. The range and source reads
     * sit in their own try: when one value fails to parse, the error is only printed. Fields
     * assigned before it keep their new values, and the rest keep what they held.
     */
    private List loadData(String... paramsArray) {
        try {
            ArrayList result;
            JSONObject peJson = new JSONObject(paramsArray[0]);
            JSONObject amountJson = new JSONObject(paramsArray[1]);
            try {
                owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(peJson, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(peJson, "minvalue"));
                owner.maxAmount = Double.parseDouble(JsonHelper.getStringOrEmpty(amountJson, "maxvalue"));
                owner.minAmount = Double.parseDouble(JsonHelper.getStringOrEmpty(amountJson, "minvalue"));
                owner.source = JsonHelper.getStringOrEmpty(peJson, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each JSON array becomes a list of maps keyed by the listed names, which the two
            // loops below read by those same keys.
            List peRows = JsonListMapper.toMapList(
                    new String[]{"peltm", "name"},
                    new String[]{"peltm", "name"},
                    JsonHelper.getJsonArray(peJson, "peltmList")
            );
            List amountRows = JsonListMapper.toMapList(
                    new String[]{"marketValue", "totalName"},
                    new String[]{"marketValue", "totalName"},
                    JsonHelper.getJsonArray(amountJson, "totalList")
            );
            result = new ArrayList();
            // With no amount rows the result is null, so neither board is shown even when PE rows
            // exist.
            if (amountRows == null
                    || amountRows.size() == 0) {
                return null;
            }
            // pick a display unit for the market values from the largest amount
            double divisor = 1.0D;
            // The divisor follows the largest amount: amounts above 5000 are divided by 1000,
            // from 50000 by 10000, from 1000000 by 1000000, and from 500000000 by 100000000. For
            // example, a max of 2.3e9 becomes 23, and a value of 1.5e9 becomes a bar of 15.
            if (owner.maxAmount > 5000.0D
                    && owner.maxAmount < 50000.0D) {
                owner.unitLabel = "千";
                owner.maxAmount = (float) (owner.maxAmount / 1000.0D);
                owner.minAmount = (float) (owner.minAmount / 1000.0D);
                divisor = 1000.0D;
            } else if (owner.maxAmount >= 50000.0D
                    && owner.maxAmount < 1000000.0D) {
                owner.unitLabel = "万";
                owner.maxAmount = (float) (owner.maxAmount / 10000.0D);
                owner.minAmount = (float) (owner.minAmount / 10000.0D);
                divisor = 10000.0D;
            } else if (owner.maxAmount < 500000000.0D
                    && owner.maxAmount >= 1000000.0D) {
                owner.unitLabel = "百万";
                owner.maxAmount = (float) (owner.maxAmount / 1000000.0D);
                owner.minAmount = (float) (owner.minAmount / 1000000.0D);
                divisor = 1000000.0D;
            } else if (owner.maxAmount >= 500000000.0D) {
                owner.unitLabel = "亿";
                owner.maxAmount = (float) (owner.maxAmount / 100000000.0D);
                owner.minAmount = (float) (owner.minAmount / 100000000.0D);
                divisor = 100000000.0D;
            } else {
                // Reached for a max of 5000 or less, including exactly 5000 and negatives: there
                // is no unit, the divisor stays 1 and amounts keep their raw size.
                owner.unitLabel = "";
                owner.maxAmount = (float) owner.maxAmount;
            }
            ArrayList amountBars = new ArrayList();
            ArrayList peBars = new ArrayList();
            // A row whose marketValue is absent or not numeric throws inside parseDouble and is
            // skipped without using a slot. Because of that, topCount only grows for drawn bars
            // and the next bar still lands at topCount + 0.5. Each bar's label is
            // DecimalRounding's one-decimal string of the scaled value, and its name comes from
            // totalName.
            for (int i = 0; i < amountRows.size(); i++) {
                HashMap row = (HashMap) amountRows.get(i);
                double amount;
                try {
                    amount = Double.parseDouble((String) row.get("marketValue"));
                } catch (RuntimeException e) {
                    continue;
                }
                double scaled = amount / divisor;
                amountBars.add(new DataBar((float) scaled, 0.5F + owner.topCount, ChartUtils.getSkinColorId(activity, "_dzhx_tc1"), DecimalRounding.toOneDecimalString(scaled), (String) row.get("totalName")));
                owner.topCount = (1 + owner.topCount);
            }
            result.add(amountBars);
            // PE values are drawn unscaled in the second skin color, and rows are skipped and
            // counted the same way, using bottomCount.
            for (int i = 0; i < peRows.size(); i++) {
                HashMap row = (HashMap) peRows.get(i);
                double pe;
                try {
                    pe = Double.parseDouble((String) row.get("peltm"));
                } catch (RuntimeException e) {
                    continue;
                }
                peBars.add(new DataBar((float) pe, 0.5F + owner.bottomCount, ChartUtils.getSkinColorId(activity, "_dzhx_tc2"), DecimalRounding.toOneDecimalString(pe), (String) row.get("name")));
                owner.bottomCount = (1 + owner.bottomCount);
            }
            result.add(peBars);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
