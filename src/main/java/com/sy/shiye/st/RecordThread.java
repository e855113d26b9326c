/*
 * Runs the recorder's Speex encode on a background thread, then clears the recorder's active flag
 * and calls onSuccess. Any exception instead clears the flag, stops the encoder and calls onError.
 * Both callbacks run on this thread.
 */
package com.sy.shiye.st;

import com.sy.shiye.st.util.CommonUtils;

final class RecordThread extends Thread {
	final VoiceRecorder recorder;
	
	RecordThread(VoiceRecorder voiceRecorder) {
		recorder = voiceRecorder;
	}
	
	@Override
	public final void run() {
		try {
			String startLog = "........" + CommonUtils.formatDateTime(System.currentTimeMillis());
			if(recorder.encoder != null)
				recorder.encoder.encode();
			// Cleared before the callback, so isRecording already returns false inside onSuccess.
			recorder.active = false;
			if(recorder.callback != null)
				recorder.callback.onSuccess();
			String endLog = "........" + CommonUtils.formatDateTime(System.currentTimeMillis());
		} catch (Exception e) {
			recorder.active = false;
			recorder.stop();
			if(recorder.callback != null) {
				RecordCallback errorCallback = recorder.callback;
				e.toString();
				errorCallback.onError();
			}
			e.printStackTrace();
		}
	}	
}
