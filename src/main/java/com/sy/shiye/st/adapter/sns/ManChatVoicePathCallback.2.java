package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;

import com.sy.shiye.st.VoiceRecorder;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.DownloadListener;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/**
 * Download callback that plays the finished voice file and then re-arms its click listener.
 */
final class ManChatVoicePathCallback implements DownloadListener {
    final SNSManChatListAdapter adapter;
    private final ChatMessage message;
    private final ImageView voiceImage;

    ManChatVoicePathCallback(SNSManChatListAdapter adapter, ChatMessage chatMessage, ImageView imageView) {
        this.adapter = adapter;
        this.message = chatMessage;
        this.voiceImage = imageView;
    }

    @Override
    public final void onComplete() {
        try {
            // The path is the hex digest of the voice name plus ".spx" under AppConfig.voiceDir,
            // so the file must have been saved under exactly this name.
            this.adapter.splayer = new VoiceRecorder(AppConfig.voiceDir + "/" + CryptoUtils.digestHex(this.message.getVoiceName(), false) + ".spx");
            this.adapter.splayer.start2();
            String str = "VOICE_ROOT_PATH====" + AppConfig.voiceDir + "/" + CryptoUtils.digestHex(this.message.getVoiceName(), false) + ".spx";
            // Runs only if start2 succeeded; the caught exceptions skip it and are only printed.
            this.adapter.setPlayerClickListener(this.message.getMsgType(), this.voiceImage);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IllegalStateException e3) {
            e3.printStackTrace();
        }
    }
}
