/*
 * Handler bound to AshareIndexMoreActivity whose handleMessage takes no action for any message.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

final class MoreHandler extends Handler {
    final AshareIndexMoreActivity activity;

    MoreHandler(AshareIndexMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
    }
}
