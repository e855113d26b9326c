/*
 * Reacts to a finished request. When the map's "code" is the string "1", it reloads the owner's
 * list and then posts message 16 to the owner's callbackHandler one second later.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.os.Message;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class DelayedRefreshCallback implements MapConsumer {
    final MyOptionalView owner;


    DelayedRefreshCallback(MyOptionalView view) {
        owner = view;
    }

    public final void accept(HashMap data) {
        try {
            // Nothing happens for null data or any other code, and a non-String value never
            // matches.
            if (data != null && "1".equals(data.get("code"))) {
                owner.loadOptional(false, true);
                Message msg = Message.obtain();
                msg.what = 16;
                owner.callbackHandler.sendMessageDelayed(msg, 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
