/*
 * Retry click handler that stops any running refresh spinner, then reloads general data with the
 * first flag false and the second true.
 */
package com.sy.shiye.st.view.company;

import android.view.View;

final class GeneralRetryClickListener implements View.OnClickListener {
    final GeneralView view;

    GeneralRetryClickListener(GeneralView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.refreshLayout.setRefreshing(false);
        view.loadData(false, true);
    }
}
