/*
 * Pull-to-refresh listener that asks the owner to reload its stock data by calling
 * loadStockData(true, false, false).
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    
    final BuyStockView owner;

    RefreshListener(BuyStockView owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onRefresh() {
        owner.loadStockData(true,  false,false);
    }
}
