package com.sy.shiye.st.view.sns;

import android.widget.Toast;
import com.sy.shiye.st.xmpp.ui.OnRecordFinishedListener;

final class SendResultListener2 implements OnRecordFinishedListener {
	final SNSGroupChatingView chatView;

	SendResultListener2(SNSGroupChatingView hostView) {
		chatView = hostView;
	}

	@Override
	public void onRecordFinished(String paramString,
			int paramInt) {
		// A null path is treated as a failed recording. Toast duration 0 is LENGTH_SHORT.
		if (paramString != null) {
			try {
				// Exceptions from sending are only printed and never shown to the user.
				this.chatView.sendRecording(paramString, paramInt);
			} catch (Exception _e) {
				_e.printStackTrace();
			}
		} else
			Toast.makeText(this.chatView.mContext, "发送失败", 0).show();
	}

	@Override
	public void onRecordCancelled() {
		Toast.makeText(this.chatView.mContext, "取消发送", 0).show();
	}
}
