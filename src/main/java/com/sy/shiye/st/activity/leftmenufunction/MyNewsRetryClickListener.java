/*
 * Clicking this view asks MyNewsActivity to mark all messages read through markAllMessagesRead;
 * cachedList is not consulted.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class MyNewsRetryClickListener implements View.OnClickListener {

    final MyNewsActivity activity;

    MyNewsRetryClickListener(MyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.markAllMessagesRead();
    }
}
