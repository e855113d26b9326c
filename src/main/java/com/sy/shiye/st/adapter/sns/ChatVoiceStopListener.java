/*
 * Playback end callback. Success and error both cancel the adapter's timer through timerCancle and
 * post a what 1 message to playHandler, with arg2 1 for message type 4 and 2 otherwise. That
 * message leaves the icon on its last frame.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Message;

import com.sy.shiye.st.RecordCallback;

final class ChatVoiceStopListener implements RecordCallback {
    final SNSChatHistoryListAdapter adapter;
    private final int type;

    ChatVoiceStopListener(SNSChatHistoryListAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void onSuccess() {
        this.adapter.timerCancle();
        Message msg = Message.obtain();
        msg.what = 1;
        if (this.type == 4) {
            msg.arg2 = 1;
        } else {
            msg.arg2 = 2;
        }
        this.adapter.playHandler.sendMessage(msg);
    }

    @Override
    public final void onError() {
        this.adapter.timerCancle();
        Message msg = Message.obtain();
        msg.what = 1;
        if (this.type == 4) {
            msg.arg2 = 1;
        } else {
            msg.arg2 = 2;
        }
        this.adapter.playHandler.sendMessage(msg);
    }
}
