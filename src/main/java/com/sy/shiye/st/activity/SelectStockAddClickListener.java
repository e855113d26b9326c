/*
 * Opens StockActivity from BigDataSelectStockActivity through ActivityNav.startActivity, passing
 * false as the final flag; no extras are added.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class SelectStockAddClickListener implements View.OnClickListener {
    final BigDataSelectStockActivity activity;

    SelectStockAddClickListener(BigDataSelectStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityNav.startActivity(activity, new Intent(activity, StockActivity.class), false);
    }
}
