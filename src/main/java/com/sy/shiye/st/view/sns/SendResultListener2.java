/*
 * Receives the end of a voice recording: a finished file is sent through sendRecording with its
 * path and duration, while a null path or a cancel only shows a short toast saying send failed or
 * sending cancelled.
 */
package com.sy.shiye.st.view.sns;

import android.widget.Toast;
import com.sy.shiye.st.xmpp.ui.OnRecordFinishedListener;

final class SendResultListener2 implements OnRecordFinishedListener {
	final SNSGroupChatingView chatView;

	SendResultListener2(SNSGroupChatingView hostView) {
		chatView = hostView;
	}

	@Override
	public void onRecordFinished(String filePath,
			int time) {
		// A null path is treated as a failed recording.
		if (filePath != null) {
			try {
				// An exception from sending is printed and no toast is shown.
				this.chatView.sendRecording(filePath, time);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else
			Toast.makeText(this.chatView.mContext, "发送失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRecordCancelled() {
		Toast.makeText(this.chatView.mContext, "取消发送", Toast.LENGTH_SHORT).show();
	}
}
