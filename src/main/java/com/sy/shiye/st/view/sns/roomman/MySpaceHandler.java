/*
 * Routes message 250 to a MySpaceView reload via loadSpace(false, false, true); every other
 * message code is ignored.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.os.Handler;
import android.os.Message;

final class MySpaceHandler extends Handler {
	MySpaceHandler(MySpaceView mySpaceView) {
		this.owner = mySpaceView;
	}

	final MySpaceView owner;

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 250:
				this.owner.loadSpace(false, false, true);
				break;
		}
	}
}
