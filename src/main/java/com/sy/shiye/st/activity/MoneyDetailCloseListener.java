/*
 * On click, finishes the money detail screen and applies a transition pair that differs from the
 * one used by the news list close listener.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class MoneyDetailCloseListener implements View.OnClickListener
{
    final BigDataMoneyDetailActivity activity;
    
    MoneyDetailCloseListener(final BigDataMoneyDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968580, 2130968586);
    }
}
