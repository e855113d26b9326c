/*
 * Click handler for the retry button that reloads finance data, with the first flag false and the
 * second true.
 */
package com.sy.shiye.st.view.company;

import android.view.View;

final class FinanceRetryClickListener implements View.OnClickListener {
    final FinanceView view;

    FinanceRetryClickListener(FinanceView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.loadData(false, true);
    }
}
