/*
 * Turns a released touch on a view into a message with what 0, sent to the given handler. The
 * message's Bundle holds the stored code under the key "code".
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

final class CodeTouchListener implements View.OnTouchListener {
	private final String code;
	private final Handler handler;

	CodeTouchListener(final String code, final Handler handler) {
		this.code = code;
		this.handler = handler;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Consuming ACTION_DOWN claims the gesture, so the view keeps delivering events and the
		// later ACTION_UP reaches this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("code", code);
			msg.setData(bundle);
			msg.what = 0;
			handler.sendMessage(msg);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
		}
		// Move, cancel and any other actions fall through unconsumed.
		return false;
	}
}
