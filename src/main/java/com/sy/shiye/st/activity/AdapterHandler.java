/*
 * Handler holding a RegisterIndustryAndIdeaActivity whose handleMessage only defers to the base
 * Handler. Built with the no-argument constructor, it binds to the creating thread's Looper.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class AdapterHandler extends Handler {
    final RegisterIndustryAndIdeaActivity activity;

    AdapterHandler(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
