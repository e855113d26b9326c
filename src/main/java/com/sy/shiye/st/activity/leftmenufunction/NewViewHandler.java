/*
 * Message handler for NewViewActivity that dispatches on message.what.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

final class NewViewHandler extends Handler {
    final NewViewActivity activity;

    NewViewHandler(NewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // Code 16 calls submitReply with the string in obj and arg1 turned into a string.
            case 16:
                activity.submitReply((String) message.obj, String.valueOf(message.arg1));
                break;
            // Code 12 calls showConfirmDialog with talkId and position from the message's bundle.
            // Every other code is ignored.
            case 12:
                activity.showConfirmDialog(message.getData().getString("talkId"), message.getData().getString("position"));
                break;
            default:
                break;
        }
    }
}
