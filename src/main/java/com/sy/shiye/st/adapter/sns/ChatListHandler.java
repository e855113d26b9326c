/*
 * Animates the voice icon for the chat list adapter through messages that share its voiceImg
 * field. A what 3 message sets the target ImageView, what 0 draws one frame and what 1 draws the
 * last frame and releases the target; any other code does nothing. An arg2 of 1 selects the
 * incoming icons, and any other value selects the outgoing ones.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import com.sy.shiye.st.R;

final class ChatListHandler extends Handler {
    final SNSChatListAdapter adapter;

    ChatListHandler(SNSChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Cycles through the three voice animation frames
                if (this.adapter.voiceImg != null) {
                    if (msg.arg2 == 1) {
                        Resources resources = this.adapter.cxt.getResources();
                        // The frame is arg1 mod 3 plus 1, so arg1 values 7, 8 and 9 select frames
                        // 2, 3 and 1.
                        this.adapter.voiceImg.setImageResource(resources.getIdentifier("incom_voice_icon" + ((msg.arg1 % 3) + 1), "drawable", this.adapter.cxt.getPackageName()));
                    } else {
                        Resources resources = this.adapter.cxt.getResources();
                        this.adapter.voiceImg.setImageResource(resources.getIdentifier("outcom_voice_icon" + ((msg.arg1 % 3) + 1), "drawable", this.adapter.cxt.getPackageName()));
                    }
                    this.adapter.voiceImg.postInvalidate();
                    return;
                }
                return;
            case 1:
                if (this.adapter.voiceImg != null) {
                    if (msg.arg2 == 1) {
                        this.adapter.voiceImg.setImageResource(R.drawable.incom_voice_icon3);
                    } else {
                        this.adapter.voiceImg.setImageResource(R.drawable.outcom_voice_icon3);
                    }
                    this.adapter.voiceImg.postInvalidate();
                    // Once the field is null, stray what 0 ticks are ignored until a what 3
                    // message supplies a new view.
                    this.adapter.voiceImg = null;
                    return;
                }
                return;
            case 3:
                this.adapter.voiceImg = (ImageView) msg.obj;
                return;
            default:
                return;
        }
    }
}
