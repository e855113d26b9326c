/*
 * Pull-to-refresh callback for VipPolicyActivity that just calls loadData(true, false); unlike
 * MoreRefreshListener it resets no page index or cookie.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.support.v4.widget.SwipeRefreshLayout;

final class VipPolicyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final VipPolicyActivity activity;

    VipPolicyRefreshListener(VipPolicyActivity vipPolicyActivity) {
        activity = vipPolicyActivity;
    }

    @Override
    public final void onRefresh() {
        activity.loadData(true, false);
    }

}
