/*
 * Retry button handler for the finance view: a click calls loadData(false, true), the reverse flag
 * pair from the pull-to-refresh listener.
 */
package com.sy.shiye.st.view.usnews;

import android.view.View;

/**
 * 点击时重新加载数据
 */
final class FinanceRetryClickListener implements View.OnClickListener {
    final USFinanceView view;

    FinanceRetryClickListener(USFinanceView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.loadData(false, true);
    }
}
