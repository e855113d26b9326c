/*
 * Pull-to-refresh hook that reloads the general view's data, with the first flag true and the
 * second false.
 */
package com.sy.shiye.st.view.company;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class GeneralRefreshListener implements OnRefreshListener {
    final GeneralView view;

    GeneralRefreshListener(GeneralView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        view.loadData(true, false);
    }
}
