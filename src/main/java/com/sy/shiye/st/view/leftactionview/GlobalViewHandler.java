/*
 * Runs on the Looper of the thread that created it and reacts only to message code 250, by calling
 * requestNewsDefault on the global view; every other code is ignored.
 */
package com.sy.shiye.st.view.leftactionview;

import android.os.Handler;
import android.os.Message;

final class GlobalViewHandler extends Handler {
    final AShareIndexGlobalView globalView;

    GlobalViewHandler(final AShareIndexGlobalView globalView) {
        super();
        this.globalView = globalView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 250: {
                this.globalView.requestNewsDefault();
                break;
            }
        }
    }
}
