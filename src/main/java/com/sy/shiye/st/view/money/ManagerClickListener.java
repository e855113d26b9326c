/*
 * Reloads the manager view on click by calling loadData with false, true, the reverse of
 * ManagerRefreshListener.
 */
package com.sy.shiye.st.view.money;

import android.view.View;

/** 理财-经理点击监听：点击时重新加载 */
final class ManagerClickListener implements View.OnClickListener {
    final MoneyManagerView view;

    ManagerClickListener(MoneyManagerView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.loadData(false, true);
    }
}
