/*
 * Handler bound to a RegisterIndustryActivity whose handleMessage only calls the base Handler, so
 * a message sent to it does no further work here.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class ListHandler extends Handler {
    final RegisterIndustryActivity activity;

    ListHandler(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
