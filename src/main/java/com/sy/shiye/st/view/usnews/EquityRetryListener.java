/*
 * Retry click handler for USEquityView: it stops the pull-to-refresh spinner, then reloads data
 * with the alert flag set.
 */
package com.sy.shiye.st.view.usnews;

import android.view.View;

final class EquityRetryListener implements View.OnClickListener {
    
    final USEquityView view;
    
    EquityRetryListener(USEquityView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.refreshLayout.setRefreshing(false);
        view.loadData(false, true);
    }
}
