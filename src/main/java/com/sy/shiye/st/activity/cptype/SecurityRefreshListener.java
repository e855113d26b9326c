/*
 * Click handler that makes its SecurityDetailActivity call loadData again, whichever view was
 * clicked.
 */
package com.sy.shiye.st.activity.cptype;

import android.view.View;

/**
 * 重新请求数据监听器
 */

final class SecurityRefreshListener implements
        View.OnClickListener {
    final SecurityDetailActivity activity;

    SecurityRefreshListener(SecurityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadData();
    }
}
