/*
 * Each timer tick increments the adapter's flag and posts it with msgType as a what 0 message to
 * playHandler, which changes the frame on its own thread.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Message;

import java.util.TimerTask;

final class VoiceAnimationTask extends TimerTask {
    final SNSChatHistoryListAdapter adapter;

    VoiceAnimationTask(SNSChatHistoryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.flag = this.adapter.flag + 1;
        Message msg = Message.obtain();
        msg.what = 0;
        msg.arg1 = this.adapter.flag;
        msg.arg2 = this.adapter.msgType;
        this.adapter.playHandler.sendMessage(msg);
    }
}
