/*
 * Reports one push message to the SDK's tracking service as clicked; PushMessageHandler posts it
 * for each custom message.
 */
package com.sy.shiye.st.activity;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

final class PushTrackRunnable implements Runnable {
    final PushMessageHandler owner;
    private final UMessage message;

    PushTrackRunnable(PushMessageHandler owner, UMessage pushmessage) {
        this.owner = owner;
        message = pushmessage;
    }

    @Override
    public final void run() {
        // The owner's application context is used, so no activity reference is held.
        UTrack.getInstance(owner.application.getApplicationContext()).trackMsgClick(message);
    }
   
}
