package com.sy.shiye.st.activity.ipo;

import android.os.Handler;
import android.os.Message;

/**
 * The step views post here to close the explanation dialog.
 */
final class IPOPregressHandler extends Handler {

	final IPOPregressActivity activity;

	IPOPregressHandler(IPOPregressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
	}
}
