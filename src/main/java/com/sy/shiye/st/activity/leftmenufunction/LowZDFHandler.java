/*
 * Message handler for LowZDFActivity: a message with what 250 triggers loadStocks(false, false,
 * true), and any other what is ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

final class LowZDFHandler extends Handler {

    final LowZDFActivity activity;

    LowZDFHandler(LowZDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 250:
                // Unlike the pull-to-refresh and more-button paths, this call sets only the third
                // of loadStocks' flags.
                activity.loadStocks(false, false, true);
                break;
        }
    }
}
