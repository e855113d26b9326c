/*
 * Shows the buyable share count from a parsed response in the buy view's price label, or stops the
 * view's refresh spinner when the error code differs.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;
import android.text.Html;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class MaxBuyAmountHandler implements MapHandler {
  final BuyStockView stockView;

  MaxBuyAmountHandler(final BuyStockView view) {
    stockView = view;
  }

  @Override
  public final void handle(HashMap map) {
    // Only the code string "444" leads to display, and a missing or empty amount then leaves the
    // label untouched.
    if ("444".equals((String)map.get("errorcode"))) {
      if (!CommonUtils.isEmpty((String)map.get("amount"))) {
        try {
          // The amount is parsed as a double and truncated, so "300.0" and "300.9" both give 300.
          // If parsing fails, mode keeps its previous value and that value is shown.
          stockView.mode = (int)Double.parseDouble((String)map.get("amount"));
        } catch (final Exception e) {
        }
        // The count sits in a font tag coloured with the "_ipo_ps_toptc" skin colour, rendered
        // through Html.fromHtml.
        stockView.priceView.setText(Html.fromHtml("可买<font color=" + ChartUtils.getSkinColorId(stockView.mContext, "_ipo_ps_toptc") + ">" + stockView.mode + "</font>股"));
        stockView.priceView.setVisibility(View.VISIBLE);
      }
    } else {
      stockView.refreshLayout.setRefreshing(false);
    }
  }
}
