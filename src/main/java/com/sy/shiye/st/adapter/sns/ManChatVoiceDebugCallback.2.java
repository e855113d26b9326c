package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;

import com.sy.shiye.st.VoiceRecorder;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.DownloadListener;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/**
 * Download callback that plays the finished voice file, then installs the player click listener on
 * the icon.
 */
final class ManChatVoiceDebugCallback implements DownloadListener {
    final SNSManChatListAdapter adapter;
    private final ChatMessage message;
    private final ImageView voiceImage;

    ManChatVoiceDebugCallback(SNSManChatListAdapter adapter, ChatMessage chatMessage, ImageView imageView) {
        this.adapter = adapter;
        this.message = chatMessage;
        this.voiceImage = imageView;
    }

    @Override
    public final void onComplete() {
        try {
            // The path is derived from the voice name by hex digest plus ".spx", so the downloaded
            // file must have been stored under that same name.
            this.adapter.splayer = new VoiceRecorder(AppConfig.voiceDir + "/" + CryptoUtils.digestHex(this.message.getVoiceName(), false) + ".spx");
            this.adapter.splayer.start2();
            String str = "VOICE_ROOT_PATH====" + AppConfig.voiceDir + "/" + CryptoUtils.digestHex(this.message.getVoiceName(), false) + ".spx";
            // Skipped whenever the constructor or start2 throws one of the caught exceptions.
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
