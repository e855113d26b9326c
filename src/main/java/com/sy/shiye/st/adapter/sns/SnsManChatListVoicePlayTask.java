/*
 * Handles the end of a voice download for one message. When it completes, the local file is found
 * by the hex digest of picUrl, a VoiceRecorder plays it through start2 and the adapter attaches a
 * click listener to the voice view for this message's form.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;

import com.sy.shiye.st.VoiceRecorder;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.DownloadListener;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/*package*/    final class SnsManChatListVoicePlayTask implements DownloadListener {

	private final ChatMessage item;
	private final ImageView voiceView;

	SnsManChatListVoicePlayTask(SNSChatListAdapter adapter, ChatMessage item, ImageView img) {
		this.adapter = adapter;
		this.item = item;
		this.voiceView = img;
	}
	final SNSChatListAdapter adapter;

	@Override
	public final void onComplete() {
		try {
			// The same picUrl always gives the same file name, e.g. voiceDir "/d" and digest "9f"
			// give "/d/9f.spx".
			String name = CryptoUtils.digestHex(item.getPicUrl(), false);
			// Overwrites the adapter's shared splayer field, dropping any earlier player
			// reference.
			adapter.splayer = new VoiceRecorder(AppConfig.voiceDir + "/" + name + ".spx");
			adapter.splayer.start2();
			adapter.setPlayerClickListener(item.getMsgForm(),voiceView);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		
		
	}

	/**
	 * The error path stops the adapter's timer and posts message 1, with arg2 set from this
	 * message's form.
	 */
	@Override
	public final void onFailure() {
		// A voice that could not be fetched ends its playing as a failed play does.
		new SnsChatListPlaybackListener(adapter, item.getMsgForm()).onError();
	}
}
