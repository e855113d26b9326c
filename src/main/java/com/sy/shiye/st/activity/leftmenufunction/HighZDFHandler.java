/*
 * Handles messages for HighZDFActivity. Only what 250 acts, calling loadData with just the third
 * flag set; every other code is ignored, including 10, which HightRiseHandler acts on.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

final class HighZDFHandler extends Handler {
    final HighZDFActivity activity;

    HighZDFHandler(final HighZDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 250: {
                this.activity.loadData(false, false, true);
                break;
            }
            default: {
                break;
            }
        }
    }
}
