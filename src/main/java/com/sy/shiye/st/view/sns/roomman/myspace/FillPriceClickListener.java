/*
 * Click listener that copies the number shown on the owner's priceUpButton into the owner's
 * priceInput field.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class FillPriceClickListener implements View.OnClickListener {
    
    final BuyStockView owner;

    FillPriceClickListener(BuyStockView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Removes the 跌停 label and the surrounding spaces so only the price remains. For example,
        // "10.50跌停" becomes "10.50"; if nothing is left, the input keeps its current text.
        String upPrice = owner.priceUpButton.getText().toString()
                .replace("跌停", "").trim();
        if (!CommonUtils.isEmpty(upPrice)) {
            owner.priceInput.setText(upPrice + "");
        }
    }
}
