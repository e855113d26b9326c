/*
 * Toggles the stock list on each click: a visible list becomes GONE, and a GONE or INVISIBLE list
 * becomes VISIBLE.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class OwnPolicyStockItemClickListener implements View.OnClickListener {
    final BigDataOwnPolicyActivity activity;

    OwnPolicyStockItemClickListener(BigDataOwnPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.stockListView.setVisibility(activity.stockListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
