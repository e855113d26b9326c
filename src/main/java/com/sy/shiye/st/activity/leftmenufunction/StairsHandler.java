/*
 * Routes row actions on the stairs screen. what 16 submits an action for a talk, and what 17 opens
 * a confirm dialog for one; other messages are ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

final class StairsHandler extends Handler {
    final StairsActivity activity;

    StairsHandler(StairsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 16:
                // obj is cast to String and arg1 is passed as its decimal text, for example 4
                // becomes "4".
                activity.submitTalkAction((String) message.obj, String.valueOf(message.arg1));
                break;
            case 17:
                StairsActivity.showConfirmDialog(activity, (String) message.obj, String.valueOf(message.arg1));
                break;
            default:
                break;
        }
    }
}
