/*
 * Handles a trade result for BuyStockView. When "code" parses to 1, it clears the order form, the
 * stock identity and every quote cell. For any code that parses, it then passes "msgtxt" to
 * showShortMsg.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class TradeResetHandler implements MapConsumer {
  final BuyStockView stockView;

  TradeResetHandler(final BuyStockView view) {
    stockView = view;
  }

  @Override
  public final void accept(HashMap map) {
    try {
        // A missing or non-numeric code throws here. The catch swallows it, so neither the reset
        // nor the message happens.
        switch(Integer.parseInt((String)map.get("code"))){
            case 1:
                // Setting mode to 0 clears the buyable share count that MaxBuyAmountHandler stores
                // in the same field.
                stockView.mode = 0;
                stockView.amountInput.setText("");
                stockView.nameView.setText("");
                stockView.stockCode = "";
                stockView.codeView.setText("");
                // Expects each of the four view arrays to hold at least five entries. A shorter
                // array throws midway, and the message is then skipped.
                for (int i = 0; i < 5; i++) {
                    stockView.askPriceViews[i].setText("--");
                    stockView.bidPriceViews[i].setText("--");
                    stockView.askCountViews[i].setText("--");
                    stockView.marketCountViews[i].setText("--");

                }
                stockView.priceView.setText("");
                stockView.priceInput.setText("");
                stockView.quantityPlusButton.setText("涨停 -- ");
                stockView.priceUpButton.setText("跌停 -- ");
                break;
        }
        stockView.mContext.showShortMsg((String)map.get("msgtxt"));
    } catch (final Exception e) {
    }
  }
}
