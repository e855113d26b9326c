/*
 * Parses the deposit JSON off the UI thread into two pie slices, demand and term deposits, each
 * sized by its share of their sum. Back on the UI thread, it hands the slices to the owner's
 * PieBoard along with label styling, legend texts and the source title. parseDepositData writes
 * owner.source and owner.legendTexts in the background, and onPostExecute reads them after the
 * task completes. A null result leaves the chart untouched and sends no handler message.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class DepositDataTask extends AsyncTask<String, Void, List> {
    private final BaseActivity activity;
    private final Handler handler;
    final DepositChartView owner;

    DepositDataTask(DepositChartView depositChartView, final BaseActivity activity,
                    final Handler handler) {
        this.owner = depositChartView;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final List doInBackground(final String... params) {
        return parseDepositData(params);
    }

    @Override
    protected final void onPostExecute(final List dataList) {
        super.onPostExecute(dataList);
        if (dataList != null) {
            // Only the first two legend labels get text, one per slice; legendTexts slots 2 and 3
            // hold empty strings and are not used here.
            owner.legendLabels[0].setText(owner.legendTexts[0]);
            owner.legendLabels[1].setText(owner.legendTexts[1]);
            // create pie chart
            owner.pieBoard.setDataSets(dataList);
            owner.pieBoard.setPieSize(1f);
            // 线加粗
            owner.pieBoard.getLabelPaint().setStrokeWidth(
                    3 * AppConfig.getThirdScreenWidth());
            owner.pieBoard.setAnnPointSize(5 * AppConfig
                    .getThirdScreenWidth());
            // 先隐藏第一项标签
            owner.pieBoard.setShowLabelByIndex(0, false);
            if (owner.style == 1) {

                owner.pieBoard.getLabelPaint().setColor(
                        activity.getResources().getColor(R.color.lwhite));
                // set lineColor
                owner.pieBoard.setLabelLineColor(activity.getResources()
                        .getColor(R.color.lwhite));
                owner.pieBoard.setLabelColor(activity.getResources().getColor(
                        R.color.lwhite));
            } else {

                owner.pieBoard.getLabelPaint().setColor(
                        activity.getResources().getColor(R.color.grey));
                // set lineColor
                owner.pieBoard.setLabelLineColor(activity.getResources()
                        .getColor(R.color.grey));
                owner.pieBoard.setLabelColor(activity.getResources().getColor(
                        R.color.noticebox_grey));
            }
            owner.pieBoard.setTopAdjustment(0.2f);
            // Label 0 ends up shown despite the earlier hide, matching the initial slice1State of
            // 2 and the on image of the first legend button.
            owner.pieBoard.setShowLabelByIndex(0, true);
            owner.pieBoard.getLabelPaint().setTextSize(
                    35 * AppConfig.getThirdScreenWidth());
            owner.pieBoard.postInvalidate();
            // Message 0 tells the caller's handler that the chart is ready; it is sent only for a
            // non-null result.
            this.handler.sendEmptyMessage(0);
            owner.titleView.setText(owner.source);
        }

    }

    private List parseDepositData(final String... params) {
        try {
            // Only params[0] is read. Any parse failure, including a non-numeric deposit string,
            // returns null from the catch.
            JSONObject jsonObject = new JSONObject(params[0]);
            JSONArray depositList = JsonHelper
                    .getJsonArray(jsonObject, "depositList");
            // source is set before the list check, so it is filled even when no deposit rows
            // exist, although null is then returned.
            owner.source = JsonHelper.getStringOrEmpty(jsonObject, "source");
            // 非空判断
            if ((depositList != null) && (depositList.length() != 0)) {
                ArrayList segment = new ArrayList();
                // Only the first element of depositList is read.
                String demandDeposit = JsonHelper.getStringAt(depositList, "demandDeposit", 0);
                String termDeposit = JsonHelper.getStringAt(depositList, "fixedDeposit", 0);
                // Example: demand 300 and fixed 100 give a total of 400, so the term slice scale
                // is 25.0 and the demand slice scale is 75.0.
                double totalDeposit = Double.parseDouble(demandDeposit) + Double.parseDouble(termDeposit);
                List listMap = new ArrayList();
                HashMap tempMap1 = new HashMap();
                tempMap1.put("name", "定期存款");
                tempMap1.put("scale", new StringBuilder(String.valueOf(Double.parseDouble(termDeposit) / totalDeposit * 100)).toString());
                HashMap tempMap2 = new HashMap();
                tempMap2.put("name", "活期存款");
                tempMap2.put("scale", new StringBuilder(String.valueOf(Double.parseDouble(demandDeposit) / totalDeposit * 100)).toString());
                listMap.add(tempMap1);
                listMap.add(tempMap2);
                // Sorting by scale in descending order puts the larger share first, so it takes
                // sliceColors[0], legend slot 0 and pie index 0; in the example, demand deposits
                // come first.
                Collections.sort(listMap, new ScaleComparator(this));
                owner.legendTexts = new String[4];
                for (int increment = 0; increment < listMap.size(); increment++) {
                    HashMap element = (HashMap) listMap.get(increment);
                    // Each slice gets the raw percentage as its float value, and a two-decimal
                    // string plus "%" as its label.
                    DataPie pie = new DataPie(
                            owner.sliceColors[increment],
                            Float.parseFloat((String) element
                                    .get("scale")),
                            DecimalRounding
                                    .toTwoDecimalStringOrZero((String) element
                                            .get("scale")) + "%");
                    // legend string
                    owner.legendTexts[increment] = (String) element
                            .get("name");
                    segment.add(pie);
                }
                owner.legendTexts[2] = "";
                owner.legendTexts[3] = "";
                return segment;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return null;
    }

}
