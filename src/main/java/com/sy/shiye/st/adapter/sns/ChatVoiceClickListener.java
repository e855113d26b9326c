/*
 * Click handler for a voice message in the history adapter that toggles playback through the
 * adapter's shared lastIndex, voiceImg, splayer and listMsg state.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.View;
import android.widget.ImageView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.xmpp.model.ChatMessage;


final class ChatVoiceClickListener implements View.OnClickListener {
    final SNSChatHistoryListAdapter adapter;
    private final ChatMessage chatMessage;
    private final int position;
    private final ImageView voiceImage;

    ChatVoiceClickListener(SNSChatHistoryListAdapter adapter, int position, ChatMessage chatMessage, ImageView voiceImage) {
        this.adapter = adapter;
        this.position = position;
        this.chatMessage = chatMessage;
        this.voiceImage = voiceImage;
    }

    // Resets the previous voice icon, stops any playback, and plays this message unless it was the one playing
    @Override
    public final void onClick(View v) {
        // The icon of the previously played row goes back to its last frame, chosen by that row's
        // msgForm (4 gives incoming icons), before any new playback starts.
        if (!(this.adapter.lastIndex == -1 || this.adapter.voiceImg == null)) {
            if (((ChatMessage) this.adapter.listMsg.get(this.adapter.lastIndex)).getMsgForm() == 4) {
                this.adapter.voiceImg.setImageResource(R.drawable.incom_voice_icon3);
            } else {
                this.adapter.voiceImg.setImageResource(R.drawable.outcom_voice_icon3);
            }
            this.adapter.voiceImg = null;
        }
        try {
            // splayer.isRecording is the test used here for an active player.
            if (this.adapter.splayer != null && this.adapter.splayer.isRecording()) {
                this.adapter.splayer.stop();
                this.adapter.splayer = null;
                // Tapping the row that is playing only stops it: with lastIndex 2, position 2
                // stops, while position 5 stops row 2 and then plays row 5.
                if (this.adapter.lastIndex != this.position) {
                    this.adapter.playerVoice(this.chatMessage, this.position, this.voiceImage);
                }
            } else {
                this.adapter.playerVoice(this.chatMessage, this.position, this.voiceImage);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IllegalStateException e3) {
            e3.printStackTrace();
        }
    }
}
