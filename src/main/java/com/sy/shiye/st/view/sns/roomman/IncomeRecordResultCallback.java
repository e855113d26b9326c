/*
 * Applies a parsed income-record result to the view. A code other than "444" only stops the
 * refresh spinner. Otherwise the record list is appended or bound anew, depending on appendMode.
 * The total and daily rates are shown in red when they contain a minus sign and in green
 * otherwise, and the view is marked loaded. Any exception in these steps switches the view to its
 * empty placeholder.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.view.View;
import android.text.Html;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class IncomeRecordResultCallback implements MapHandler {

    final IncomeRecordView view;
    /**
     * Set by the caller: true passes the records to updateRecords, and false passes them to
     * bindAdapter.
     */
    private final boolean appendMode;

    IncomeRecordResultCallback(IncomeRecordView view, boolean appendMode) {
        this.view = view;
        this.appendMode = appendMode;
    }

    @Override
    public final void handle(HashMap map) {
        String code = (String) map.get("errorcode");
        if (!"444".equals(code)) {
            // A failed request has no other effect, so the list and totals keep their previous
            // content.
            view.refreshLayout.setRefreshing(false);
            return;
        }
        String moduleFlag = (String) map.get("moduleFlag");
        String typeFlag = (String) map.get("typeFlag");
        String flag = "";
        // flag becomes "module,type" only when both values are non-empty, so "2" and "5" give
        // "2,5"; otherwise it stays the empty string.
        if (!CommonUtils.isEmpty(moduleFlag) && !CommonUtils.isEmpty(typeFlag)) {
            flag = moduleFlag + "," + typeFlag;
        }
        try {
            if (appendMode) {
                view.updateRecords((List) map.get("list_data1"), flag);
            } else {
                view.bindAdapter((List) map.get("list_data1"), flag);
            }
            String incomeStr = (String) map.get("totalIncome");
            // A null total, as left by IncomeRecordParser when it cannot parse the response,
            // throws here and goes to the catch.
            if (incomeStr.contains("-")) {
                view.titleText.setText(Html.fromHtml("<font color="
                        + view.mContext.getResources().getColor(R.color.red) + "><big>"
                        + (String) map.get("totalIncome") + "</big></font>"));
            } else {
                view.titleText.setText(Html.fromHtml("<font color="
                        + view.mContext.getResources().getColor(R.color.green) + "><big>"
                        + (String) map.get("totalIncome") + "</big></font>"));
            }
            String dailyRate = (String) map.get("daily_rate_of_return");
            if (dailyRate.contains("-")) {
                view.subtitleText.setText(Html.fromHtml("<font color="
                        + view.mContext.getResources().getColor(R.color.red) + "><big>"
                        + (String) map.get("daily_rate_of_return") + "</big></font>"));
            } else {
                view.subtitleText.setText(Html.fromHtml("<font color="
                        + view.mContext.getResources().getColor(R.color.green) + "><big>"
                        + (String) map.get("daily_rate_of_return") + "</big></font>"));
            }
            view.markLoaded();
            // A load that binds anew with no records keeps its placeholder.
            List records = (List) map.get("list_data1");
            if (appendMode || records == null || !records.isEmpty()) {
                view.emptyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Shows the empty placeholder and its button whenever binding or
            // the totals fail.
            e.printStackTrace();
            view.refreshLayout.setRefreshing(false);
            view.mContext.dismissProgressDialog();
            view.emptyLayout.setVisibility(View.VISIBLE);
            view.emptyButton.setVisibility(View.VISIBLE);
            view.emptyButton.setImageResource(R.drawable.user_account_empty);
        }
    }
}
