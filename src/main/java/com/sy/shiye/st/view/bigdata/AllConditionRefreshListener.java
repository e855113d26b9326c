/*
 * Pull-to-refresh hook for the all-conditions list that reloads it in refresh mode with no
 * progress dialog, leaving the swipe spinner as the only feedback.
 */
package com.sy.shiye.st.view.bigdata;

import android.support.v4.widget.SwipeRefreshLayout;

final class AllConditionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BigDataAllConditionView owner;

    AllConditionRefreshListener(BigDataAllConditionView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        owner.requestData(true, false);
    }
}
