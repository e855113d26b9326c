/*
 * Click handler that resets showType and cookie the same way as the refresh listener, but reloads
 * with loadData(false, true) instead.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class DZJYMoreReloadClickListener implements View.OnClickListener {
    DZJYMoreReloadClickListener(DZJYMoreActivity dzjyMoreActivity) {
        this.activity = dzjyMoreActivity;
    }

    final DZJYMoreActivity activity;

    public final void onClick(View view) {
        activity.showType = "1";
        activity.cookie = "";
        activity.loadData(false, true);
    }
}
