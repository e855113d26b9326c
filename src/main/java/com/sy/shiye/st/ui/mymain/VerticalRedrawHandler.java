/*
 * Handles MyViewVertical frame messages: what 1 invalidates the view on this handler's thread;
 * other codes are ignored.
 */
package com.sy.shiye.st.ui.mymain;

import android.os.Handler;
import android.os.Message;

final class VerticalRedrawHandler extends Handler {
	final MyViewVertical view;

	VerticalRedrawHandler(MyViewVertical view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:

			view.invalidate();

			break;
		}
		super.handleMessage(msg);
	}
}
