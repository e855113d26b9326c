/*
 * Download callback for a voice message whose flag icon is animated. Once the file is fetched it
 * plays the copy stored under AppConfig.voiceDir, named by the hex digest of the message's picUrl
 * with an .spx suffix, through a new VoiceRecorder kept in the adapter's splayer. It then
 * registers the message form and icon through setPlayerClickListener. On failure it finishes the
 * animation the way a play error does.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;

import com.sy.shiye.st.VoiceRecorder;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.DownloadListener;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ChatHistoryVoiceCallbackSimple implements DownloadListener {
    final SNSChatHistoryListAdapter adapter;
    private final ChatMessage chatMessage;
    private final ImageView voiceFlagView;

    ChatHistoryVoiceCallbackSimple(SNSChatHistoryListAdapter adapter, ChatMessage chatMessage, ImageView voiceFlagView) {
        this.adapter = adapter;
        this.chatMessage = chatMessage;
        this.voiceFlagView = voiceFlagView;
    }

    @Override
    public final void onComplete() {
        try {
            this.adapter.splayer = new VoiceRecorder(AppConfig.voiceDir + "/" + CryptoUtils.digestHex(this.chatMessage.getPicUrl(), false) + ".spx");
            this.adapter.splayer.start2();
            this.adapter.setPlayerClickListener(this.chatMessage.getMsgForm(), this.voiceFlagView);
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
