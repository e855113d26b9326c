/*
 * Reloads the idea view's content when message 15 arrives and ignores every other message code.
 */
package com.sy.shiye.st.view.mianview;

import android.os.Handler;
import android.os.Message;

final class OptionalViewHandler extends Handler {

	OptionalView optionalView;
	
	OptionalViewHandler(OptionalView view) {
		optionalView = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 15:
			// The idea view may not exist yet; until it does, message 15 is dropped.
			if (optionalView.ideaView != null) {
				optionalView.ideaView.loadIdeas(false, true, false);
			}
			break;
		default:
			break;
		}
	}
}
