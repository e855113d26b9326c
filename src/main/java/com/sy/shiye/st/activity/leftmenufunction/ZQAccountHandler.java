/*
 * Routes list-item messages for ZQAccountActivity. It reads the clicked position from the
 * message's data bundle and records it in clickIndex. It then calls requestTraderInfo or
 * requestTraderAction depending on message.what.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

final class ZQAccountHandler extends Handler {
    ZQAccountHandler(ZQAccountActivity zQAccountActivity) {
        this.activity = zQAccountActivity;
    }

    final ZQAccountActivity activity;

    public final void handleMessage(Message message) {
        // Bundle.getInt returns 0 when "position" is absent, so a message without it acts on
        // position 0.
        int i = message.getData().getInt("position");
        // clickIndex is set before dispatch, so it changes even for codes the switch ignores.
        this.activity.clickIndex = i;
        String str = "click postion = " + i;
        switch (message.what) {
            // Codes 4369, 13107 and 17476 all make the same requestTraderAction call with the
            // activity's current accountType. Only 8738 requests trader info.
            case 4369:
                this.activity.requestTraderAction(i, this.activity.accountType);
                break;
            case 8738:
                this.activity.requestTraderInfo(i);
                break;
            case 13107:
                this.activity.requestTraderAction(i, this.activity.accountType);
                break;
            case 17476:
                this.activity.requestTraderAction(i, this.activity.accountType);
                break;
            default:
                break;
        }
    }
}
