/*
 * Reloads the income view on click by calling loadData with false, true, the reverse of the
 * pull-to-refresh listener.
 */
package com.sy.shiye.st.view.money;

import android.view.View;

/** 理财-收益点击监听：点击时重新加载 */
final class IncomeClickListener implements View.OnClickListener {
    final MoneyIncomeView view;

    IncomeClickListener(MoneyIncomeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.loadData(false, true);
    }
}
