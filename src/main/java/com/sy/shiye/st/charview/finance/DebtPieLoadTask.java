/*
 * Parses the loan breakdown off the UI thread and renders it on the pie board. parseData reads the
 * four amounts from the first loanList entry and turns each into a percentage of their sum. It
 * sorts the percentages in descending order and builds one DataPie per category, with color and
 * legend name by rank. onPostExecute sets the legend texts, styles the board, sends message 0 to
 * the handler and shows the source text. A null result leaves the board and legend unchanged.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.chart.PieBoard;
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

final class DebtPieLoadTask extends AsyncTask {

    final DebtPieCard card;

    private final BaseActivity activity;

    private final Handler handler;

    DebtPieLoadTask(final DebtPieCard panel, final BaseActivity activity,
                    final Handler handler) {
        this.card = panel;
        this.activity = activity;
        this.handler = handler;
    }

    protected final Object doInBackground(final Object... params) {
        return parseData((String[]) params);
    }

    protected final void onPostExecute(final Object result) {
        List dataSets = (List) result;
        super.onPostExecute(dataSets);

        if (dataSets != null) {
            // legendNames has exactly four entries, set in parseData, in the same order as the
            // slices.
            for (int i = 0; i < card.legendNames.length; i++) {
                card.legendLabels[i].setText(card.legendNames[i]);
            }
            final int labelFontSize = 35;
            final int labelLineWidth = 3;
            final int linkPointSize = 5;

            PieBoard pieBoard = card.pieBoard;
            pieBoard.setDataSets(dataSets);
            pieBoard.setPieSize(0.9F);

            pieBoard.getLabelPaint().setStrokeWidth(labelLineWidth * AppConfig.getThirdScreenWidth());
            pieBoard.setAnnPointSize(linkPointSize * AppConfig.getThirdScreenWidth());
            // The hide-then-show pair on index 0 ends with only the largest slice's label visible,
            // matching firstState = 2.
            pieBoard.setShowLabelByIndex(0, false);
            pieBoard.setTopAdjustment(0.2f);
            pieBoard.setShowLabelByIndex(0, true);
            if (card.accountType == 1) {
                pieBoard.getLabelPaint().setColor(activity.getResources().getColor(R.color.c333333));
                pieBoard.setLabelLineColor(activity.getResources().getColor(R.color.c333333));
                pieBoard.setLabelColor(activity.getResources().getColor(R.color.c333333));
            } else {
                pieBoard.getLabelPaint().setColor(activity.getResources().getColor(R.color.cFF701E));
                pieBoard.setLabelLineColor(activity.getResources().getColor(R.color.cFF701E));
                pieBoard.setLabelColor(activity.getResources().getColor(R.color.cC0C0C0));
            }
            pieBoard.getLabelPaint().setTextSize(labelFontSize * AppConfig.getThirdScreenWidth());
            pieBoard.postInvalidate();

            handler.sendEmptyMessage(0);

            card.titleView.setText(card.sourceText);
        }
    }

    /**
     * 解析贷款构成的JSON字符串
     */
    private List parseData(String... args) {
        String[] keys;
        List list;
        try {
            JSONObject jsonObj = new JSONObject(args[0]);
            // source is read before the emptiness check, so it is stored even when the function
            // returns null.
            JSONArray jsonArr = JsonHelper.getJsonArray(jsonObj, "loanList");
            card.sourceText = JsonHelper.getStringOrEmpty(jsonObj, "source");
            if (jsonArr == null || jsonArr.length() == 0) {
                return null;
            }
            List dataList = new ArrayList();
            int i = 0;
            //公司贷款，票据贴现，海外贷款，个人贷款
            keys = new String[]{"companyLoans", "discountOnNotes", "overseasLoans", "personalLoan"};
            String[] pieVal = new String[keys.length];
            for (i = 0; i < keys.length; i++) {
                // Only element 0 of loanList is read; any later entries are ignored.
                pieVal[i] = JsonHelper.getStringAt(jsonArr, keys[i], 0);
            }
            // A missing or non-numeric amount throws, and the outer catch returns null.
            double companyLoans = Double.parseDouble(pieVal[0]);
            double discountOnNotes = Double.parseDouble(pieVal[1]);
            double overseasLoans = Double.parseDouble(pieVal[2]);
            double personalLoans = Double.parseDouble(pieVal[3]);
            double total = companyLoans + discountOnNotes + overseasLoans + personalLoans;
            // A zero sum would make every share NaN, so the card is left undrawn instead.
            if (total == 0) {
                return null;
            }
            list = new ArrayList();
            HashMap company = new HashMap();
            company.put("name", "公司贷款");
            // Shares are percent strings, e.g. amounts 30, 10, 20, 40 (sum 100) give "30.0",
            // "10.0", "20.0", "40.0".
            company.put("scale", new StringBuilder(String.valueOf(companyLoans / total * 100.0)).toString());
            HashMap discountOnNote = new HashMap();
            discountOnNote.put("name", "票据贴现");
            discountOnNote.put("scale", new StringBuilder(String.valueOf(discountOnNotes / total * 100.0)).toString());
            HashMap overseasLoan = new HashMap();
            overseasLoan.put("name", "海外贷款");
            overseasLoan.put("scale", new StringBuilder(String.valueOf(overseasLoans / total * 100.0)).toString());
            HashMap personalLoan = new HashMap();
            personalLoan.put("name", "个人贷款");
            personalLoan.put("scale", new StringBuilder(String.valueOf(personalLoans / total * 100.0)).toString());
            list.add(company);
            list.add(discountOnNote);
            list.add(overseasLoan);
            list.add(personalLoan);
            //饼图比例降序
            Collections.sort(list, new ValueDescendingComparator(this));

            card.legendNames = new String[keys.length];
            for (i = 0; i < list.size(); i++) {
                HashMap pieData = (HashMap) list.get(i);
                // Each slice gets the color for its rank, its share as a float, and a label made
                // of the share in two-decimal form followed by "%".
                DataPie dp = new DataPie(card.legendColors[i],
                        Float.parseFloat((String) pieData.get("scale")),
                        new StringBuilder(String.valueOf(DecimalRounding.toTwoDecimalStringOrZero((String) pieData.get("scale")))).append("%").toString());
                card.legendNames[i] = (String) pieData.get("name");
                dataList.add(dp);
            }
            return dataList;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }
}
