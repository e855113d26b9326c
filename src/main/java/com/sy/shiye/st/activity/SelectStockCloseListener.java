/*
 * On click, finishes the stock selection detail screen with the same transition pair the money
 * detail close listener uses.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class SelectStockCloseListener implements View.OnClickListener
{
    final BigDataSelectStockDetailActivity activity;
    
    SelectStockCloseListener(final BigDataSelectStockDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968580, 2130968586);
    }
}
