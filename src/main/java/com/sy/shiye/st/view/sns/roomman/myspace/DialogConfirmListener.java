/*
 * Click handler for a confirm dialog: it hands the two stored strings to BuyStockView.submitOrder,
 * then closes the dialog.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.app.Dialog;
import android.view.View;

final class DialogConfirmListener implements View.OnClickListener {
  final BuyStockView stockView;
  private final String firstValue;
  private final String secondValue;
  private final Dialog dialog;

  DialogConfirmListener(final BuyStockView view, final String first, final String second, final Dialog confirmDialog) {
    stockView = view;
    firstValue = first;
    secondValue = second;
    dialog = confirmDialog;
  }

  @Override
  public final void onClick(View v) {
    // Submission runs first, so if submitOrder throws, dismiss is skipped and the dialog stays
    // open.
    stockView.submitOrder(firstValue, secondValue);
    dialog.dismiss();
  }
}
