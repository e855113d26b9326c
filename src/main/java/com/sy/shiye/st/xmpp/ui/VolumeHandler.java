/*
 * Bound to the Looper of the thread that built the button. Message 2 shows the too-short toast;
 * any other what (0 or 1 from VolumeTicker) sets that frame from RecordButton.res.
 */
package com.sy.shiye.st.xmpp.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class VolumeHandler extends Handler {

	final RecordButton button;
	
	VolumeHandler(RecordButton button) {
		this.button = button;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			Toast.makeText(button.context, "时间太短！", Toast.LENGTH_SHORT).show();
			break;
		default:
			RecordButton.recorderIcon.setImageResource(RecordButton.res[msg.what]);
			break;
		}
	}
}
