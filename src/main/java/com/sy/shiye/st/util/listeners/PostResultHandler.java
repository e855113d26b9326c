/*
 * Reply handler for a policy add request. When the reply's "code" parses to 1, it sends message
 * 100 with arg1 set to the item index.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class PostResultHandler implements MapConsumer {
    private final int index;
    private final Handler handler;

    PostResultHandler(final int index, final Handler handler) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final void accept(final HashMap input) {
        try {
            if (Integer.parseInt((String) input.get("code")) == 1) {
                final Message message = Message.obtain();
                message.arg1 = this.index;
                message.what = 100;
                this.handler.sendMessage(message);
            }
        } catch (Exception e) {
            // A missing or non-numeric code makes parseInt throw. The exception is only printed,
            // and no message is sent.
            e.printStackTrace();
        }
    }
}
