/*
 * Shows the income totals from a parsed result. On code "444", the total and daily rates are
 * written into the view's title and subtitle, in red when the text contains a minus sign and in
 * green otherwise, and the loader is then re-enabled. Other codes change nothing.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.text.Html;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class IncomeTotalsCallback implements MapHandler {

    final IncomeRecordView view;

    IncomeTotalsCallback(IncomeRecordView view) {
        this.view = view;
    }

    @Override
    public final void handle(HashMap map) {
        boolean success = "444".equals((String) map.get("errorcode"));
        try {
            if (success) {
                // A missing total throws a NullPointerException here. The catch prints it, and the
                // loader is left as it was.
                String incomeStr = (String) map.get("totalIncome");
                // Any "-" in the text decides the colour, so "-0.5%" is red and "0.00%" is green.
                if (incomeStr.contains("-")) {
                    view.titleText.setText(Html.fromHtml("<font color="
                            + view.mContext.getResources().getColor(R.color.red)
                            + "><big>" + (String) map.get("totalIncome") + "</big></font>"));
                } else {
                    view.titleText.setText(Html.fromHtml("<font color="
                            + view.mContext.getResources().getColor(R.color.green)
                            + "><big>" + (String) map.get("totalIncome") + "</big></font>"));
                }

                String rateStr = (String) map.get("daily_rate_of_return");
                if (rateStr.contains("-")) {
                    view.subtitleText.setText(Html.fromHtml("<font color="
                            + view.mContext.getResources().getColor(R.color.red)
                            + "><big>" + (String) map.get("daily_rate_of_return") + "</big></font>"));
                } else {
                    view.subtitleText.setText(Html.fromHtml("<font color="
                            + view.mContext.getResources().getColor(R.color.green)
                            + "><big>" + (String) map.get("daily_rate_of_return") + "</big></font>"));
                }
                if (view.loader != null) {
                    view.loader.setActive(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
