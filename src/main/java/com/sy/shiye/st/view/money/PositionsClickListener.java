/*
 * Reloads the positions view on click by calling loadData with false, true, the reverse of
 * PositionsRefreshListener.
 */
package com.sy.shiye.st.view.money;

import android.view.View;

/** 理财-持仓点击监听：点击时重新加载 */
final class PositionsClickListener implements View.OnClickListener {
    final MoneyPositionsView view;

    PositionsClickListener(MoneyPositionsView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.loadData(false, true);
    }
}
