/*
 * Holds a Speex encoder bound to the given file, plus the active flag and callback that
 * RecordThread reads and writes. start2 launches encoding on a new thread, and stop forwards to
 * the encoder. If the encoder constructor throws, encoder stays null; encoding is then skipped and
 * onSuccess is still reported.
 */
package com.sy.shiye.st;

import com.galranex.speex.encode.SpeexEncoder;

import java.io.File;

/**
 * 说话录音
 *
 */
public final class VoiceRecorder {
	private String filePath = null;
	SpeexEncoder encoder = null;

	boolean active = true;
	RecordCallback callback;
	
	public VoiceRecorder(String fPath) {
		filePath = fPath;
		System.out.println(filePath);
		try {
			encoder = new SpeexEncoder(new File(filePath));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void start2() {
		new Thread(new RecordThread(this)).start();
	}
	
	public final boolean isRecording() {
		return active;
	}
	
	public final void stop() {
		if(encoder != null)
		encoder.stop();
	}
	
	public final void setCallback(RecordCallback callback) {
		this.callback = callback;
	}
}
