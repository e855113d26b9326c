/*
 * Download callback that SNSManChatListAdapter uses when a voice file is absent from the cache. On
 * success it plays the file stored in the voice directory, named by the hex digest of the
 * message's media URL. On failure it ends playback the same way a playback error does.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;

import com.sy.shiye.st.VoiceRecorder;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.DownloadListener;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ManChatVoiceDebugCallback implements DownloadListener {
	private final SNSManChatListAdapter adapter;
	private final ChatMessage message;
	private final ImageView view;

	ManChatVoiceDebugCallback(SNSManChatListAdapter adapter,
			ChatMessage message, ImageView view) {
		this.adapter = adapter;
		this.message = message;
		this.view = view;
	}

	@Override
	public void onComplete() {
		// The path must match the one the download wrote to. The three runtime exceptions caught
		// below, from building or starting the player, are only printed.
		try {
			adapter.splayer = new VoiceRecorder(AppConfig.voiceDir + "/" + CryptoUtils.digestHex(message.getPicUrl(), false) + ".spx");
			adapter.splayer.start2();
			adapter.setPlayerClickListener(message.getMsgForm(), view);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e2) {
			e2.printStackTrace();
		} catch (IllegalStateException e3) {
			e3.printStackTrace();
		}
	}

	@Override
	public void onFailure() {
		// A voice that could not be fetched ends its playing as a failed play does.
		new SnsManChatListPlaybackListener(adapter, message.getMsgForm()).onError();
	}
}
