/*
 * Download callback for a voice message in the chat history adapter. When the file arrives it
 * builds a player for the local copy and stores it in the adapter's splayer. That file is under
 * AppConfig.voiceDir, named by the hex digest of the message's picUrl plus an .spx suffix. It
 * starts the player with start2 and passes the message form and icon to setPlayerClickListener. A
 * failed download ends the animation the way a failed play does.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;

import com.sy.shiye.st.VoiceRecorder;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.DownloadListener;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ChatHistoryVoiceCallback implements DownloadListener {
    final SNSChatHistoryListAdapter adapter;
    private final ChatMessage chatMessage;
    private final ImageView voiceImage;

    ChatHistoryVoiceCallback(SNSChatHistoryListAdapter adapter, ChatMessage chatMessage, ImageView voiceImage) {
        this.adapter = adapter;
        this.chatMessage = chatMessage;
        this.voiceImage = voiceImage;
    }

    @Override
    public final void onComplete() {
        try {
            this.adapter.splayer = new VoiceRecorder(AppConfig.voiceDir + "/" + CryptoUtils.digestHex(this.chatMessage.getPicUrl(), false) + ".spx");
            this.adapter.splayer.start2();
            this.adapter.setPlayerClickListener(this.chatMessage.getMsgForm(), this.voiceImage);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IllegalStateException e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onFailure() {
        // A voice that could not be fetched ends its playing as a failed play does.
        new ChatVoiceStopListener(this.adapter, this.chatMessage.getMsgForm()).onError();
    }
}
