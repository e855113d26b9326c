/*
 * When the action completes, switches the list screen to show type "2" and calls loadData with
 * both flags false.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class ReloadListener implements ActionCallback {
    final DZJYMoreActivity activity;

    ReloadListener(DZJYMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.showType = "2";
        activity.loadData(false, false);
    }
}
